/*
 * Runs the full-screen UI for one video call, from dialing or ringing through the connected state
 * to hang-up, and can hand a running call to a floating-window service. Setup runs through the
 * base-class hooks: beforeCreate sets the audio mode, receivers and the proximity sensor,
 * getIntentData reads the call kind, initView builds the UI and either dials or restores a running
 * call, and onDestroy undoes them. Call progress arrives as EventBus events and broadcasts, while
 * timer threads post to mHandler or runOnUiThread instead of touching views. Route, mic, camera,
 * call id and timing are mirrored into the static CallSession so a restored screen can continue.
 */
package com.mm.michat.call.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.entity.OperationType;
import com.mm.michat.call.entity.SendCallCustomParam;
import com.mm.michat.call.ui.widget.CallAudioCenterView;
import com.mm.michat.call.ui.widget.CallVideoBottomView;
import com.mm.michat.call.ui.widget.CallVideoTopView;
import com.mm.michat.chat.bean.CallSystemTipsBean;
import com.mm.michat.chat.boardcast.HeadsetReceiver;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.service.FloatVideoWindowService;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.chat.ui.emoticons.SendGiftsViewPager;
import com.mm.michat.chat.view.ChatGiftAnimation;
import com.mm.michat.common.widget.instructseekbar.BubbleSeekBar;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElemType;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import unnamed.AlertTipDialog;
import com.mm.framework.klog.KLog;
import unnamed.OnlyButtonDialog;
import unnamed.CallSdkState;
import unnamed.CallManager;
import unnamed.CallControl;
import unnamed.CallConfirmedEvent;
import unnamed.CallStatusEvent;
import unnamed.OperationListener;
import unnamed.TextMessage;
import unnamed.CallWindowEvent;
import unnamed.CallEvent;
import unnamed.ChatMessageEvent;
import unnamed.CallFinishedEvent;
import unnamed.FloatPermissionCallback;
import unnamed.AudioModeCallback;
import unnamed.OutLineCallEvent;
import unnamed.ChatService;
import unnamed.UserHttpApi;
import unnamed.PrefKeys;
import unnamed.DeepLinkHandler;
import com.mm.michat.common.callback.ReqCallback;
import unnamed.PickerStyles;
import com.example.zhouwei.library.CustomPopWindow;
import com.mm.michat.db.OtherUserInfoDB;
import unnamed.FollowReminder;
import com.mm.michat.home.service.GiftsService;
import unnamed.ServiceGuard;
import unnamed.AudioFocusHelper;
import unnamed.CallSession;
import com.mm.michat.utils.DimenUtil;
import unnamed.FloatPermissionManager;
import com.mm.michat.utils.GsonUtil;
import unnamed.PermissionPageUtil;
import com.mm.michat.utils.JsonParse;
import com.mm.michat.utils.SPUtil;
import unnamed.SoundPlayer;
import unnamed.ScreenWakeUtil;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;
import unnamed.CallGlobals;
import com.mm.michat.utils.WriteLogFileUtil;
import unnamed.CallTimeHolder;
import jp.wasabeef.glide.transformations.BlurTransformation;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CallVideoActivity extends CallBaseActivity implements SensorEventListener, AudioModeCallback {

    private final static String TAG = CallVideoActivity.class.getSimpleName();

    /**
     * Hosts the call video. Index 0 is the view others are swapped into, and indexes 1 to 9 are
     * placed at the right edge and made draggable once the call connects.
     */
    private AVRootView avRootView;
    private CallVideoTopView topView;
    private CallAudioCenterView audioCenterView;
    private CallVideoBottomView bottomView;
    private SensorManager sensorManager;
    /**
     * Peer info parsed from the call or invite JSON in initView. It is null when neither JSON is
     * present or parsing fails.
     */
    private SendCallCustomParam callCustomParam;

    /**
     * Gift list for the gift panel. It first holds the copy cached in preferences, then the
     * network result once requestGiftList's request succeeds.
     */
    private GiftsListsInfo giftsInfo;
    private SendGiftsViewPager giftsViewPager;
    private ImageView backgroundHeadImage;

    private BroadcastReceiver headsetReceiver;

    private static PowerManager powerManager;
    private static PowerManager.WakeLock wakeLock = null;

    /**
     * Assigned in configureAudioMode. Every audio route call in this class passes it to
     * CallManager, and onDestroy uses it to restore the original mode.
     */
    public static AudioManager audioManager = null;

    private LinearLayout beautySettingLayout;
    private BubbleSeekBar beautySeekBar;
    private BubbleSeekBar whiteningSeekBar;
    /**
     * Beauty and whitening levels on the seek-bar scale. initView overwrites both from the
     * defaultsetting preferences, and acceptCall and initiateCall scale them by 9/100, so 20
     * becomes 1.8.
     */
    private float beautyValue = 20f;
    private float whitenValue = 4f;
    /**
     * Kept so bindQuickReplyButtons and sendQuickReply can dismiss the popup they belong to.
     */
    private CustomPopWindow quickReplyPopup;
    /**
     * Chat conversation with mHostId that sendQuickReply sends through. sendCustomMessage replaces
     * it with a conversation for the host it is given.
     */
    private ChatService conversation;
    private String quickReplyText;
    private Handler handler = new Handler();
    private GiftsService giftsRequest = new GiftsService();
    /**
     * Dismissed in onDestroy if the gift panel was ever opened.
     */
    private CustomPopWindow giftsPopup;

    /**
     * Seconds an unconfirmed call may run. The CallEvent tick ends the call once elapsed time
     * reaches it while CallSession.callConfirmed is false.
     */
    private int maxCallSeconds = 45;// 视频可以通话的时间
    private int callTimeLimit = maxCallSeconds;
    private Timer timer = null;
    /**
     * Read from the isCall extra. A value of 1 makes this screen dial and applies the maxCallTime
     * limit, 0 makes onRemoteCallEnded consult MiChatApplication.callUserList, and -1 is used when
     * the extra is missing.
     */
    private int callMode = -1;
    boolean micPermissionAsked = false;
    boolean cameraPermissionAsked = false;
    /**
     * Set in onCallEstablished and cleared in onDestroy. It gates the auto-hide of the controls
     * and is passed to CallManager.setAudioRoute.
     */
    boolean callEstablished = false;

    /**
     * Auto-hide length in hide-timer ticks of about one second. touchHideCountdown counts down
     * from it and cancelHideTimer resets it.
     */
    int touchHideSeconds = 5;
    int touchHideCountdown = touchHideSeconds;
    Timer touchTimer = null;
    /**
     * loginTimer ticks once a second, and loginWaitSeconds counts down from 8 before a dial
     * waiting for the IM login gives up.
     */
    Timer loginTimer = null;
    int loginWaitSeconds = 8;
    KeyguardManager keyguardManager;
    KeyguardManager.KeyguardLock keyguardLock;
    MessageChangeReceiver messageChangeReceiver;
    /**
     * Seconds a call dialed from this side (callMode 1) may last. It comes from the maxCallTime
     * extra and defaults to MiChatActivity.MAX_CALL_TIME.
     */
    int maxCallTime;
    String mode = "";
    boolean pendingFlag = false;
    /**
     * Last tips batch passed to showSystemTips. updateTipsVisibility shows the tips layout only
     * when this batch was non-empty.
     */
    CallSystemTipsBean systemTips = null;
    private LinearLayout systemTipsLayout;
    /**
     * Number of tips shown. The shared CallSystemTipsBean.tips list is trimmed to this size, and
     * each entry maps to one of the three tipViews slots.
     */
    int maxTipCount = 3;
    TextView[] tipViews = new TextView[maxTipCount];

    //扬声器
    private int speakerMode = 0;

    /**
     * Audio mode in force before this screen switched to communication mode. onDestroy puts it
     * back.
     */
    int originalAudioMode = 0;
    /**
     * Keeps the Accept button from accepting twice. It is reset in onDestroy.
     */
    private boolean callAccepted = false;

    /**
     * From the entryStatus extra. A value of -1 means a new call shown from scratch; any other
     * value means a running call whose UI and audio state are rebuilt from CallSession.
     */
    private int entryStatus = -1;

    // for float window/最小化
    private int pendingMinimize = 0;

    /**
     * Time of the last accept in ms. A Hangup within 2000 ms of it is ignored, and because it
     * starts at 0, Hangup always goes through before any accept.
     */
    long lastAcceptTime= 0;

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before any content is set, so the window setup runs
        // ahead of the superclass step.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        super.beforeCreate(savedInstanceState);
        // Wakes the screen and keeps it on. onSensorChanged later turns it off and on, and
        // onDestroy releases it.
        ScreenWakeUtil.init(this);
        ScreenWakeUtil.wakeScreen(this);
        ScreenWakeUtil.keepScreenOn();

        // Receivers, audio mode and sensor are all set up before onCreate, and each is undone in
        // onDestroy.
        registerMessageReceiver();
        registerHeadsetReceiver();
        configureAudioMode();
        registerSensor();
    }

    /**
     * Saves the current mode into originalAudioMode before changing it, so onDestroy can restore
     * it. It also makes the voice-call stream the one the volume keys control.
     */
    private void configureAudioMode() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        originalAudioMode = audioManager.getMode();
        KLog.d("AudioManagerOndestoryMode", "AudioManagerOndestoryMode-----" + audioManager.getMode());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION); //11及以上使用这个api设置
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL); //10及以下版本使用这个api设置
        }

        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        KLog.e("ILiveSDKManager", "video  onCreate   start ok");
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        KLog.e("ILiveSDKManager", "video  onCreate   start end");
        WriteLogFileUtil.writeFileToSD(TAG, "onCreate");
    }

    /**
     * Registers for the proximity sensor at the normal rate. Any exception is only logged, so
     * setup continues without the sensor.
     */
    void registerSensor() {
        try {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensorManager.registerListener(CallVideoActivity.this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The receiver is handed this activity, which implements AudioModeCallback through setMode
     * below.
     */
    void registerHeadsetReceiver() {
        headsetReceiver = new HeadsetReceiver(this);
        IntentFilter headsetIntentFilter = new IntentFilter();
        headsetIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetReceiver, headsetIntentFilter);
    }

    /**
     * Unregisters only when registerHeadsetReceiver has run. Unlike the message receiver, an
     * exception here is not caught.
     */
    void unregisterHeadsetReceiver() {
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
        }
    }

    /**
     * Listens for the callStateAction131 broadcast. MessageChangeReceiver ends the call when the
     * broadcast names mHostId.
     */
    void registerMessageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("callStateAction131");
        messageChangeReceiver = new MessageChangeReceiver();
        registerReceiver(messageChangeReceiver, intentFilter);
    }

    /**
     * Wrapped in try because unregisterReceiver throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    void unregisterMessageReceiver() {
        try {
            if (messageChangeReceiver != null) {
                unregisterReceiver(messageChangeReceiver);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call_video;
    }

    @Override
    protected void getIntentData() {
        // Reads the call kind after the superclass step, which supplies mFriendId. callMode and
        // mFriendId are then copied into the static CallSession.
        super.getIntentData();
        WriteLogFileUtil.writeFileToSD(TAG, "getIntentData");
        Intent intent = getIntent();
        // CallType defaults to 2 and the other ints to -1 when absent. A missing mode extra leaves
        // mode null rather than the empty string.
        mCallType = intent.getIntExtra("CallType", 2);
        callMode = intent.getIntExtra("isCall", -1);
        maxCallTime = intent.getIntExtra("maxCallTime", MiChatActivity.MAX_CALL_TIME);
        mode = intent.getStringExtra("mode");
        entryStatus = intent.getIntExtra("entryStatus", -1);

        CallSession.callMode = callMode;
        CallSession.friendId = mFriendId;
    }

    @Override
    protected void initData() {
        super.initData();
        WriteLogFileUtil.writeFileToSD(TAG, "initData");
        // 请求礼物列表数据
        try {
            // A failure while loading gifts is logged and does not stop initData.
            requestGiftList();
        } catch (Exception e) {
            e.printStackTrace();
            WriteLogFileUtil.writeFileToSD(TAG, "error");
        }
        // Starts with no minimize pending. tryMinimizeWindow sets this to 1 while overlay
        // permission is being requested.
        pendingMinimize = 0;
    }

    /**
     * Binds the gift list cached in the michat_systemsetting preferences right away, then requests
     * a fresh list and swaps it in; a failed request keeps the cached one. Both paths skip binding
     * when mFriendId is empty and use giftsViewPager, which initView creates.
     */
    private void requestGiftList() {
        String gifts = new SPUtil("michat_systemsetting").getString(PrefKeys.Gift.giftsList + PickerStyles.callType, "");
        giftsInfo = GiftsListsInfo.PaseJsonData(gifts);
        if (giftsInfo != null && !mFriendId.equals("")) {
            giftsViewPager.setGiftsData(giftsInfo, mFriendId, PickerStyles.videoType);
        }

        // On success the network result replaces giftsInfo even when mFriendId is empty, so a
        // later SendGift action can still use it.
        giftsRequest.getGiftsList("0", PickerStyles.callType, mFriendId, new ReqCallback<GiftsListsInfo>() {
            @Override
            public void onSuccess(GiftsListsInfo data) {
                giftsInfo = data;
                if (!mFriendId.equals("")) {
                    giftsViewPager.setGiftsData(giftsInfo, mFriendId, PickerStyles.videoType);
                }
            }

            @Override
            public void onFail(int errCode, String errInfo) {
            }
        });
    }

    /**
     * AudioModeCallback entry. Mode 1 turns the speaker off and routes with speaker false; any
     * other value turns it on. The icons in both bars are updated to match, and the mode is
     * mirrored into CallSession.speakerMode.
     */
    @Override
    public void setMode(int mode) {
        Log.i(TAG, "callback = " + mode);
        speakerMode = mode;

        CallSession.speakerMode = mode;
        if (speakerMode == 1) {
            callControl.setSpeakerOn(false);
            CallManager.getInstance().setAudioRoute(audioManager, false, callEstablished);
            bottomView.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_n);
            bottomView.secondaryBar.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_n);
        } else {
            callControl.setSpeakerOn(true);
            CallManager.getInstance().setAudioRoute(audioManager, true, callEstablished);
            bottomView.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_s);
            bottomView.secondaryBar.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_s);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WriteLogFileUtil.writeFileToSD(TAG, "video onNewIntent");
    }

    /**
     * Called for CallStatusEvent status 3. It marks the call live, asks for the permissions this
     * call kind needs, reapplies communication mode and the current speaker route, stores the call
     * id, arranges the video views and switches both bars to the connected layout before
     * CallSession timing starts. Everything sits in one try, so an exception at any step skips the
     * steps after it.
     */
    public void onCallEstablished(final int callId) {
        try {
            WriteLogFileUtil.writeFileToSD(TAG, "onCallEstablish callId = " + callId);
            KLog.e(TAG, "onCallEstablish->0:" + avRootView.getViewByIndex(0).getIdentifier() + "/" + avRootView.getViewByIndex(1).getIdentifier());
            callEstablished = true;

            // For callMode 1, initView has already requested the camera, so only the microphone is
            // asked for here; other modes ask for both.
            if (callMode == 1) {
                requestMicPermission();
            } else {
                requestMicAndCamera();
            }

            //设置音频路由
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                //11及以上使用这个api设置
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                //10及以下版本使用这个api设置
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
            // The route follows the speaker state callControl already holds, as set in initView or
            // by the LoudSpeaker button.
            if (callControl.isSpeakerOn()) {//外音
                CallManager.getInstance().setAudioRoute(audioManager, true, callEstablished);
                bottomView.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_s);
                bottomView.secondaryBar.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_s);
                KLog.d("callControl免提");
            } else {//耳机
                CallManager.getInstance().setAudioRoute(audioManager, false, callEstablished);
                bottomView.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_n);
                bottomView.secondaryBar.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_n);
                KLog.d("callControl听筒");
            }
            // Before this point the touch handlers leave the controls alone, because
            // callEstablished was false for a new call.
            startHideTimer();

            // The id is stored in three places. CallStatusEvent handling for a restored screen
            // compares against CallSession.callId rather than mCallId.
            mCallId = callId;
            CallGlobals.callId = callId;
            CallSession.callId = callId;
            // 交换两个View的位置
            avRootView.swapVideoView(0, 1);
            // Each of indexes 1 to 9 is placed 20 px from the right edge, so a 270 px wide view on
            // a 1080 px screen gets left 790. The local user's view is mirrored, each view is
            // draggable, and a confirmed single tap swaps it with index 0.
            for (int i = 1; i < 10; i++) {
                final AVVideoView minorView = avRootView.getViewByIndex(i);
                Log.i(TAG, "minorView11  = " + minorView + " index = " + i);
                minorView.setPosLeft(DimenUtil.getScreenWidth(this) - minorView.getWidth() - 20);
                minorView.autoLayout();

                Log.i(TAG, "getMyUserId = " + ILiveLoginManager.getInstance().getMyUserId() + " getIdentifier=" + minorView.getIdentifier());
                if (ILiveLoginManager.getInstance().getMyUserId().equals(minorView.getIdentifier())) {
                    minorView.setMirror(true);
                }

                // 使能拖动和手势
                minorView.setDragable(true);
                final int index = i;
                minorView.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        avRootView.swapVideoView(0, index);
                        Log.i(TAG, "index = " + index);
                        return false;
                    }
                });
            }

            // The bars switch to the connected layout and the controls are shown before
            // CallSession timing starts.
            CallSession.getInstance().onCallConnected();
            topView.showConnectedState();
            bottomView.showConnectedState();
            bottomView.controlLayout.setVisibility(View.VISIBLE);
            CallSession.getInstance().startCallTiming();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request codes match the request methods below: 3 is the microphone, 4 the camera and 5 both.
     * The grant arrays are not read; each check method re-reads the permission, so a denial ends
     * in a settings dialog and a camera grant enables the camera.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 3:
                checkMicPermission();
                break;
            case 4:
                checkCameraPermission();
                break;
            case 5:
                checkMicPermission();
                checkCameraPermission();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    /**
     * Acts only when RECORD_AUDIO is missing. It shows a dialog whose positive button passes a
     * power deep link to DeepLinkHandler and whose negative button just closes it. Dialog errors
     * are only logged.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public void checkMicPermission() {
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            try {
                final AlertTipDialog dialog = new AlertTipDialog(this).builder();
                dialog.setTitle("麦克风没有声音");
                dialog.setMessage("请打开手机设置中" + getResources().getString(R.string.appname) + "的录音权限");
                dialog.setPositiveButton("立即设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeepLinkHandler.handleUrl("in://power?type=sound", CallVideoActivity.this);
                    }
                });
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } catch (Exception e) {
                KLog.e(e.getMessage());
            }
        }
    }

    /**
     * With CAMERA granted, resumes the AV view and enables the current camera; otherwise shows the
     * camera-permission dialog. Failures in either branch are only logged.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public void checkCameraPermission() {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            KLog.d("拿到权限了拿到权限了拿到权限了拿到权限了拿到权限了拿到权限了拿到权限了拿到权限了拿到权限了拿到权限了");
            try {
                avRootView.onResume();
                ILVCallManager.getInstance().enableCamera(ILVCallManager.getInstance().getCurCameraId(), true);
            } catch (Exception e) {
                KLog.e(e.getMessage());
            }
        } else {
            try {
                final AlertTipDialog dialog = new AlertTipDialog(this).builder();
                dialog.setTitle("摄像头启动失败");
                dialog.setMessage("请检查手机设置中" + getResources().getString(R.string.appname) + "的相机权限");
                dialog.setPositiveButton("立即设置", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        DeepLinkHandler.handleUrl("in://power?type=camera", CallVideoActivity.this);
                    }
                });
                dialog.setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } catch (Exception e) {
                KLog.e(e.getMessage());
            }
        }
    }

    /**
     * Requests only the permissions still missing, under code 5. When both are already granted no
     * request is made, so onRequestPermissionsResult and checkCameraPermission do not run. Below
     * Android 6.0 nothing is requested because permissions are granted at install time.
     */
    private void requestMicAndCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> perms = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                perms.add(Manifest.permission.CAMERA);
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                perms.add(Manifest.permission.RECORD_AUDIO);
            if (perms.size() > 0) {
                requestPermissions(perms.toArray(new String[perms.size()]), 5);
            }
        }
    }

    /**
     * Same pattern, with code 4 for CAMERA alone. initView uses it for callMode 1.
     */
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> perms = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                perms.add(Manifest.permission.CAMERA);
            if (perms.size() > 0) {
                requestPermissions(perms.toArray(new String[perms.size()]), 4);
            }
        }
    }

    /**
     * Same pattern, with code 3 for RECORD_AUDIO alone. onCallEstablished uses it for callMode 1.
     */
    private void requestMicPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> perms = new ArrayList<>();

            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                perms.add(Manifest.permission.RECORD_AUDIO);
            if (perms.size() > 0) {
                requestPermissions(perms.toArray(new String[perms.size()]), 3);
            }
        }
    }

    /**
     * Switches from the invitation layout to the call layout, then accepts through CallManager
     * with beauty and whitening scaled by 9/100: beauty 20 gives 1.8 and whitening 0 gives 0.
     * Layout errors are swallowed so the accept still happens, and currentCallPeer records the
     * peer.
     */
    protected void acceptCall() {
        // 接听
        try {
            if (callCustomParam != null) {
                topView.setUserInfo(callCustomParam);
            }
            topView.setVisibility(View.VISIBLE);
            audioCenterView.setVisibility(View.INVISIBLE);
            backgroundHeadImage.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        CallManager.getInstance().acceptCall(mCallId, mHostId, mCallType, 9.0F * beautyValue / 100.0F, 9.0F * whitenValue / 100.0F);
        MiChatApplication.currentCallPeer = mFriendId;
        WriteLogFileUtil.writeFileToSD(TAG, "acceptCall mHostId = " + mHostId + " mCallId = " + mCallId);
    }

    /**
     * Used by the hang-up button, call events and dialogs. It suggests following the peer when the
     * call lasted over 180000 ms and the peer is not followed, so 200000 ms triggers the reminder
     * and exactly 180000 ms does not. It then hangs up, stops and releases CallSession timing, and
     * finishes.
     */
    protected void endCall() {
        try {
            KLog.e(TAG, "endcall " + mCallId);
            if (CallSession.callDuration > 180000L && !OtherUserInfoDB.isFollowFriend(mFriendId)) {
                FollowReminder.remind(mFriendId);
            }
            CallManager.getInstance().hangUp(mCallId);
            CallSession.getInstance().stopCallTiming();
            CallSession.getInstance().release();
            finish();
            WriteLogFileUtil.writeFileToSD(TAG, "endCall = " + mCallId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declines through CallManager, stops timing and finishes. Unlike endCall, it does not release
     * CallSession.
     */
    protected void rejectCall() {
        // 拒绝
        CallManager.getInstance().rejectCall(mCallId);
        CallSession.getInstance().stopCallTiming();
        finish();
        WriteLogFileUtil.writeFileToSD(TAG, "rejectCall = " + mCallId);
    }

    /**
     * Dials the first entry of mCallUsers. The mCallId check lets both initView and the login wait
     * reach this, because once makeCall returns a non-zero id, later calls do nothing.
     */
    private void initiateCall() {
        // 本方首先发起请求
        if (mCallId == 0 && mCallUsers.size() >= 1) {
            mCallId = CallManager.getInstance().makeCall(audioManager, mCallUsers.get(0), mCallType, 9.0F * beautyValue / 100.0F, 9.0F * whitenValue / 100.0F);
            MiChatApplication.currentCallPeer = mFriendId;
        }
    }

    /**
     * Handles the far side ending. callMode 1 stops timing and closes, and callMode -1 matches
     * neither branch and does nothing here.
     */
    public void onRemoteCallEnded(int callId, int endreason) {
        // 一方结束
        KLog.e(TAG, "onCallEnd->id: " + callId + "|" + endreason);
        WriteLogFileUtil.writeFileToSD(TAG, "onRemoteCallEnd->id: " + callId + "|" + endreason);

        if (callMode == 1) {
            CallSession.getInstance().stopCallTiming();
            finish();
        }
        if (callMode == 0) {
            int size = MiChatApplication.callUserList.size();
            Log.i(TAG, "callUserListBean size = " + size);
            // For callMode 0, the screen closes only when the last user in callUserList ends. With
            // more users, the entry of the ended call is dropped and the screen stays open.
            // CallManager empties the list before this event arrives, so 0 counts as the last one.
            if (size <= 1) {
                CallSession.getInstance().stopCallTiming();
                WriteLogFileUtil.writeFileToSD(TAG, "onRemoteCallEnd->id111111");

                finish();
                WriteLogFileUtil.writeFileToSD(TAG, "onRemoteCallEnd->22222222");
            }
            if (size > 1) {
                // Searches from the end and removes only the first matching entry, so the list
                // shrinks by one per ended call. An id that is not in the list leaves the list
                // unchanged.
                for (int i = size - 1; i >= 0; i--) {
                    if (MiChatApplication.callUserList.get(i).getCallId() == callId) {
                        MiChatApplication.callUserList.remove(i);
                        break;
                    }
                }
                WriteLogFileUtil.writeFileToSD(TAG, "onRemoteCallEnd->33333333");
            }
        }
    }

    /**
     * The slot order (joke, error, notice views) is only positional, because showSystemTips fills
     * slots by list position rather than by type. The layout goes below the top view, with a top
     * margin chosen by screen width in pixels: up to 720 gives 100, up to 1080 gives 150, and
     * wider gives 160, so 1440 gets 160.
     */
    void initTipViews() {
        tipViews[0] = (TextView) findViewById(R.id.txt_joke);
        tipViews[1] = (TextView) findViewById(R.id.txt_error);
        tipViews[2] = (TextView) findViewById(R.id.txt_notice);
        systemTipsLayout = (LinearLayout) findViewById(R.id.layout_call_system_msg_tips);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) systemTipsLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.callVideoTopView);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (screenWidth <= 720) {
            layoutParams.topMargin = 100;
        } else if (screenWidth > 720 && screenWidth <= 1080) {
            layoutParams.topMargin = 150;
        } else if (screenWidth > 1080) {
            //基准1080
            layoutParams.topMargin = 160;
        }
    }

    /**
     * Parses the tips JSON with Gson and hands the result to showSystemTips. A null result is only
     * stored into systemTips.
     */
    void parseTips(String content) {
        showSystemTips(GsonUtil.parseJsonWithGson(content, CallSystemTipsBean.class));
    }

    /**
     * type must be joke, error or notice, and showSystemTips only passes those three. The icon is
     * bounded to 60 by 54 pixels and drawn left of the text with 5 px padding.
     */
    void showTipIcon(int index, String type) {
        Drawable drawable = null;
        if (type.equals("joke")) {
            drawable = MiChatApplication.getContext().getResources().getDrawable(R.drawable.call_system_msg_tips_1);
        }
        if (type.equals("error")) {
            drawable = MiChatApplication.getContext().getResources().getDrawable(R.drawable.call_system_msg_tips_2);
        }
        if (type.equals("notice")) {
            drawable = MiChatApplication.getContext().getResources().getDrawable(R.drawable.call_system_msg_tips_3);
        }
        int width = 60;
        int height = 54;
        drawable.setBounds(0, 0, width, height);
        tipViews[index].setVisibility(View.VISIBLE);
        tipViews[index].setCompoundDrawablePadding(5);
        //左上右下
        tipViews[index].setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Merges incoming tips into the static CallSystemTipsBean.tips, a rolling window of the newest
     * maxTipCount entries kept across screens, then redraws every slot from it. With 2 stored and
     * 2 arriving, the first makes 3 and the second makes 4, so the oldest is dropped to leave 3.
     * Error tips are red and the others white, and an empty batch only hides the layout.
     */
    void showSystemTips(CallSystemTipsBean callSystemTipsBean) {
        systemTips = callSystemTipsBean;
        if (callSystemTipsBean != null) {
            int systemTipsCount = callSystemTipsBean.getData().size();
            if (systemTipsCount == 0) {
                systemTipsLayout.setVisibility(View.GONE);
            } else {
                if (systemTipsCount > 0) {
                    systemTipsLayout.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < systemTipsCount; i++) {
                    CallSystemTipsBean.tips.add(callSystemTipsBean.getData().get(i));
                    if (CallSystemTipsBean.tips.size() > maxTipCount) {
                        CallSystemTipsBean.tips.remove(0);
                    }
                }
                int currentTipCount = CallSystemTipsBean.tips.size();
                for (int i = 0; i < currentTipCount; i++) {
                    if (CallSystemTipsBean.tips.get(i).getType().equals("joke")) {
                        tipViews[i].setText(CallSystemTipsBean.tips.get(i).content);
                        tipViews[i].setTextColor(Color.rgb(255, 255, 255));
                        showTipIcon(i, "joke");
                    }
                    if (CallSystemTipsBean.tips.get(i).getType().equals("error")) {
                        tipViews[i].setText(CallSystemTipsBean.tips.get(i).content);
                        tipViews[i].setTextColor(Color.rgb(255, 0, 0));
                        showTipIcon(i, "error");
                    }
                    if (CallSystemTipsBean.tips.get(i).getType().equals("notice")) {
                        tipViews[i].setText(CallSystemTipsBean.tips.get(i).content);
                        tipViews[i].setTextColor(Color.rgb(255, 255, 255));
                        showTipIcon(i, "notice");
                    }
                }
            }
        }
    }


    /**
     * Called when a call is accepted or restored. It shows the tips only if the last batch had
     * any.
     */
    void updateTipsVisibility() {
        if (systemTips != null && systemTips.getData().size() > 0) {
            systemTipsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With overlay permission the float window starts at once. Otherwise permission is requested,
     * and once the request is made pendingMinimize is set and a notification is shown, so onResume
     * can finish the minimize. Any exception shows an unsupported-device toast.
     */
    void tryMinimizeWindow() {
        try {
            if (FloatPermissionManager.getInstance().checkPermission(CallVideoActivity.this)) {
                startFloatWindow();
            } else {
                FloatPermissionManager.getInstance().applyPermission(this, new FloatPermissionCallback() {
                    @Override
                    public void onRequested() {
                        pendingMinimize = 1;
                        CallSession.getInstance().showNotification("视频最小化,点击继续");
                    }
                });
            }
        }catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToastCenter("视频最小化不支持此设备");
        }
    }

    // ===== 启动悬浮窗/最小化
    public void startFloatWindow() {
        // Starts FloatVideoWindowService with the windowTypeKey extra set to 1000 and sets
        // CallSession.isFloating before finishing. onPause, onResume and onDestroy read that flag
        // to leave the call SDK untouched and keep callConfirmed.
        try {
            Intent startWindowServiceIntent = new Intent(MiChatApplication.getContext(), FloatVideoWindowService.class);
            startWindowServiceIntent.putExtra(CallSession.windowTypeKey, 1000);
            MiChatApplication.getContext().startService(startWindowServiceIntent);
            CallSession.isFloating = true;
            finish();
        }catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToastCenter("视频最小化不支持此设备");
        }
    }

    /**
     * Explains the overlay permission, and its button opens the float-permission settings page
     * through PermissionPageUtil.
     */
    void showOverlayPermissionDialog() {
        new OnlyButtonDialog(CallVideoActivity.this, R.style.CustomOnlyButtonDialog, "视频最小化,需要开启您的悬浮框权限",
                new OnlyButtonDialog.OnButtonClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                PermissionPageUtil.openFloatPermission(CallVideoActivity.this);
            }
        }).setTitle("温馨提示").setMessage("视频最小化,需要开启您的悬浮框权限").show();
    }

    /**
     * Focus listener that only logs each change; no audio or call state is altered by it.
     */
    AudioManager.OnAudioFocusChangeListener mAudioFocusListener;

    @Override
    protected void initView() {
        super.initView();
        WriteLogFileUtil.writeFileToSD(TAG, "initView");
        mAudioFocusListener =new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

                switch(focusChange){
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        KLog.d("视频页面说话","AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK 暂时性失去焦点 可播放== "+focusChange);
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        KLog.d("视频页面说话","AUDIOFOCUS_LOSS_TRANSIENT 暂时性失去焦点== "+focusChange);
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        KLog.d("视频页面说话","focusChange 失去焦点== "+focusChange);
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        KLog.d("视频页面说话","AUDIOFOCUS_GAIN == 取得焦点"+focusChange);
                        break;
                    default:
                        break;
                }
            }
        };

        // Asks for focus on the ring stream through AudioFocusHelper. onDestroy drops the listener
        // and abandons the focus.
        AudioFocusHelper.getInstance().setListener(mAudioFocusListener);
        AudioFocusHelper.getInstance().requestFocus(AudioManager.STREAM_RING);

        // All of initView's setup is in one try. An exception anywhere is logged, and the rest of
        // the setup, including dialing, is skipped.
        try {
            Gson gson = new Gson();
            giftsViewPager = new SendGiftsViewPager(this, getSupportFragmentManager());
            chatGiftAnimation = new ChatGiftAnimation(this);
            // C2C conversation with mHostId, used by sendQuickReply.
            conversation = new ChatService(mHostId, TIMConversationType.C2C);
            try {
                // The call param is preferred. Without it, the invite param is used.
                // A parse failure leaves callCustomParam null.
                if (!StringUtil.isEmpty(mCallParamJson))
                    callCustomParam = gson.fromJson(mCallParamJson, SendCallCustomParam.class);
                else if (!StringUtil.isEmpty(mInviteParamJson)) {
                    callCustomParam = gson.fromJson(mInviteParamJson, SendCallCustomParam.class);
                }
            } catch (Exception e) {
                callCustomParam = null;
            }

            avRootView = (AVRootView) findViewById(R.id.av_root_view);
            backgroundHeadImage = (ImageView) findViewById(R.id.iv_bgheadpho);
            topView = (CallVideoTopView) findViewById(R.id.callVideoTopView);
            audioCenterView = (CallAudioCenterView) findViewById(R.id.callVideoCenterView);
            bottomView = (CallVideoBottomView) findViewById(R.id.callVideoBottomView);
            beautySettingLayout = (LinearLayout) bottomView.findViewById(R.id.ll_beauty_setting);
            beautySeekBar = (BubbleSeekBar) bottomView.findViewById(R.id.sb_beauty_progress);
            whiteningSeekBar = (BubbleSeekBar) bottomView.findViewById(R.id.sb_Whitening_progress);
            // Stored levels win over the field defaults, and whitening defaults to 0 here rather
            // than 4.
            beautyValue = new SPUtil("defaultsetting").getInt("beauty", 20);
            whitenValue = new SPUtil("defaultsetting").getInt("whiten", 0);
            beautySeekBar.setProgress(beautyValue);
            whiteningSeekBar.setProgress(whitenValue);
            // callControl wraps the AV view and holds the mic, speaker and camera state shared by
            // the bottom bars and the handlers below.
            callControl = new CallControl(avRootView);
            // For calls dialed from this side the camera is requested before connecting, and
            // onCallEstablished then asks only for the microphone.
            if (callMode == 1) {
                requestCameraPermission();
            }

            // For a new entry, a zero mCallId, the same condition initiateCall dials on, shows the
            // dialing layout with the peer in the top view. A non-zero id shows the invitation in
            // the center view over the avatar blurred with radius 8 and sampling 3, or over a
            // drawable when there is no avatar.
            if (entryStatus == -1) {
                if (mCallId == 0) {
                    topView.showCallingState();
                    bottomView.showCallingState();
                    topView.setCallStatus("正在接通中，请耐心等待...");
                    topView.setVisibility(View.VISIBLE);
                    audioCenterView.setVisibility(View.GONE);
                    backgroundHeadImage.setVisibility(View.GONE);
                    if (callCustomParam != null && topView != null)
                        topView.setUserInfo(callCustomParam);
                } else {
                    topView.showInvitedState();
                    bottomView.showInvitedState();
                    topView.setVisibility(View.GONE);
                    audioCenterView.setVisibility(View.VISIBLE);
                    audioCenterView.setUserInfo(callCustomParam);
                    audioCenterView.setCallStatus("正在邀请您进行视频聊天~");
                    if (callCustomParam != null && !StringUtil.isEmpty(callCustomParam.headpho))
                        Glide.with(this).load(callCustomParam.headpho).dontAnimate().bitmapTransform(new BlurTransformation(this, 8, 3)).into(backgroundHeadImage);
                    else
                        Glide.with(this).load(Integer.valueOf(R.drawable.login_bg2)).dontAnimate().bitmapTransform(new BlurTransformation(this, 8, 3)).into(backgroundHeadImage);
                }
            } else {
                // 恢复通话界面显示
                setupVideoView();
                // Reapplies the saved speaker, mic and camera state after the connected layout is
                // rebuilt.
                restoreCallState();
            }

            // 关注按钮
            initFollowButton();

            initTipViews();

            // A new call picks its first route from the headset: no wired headset gives speaker on
            // with speakerMode 1, and a wired headset gives speaker off with speakerMode 0. A
            // restored call keeps the route set by restoreCallState.
            if (entryStatus == -1) {
                if (!audioManager.isWiredHeadsetOn()) {// 是否插入耳机
                    callControl.setSpeakerOn(true);
                    speakerMode = 1;
                    CallManager.getInstance().setAudioRoute(audioManager, true, callEstablished);
                    bottomView.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_s);
                    bottomView.secondaryBar.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_s);
                } else {//耳机
                    speakerMode = 0;
                    callControl.setSpeakerOn(false);
                    CallManager.getInstance().setAudioRoute(audioManager, false, callEstablished);
                    bottomView.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_n);
                    bottomView.secondaryBar.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_n);
                }
            }

            // 设置控制接口
            bottomView.setCallControl(callControl);
            // Both bars drive the same callControl, so their mic, speaker and camera actions
            // change one shared state.
            bottomView.secondaryBar.setCallControl(callControl);

            // Bottom-bar actions. Mic, camera and speaker changes are mirrored into CallSession so
            // a restored screen can reapply them.
            bottomView.setOnControlListener(new OperationListener() {
                @Override
                public void onOperation(OperationType type) {
                    switch (type) {
                        case Accept:
                            // callAccepted blocks a second accept. The mode is set again before
                            // accepting, then the accept time is stored for the Hangup guard and
                            // ringing stops.
                            if (callAccepted == false) {
                                // 设置音频路由
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    //11及以上使用这个api设置
                                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                } else {
                                    //10及以下版本使用这个api设置
                                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                                }

                                callAccepted = true;
                                acceptCall();
                                lastAcceptTime = System.currentTimeMillis();
                                CallManager.getInstance().stopSounds();
                                updateTipsVisibility();
                            }
                            break;
                        case Reject:
                            rejectCall();
                            break;
                        case Hangup:
                            // A Hangup soon after an accept is dropped: with the accept at t, a
                            // tap at t+1500 ms does nothing and one at t+2500 ms ends the call.
                            if (System.currentTimeMillis() - lastAcceptTime > 2000) {
                                endCall();
                            }

                            break;
                        case Muted:
                            // 禁/开麦
                            callControl.toggleMic();
                            CallSession.micState = callControl.micEnabled;
                            break;
                        case ChangeCamera:
                            callControl.switchCamera();
                            CallSession.cameraId = callControl.curCameraId;
                            break;
                        case Beauty:
                            // Toggles the beauty panel; opening it also installs fresh seek-bar
                            // listeners.
                            if (beautySettingLayout.getVisibility() == View.GONE) {
                                beautySettingLayout.setVisibility(View.VISIBLE);
                                initBeautySeekBars();
                            } else {
                                beautySettingLayout.setVisibility(View.GONE);
                            }
                            break;
                        case LoudSpeaker:
                            // Flips the speaker. CallSession.speakerOn is the value
                            // restoreCallState reads later.
                            if (callControl.isSpeakerOn()) {
                                // 关闭扬声器
                                callControl.setSpeakerOn(false);
                                CallSession.speakerOn = false;
                                CallManager.getInstance().setAudioRoute(audioManager, false, callEstablished);
                            } else {
                                // 开启扬声器
                                callControl.setSpeakerOn(true);
                                CallSession.speakerOn = true;
                                CallManager.getInstance().setAudioRoute(audioManager, true, callEstablished);
                            }
                            break;
                        case QuickReply:
                            // Nothing is shown once the activity is finishing or destroyed, since
                            // a popup needs a live window. isDestroyed exists only from API 17.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (isFinishing() || isDestroyed())) {
                                return;
                            }
                            View contentView = LayoutInflater.from(CallVideoActivity.this).inflate(R.layout.quickreply_popwindow, null);
                            bindQuickReplyButtons(contentView, CallVideoActivity.this);
                            // Dimmed popup centered on screen and anchored to the background image
                            // view. The reply buttons inside it are wired by
                            // bindQuickReplyButtons.
                            quickReplyPopup = new CustomPopWindow.PopupWindowBuilder(CallVideoActivity.this).
                                    setView(contentView).
                                    enableBackgroundDark(true).
                                    setBgDarkAlpha(0.7f).
                                    setOnDissmissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    Log.e("TAG", "onDismiss");
                                }
                            }).
                                            create().
                                            showAtLocation(backgroundHeadImage, Gravity.CENTER, 0, 0);
                            break;
                        case SendGift:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (isFinishing() || isDestroyed())) {
                                return;
                            }
                            showGiftPanel(giftsViewPager, CallVideoActivity.this);
                            // 礼物面板高度：按屏幕宽度计算的三行礼物加底栏
                            int pHeight = (DimenUtil.getScreenWidth(CallVideoActivity.this) - DimenUtil.dp2px(CallVideoActivity.this, 32.0F)) / 4 * 3
                                    + DimenUtil.dp2px(CallVideoActivity.this, 61.0F);
                            // For a 1080 px wide screen at density 3, 32 dp is 96 px, so (1080 -
                            // 96) / 4 * 3 = 738, and adding 61 dp (183 px) gives a popup 921 px
                            // high across the full width.
                            giftsPopup = new CustomPopWindow.PopupWindowBuilder(CallVideoActivity.this)
                                    .size(DimenUtil.getScreenWidth(CallVideoActivity.this), pHeight)
                                    .setView(giftsViewPager)
                                    .enableBackgroundDark(false)
                                    .setBgDarkAlpha(0.7f)
                                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {

                                @Override
                                public void onDismiss() {
                                    Log.e("TAG", "onDismiss");
                                }
                            })
                                    .create()
                                    .showAtLocation(backgroundHeadImage, Gravity.BOTTOM, 0, 0);

                            // The data is bound again each time the panel opens, so a list fetched
                            // after initView reaches the pager.
                            if (!mFriendId.equals("") && giftsInfo != null) {
                                giftsViewPager.setGiftsData(giftsInfo, mFriendId, PickerStyles.videoType);
                            }
                            break;
                        case Packup:
                            // Packup minimizes to the float window and asks for overlay permission
                            // first when it is missing.
                            tryMinimizeWindow();
                            break;
                    }
                }
            });

            // ===== 主动发起请求
            if (callMode == 1 && entryStatus == -1) {
                Log.i(TAG, "MiChatApplication.isLoginOk = " + MiChatApplication.isLoginOk);
                // Dials at once when the IM login is done; otherwise startLoginWait polls for up
                // to about 8 seconds.
                if (MiChatApplication.isLoginOk) {
                    initiateCall();
                } else {
                    startLoginWait();
                }
            }
            // Binds the AV view to the call SDK now if it is ready; otherwise it tries once after
            // 2000 ms through mHandler code 4, without checking readiness again.
            if (CallSdkState.avReady) {
                avRootView.setAutoOrientation(false);
                ILVCallManager.getInstance().initAvView(avRootView);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(msgInitAvView);
                    }
                }, 2000L);
            }
            Log.e("ILiveSDKManager", "video activity start ok");
            WriteLogFileUtil.writeFileToSD(TAG, "iniview  stop = " + (-1));
        } catch (Exception e) {
            WriteLogFileUtil.writeFileToSD(TAG, "init error = " + (-1));
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds device state from CallSession for a restored screen. The route is set with
     * established true, because this path only runs for a call already in progress.
     */
    void restoreCallState() {
        if (CallSession.speakerOn) {
            callControl.setSpeakerOn(true);
            CallManager.getInstance().setAudioRoute(audioManager, true, true);
            bottomView.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_s);
            bottomView.secondaryBar.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_s);
        } else {
            callControl.setSpeakerOn(false);
            CallManager.getInstance().setAudioRoute(audioManager, false, true);
            bottomView.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_n);
            bottomView.secondaryBar.speakerIcon.setImageResource(R.drawable.ya_loudspeaker_icon_n);
        }

        // As with the camera below, micEnabled is set to the opposite of the saved micState and
        // toggleMic is then called, the same call the Muted button uses.
        if (CallSession.micState) {
            callControl.micEnabled = false;
            bottomView.muteIcon.setImageResource(R.drawable.ya_muted_icon_s);
        } else {
            callControl.micEnabled = true;
            bottomView.muteIcon.setImageResource(R.drawable.ya_muted_icon_n);
        }
        callControl.toggleMic();

        // Same pattern as the mic: curCameraId is set to the other camera, so switchCamera below
        // lands on the saved one.
        if (CallSession.cameraId == 1) {
            callControl.curCameraId = 0;
            bottomView.cameraIcon.setImageResource(R.drawable.ya_video_changecamera_s);
        } else {
            bottomView.cameraIcon.setImageResource(R.drawable.ya_video_changecamera_n);
            callControl.curCameraId = 1;
        }
        callControl.switchCamera();
    }

    /**
     * Connected layout for a restored call: top view with peer info, ringing stopped, tips shown
     * and views swapped. The small-view arrangement (20 px from the right, mirrored local view,
     * drag and tap-to-swap) runs in the sub-view-created callback rather than at once as in
     * onCallEstablished.
     */
    void setupVideoView() {
        try {
            if (callCustomParam != null) {
                topView.setUserInfo(callCustomParam);
            }
            topView.setVisibility(View.VISIBLE);
            audioCenterView.setVisibility(View.INVISIBLE);
            backgroundHeadImage.setVisibility(View.GONE);
            CallManager.getInstance().stopSounds();
            updateTipsVisibility();

            // 交换两个View的位置
            avRootView.swapVideoView(0, 1);
            avRootView.setSubCreatedListener(new AVRootView.onSubViewCreatedListener() {
                @Override
                public void onSubViewCreated() {
                    Log.i(TAG, "onSubViewCreated ");
                    for (int i = 1; i < 10; i++) {
                        final AVVideoView minorView = avRootView.getViewByIndex(i);
                        Log.i(TAG, "minorView  = " + minorView + " index = " + i);
                        minorView.setPosLeft(DimenUtil.getScreenWidth(CallVideoActivity.this) - minorView.getWidth() - 20);
                        minorView.autoLayout();

                        Log.i(TAG, "getMyUserId = " + ILiveLoginManager.getInstance().getMyUserId() + " getIdentifier=" + minorView.getIdentifier());
                        if (ILiveLoginManager.getInstance().getMyUserId().equals(minorView.getIdentifier())) {
                            minorView.setMirror(true);
                        }

                        // 使能拖动和手势
                        minorView.setDragable(true);
                        final int index = i;
                        minorView.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onSingleTapConfirmed(MotionEvent e) {
                                avRootView.swapVideoView(0, index);
                                Log.i(TAG, "index = " + index);
                                return false;
                            }
                        });
                    }
                }
            });

            topView.showConnectedState();
            bottomView.showConnectedState();
            bottomView.controlLayout.setVisibility(View.VISIBLE);
            // The auto-hide is allowed here because entryStatus is not -1 on this path, which
            // dispatchTouchEvent and toggleControls also check.
            startHideTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The follow button shows only while the peer is not followed. A successful follow stores Y in
     * OtherUserInfoDB, hides the button and shows a toast, and a failure shows the server message.
     * endCall reads the same flag to decide on the follow reminder.
     */
    void initFollowButton() {
        if (OtherUserInfoDB.isFollowFriend(mFriendId)) {
            topView.followButton.setVisibility(View.GONE);
        } else {
            topView.followButton.setVisibility(View.VISIBLE);
        }

        topView.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UserHttpApi().followUser(mFriendId, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        OtherUserInfoDB.updateOtherUserInfoReqParamIsfollow(mFriendId, "Y");
                        topView.followButton.setVisibility(View.GONE);
                        ToastUtil.showShortToastCenter("关注成功");
                    }

                    @Override
                    public void onFail(int errCode, String errInfo) {
                        ToastUtil.showShortToastCenter(errInfo);
                    }
                });
            }
        });
    }

    /**
     * Posts to the UI thread because the hide timer calls this from its own thread. Hiding also
     * removes the center view, but showing brings back only the top and bottom bars and the tips.
     */
    private void setControlsHidden(final boolean hidden) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (hidden) {
                    topView.setVisibility(View.INVISIBLE);
                    audioCenterView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                    systemTipsLayout.setVisibility(View.GONE);
                } else {
                    topView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.VISIBLE);
                    systemTipsLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Acts only once the call is established or restored. It flips the bars based on the bottom
     * bar's visibility and restarts the countdown.
     */
    void toggleControls() {
        if (callEstablished || entryStatus != -1) {
            if (bottomView.getVisibility() == View.GONE) {
                setControlsHidden(false);
            } else {
                setControlsHidden(true);
            }
            startHideTimer();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.i(TAG, "dispatchTouchEvent ");
        if (callEstablished || entryStatus != -1) {
            startHideTimer();
            setControlsHidden(false);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps the onUserInteraction hook that Activity's own dispatch calls on ACTION_DOWN.
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            Log.i(TAG, "dispatchTouchEvent11111111 ");
            return onTouchEvent(ev);
        } else
            return onTouchEvent(ev);
    }

    /**
     * Volume keys go to SoundPlayer and still reach the default handling. Back is consumed here,
     * so the key does not leave the call.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "onKeyDown keyCode:" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            SoundPlayer.raiseVolume(audioManager);
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            SoundPlayer.lowerVolume(audioManager);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When the event says the call is not in front, this task moves to the background and the AV
     * view is bound to the SDK again and resumed. Ignored once the activity is finishing or
     * destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CallWindowEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (isFinishing() || isDestroyed())) {
            return;
        }
        if (!event.isFront) {
            moveTaskToBack(false);
            avRootView.setAutoOrientation(false);
            ILVCallManager.getInstance().initAvView(avRootView);
            avRootView.onResume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CallStatusEvent data) {
        WriteLogFileUtil.writeFileToSD(TAG, "TIMCallStateEvent data = " + data.status);
        Log.i(TAG, "TIMCallStateEvent data = " + data.status);
        // Status 3 is establishment, 4 an end reported for a call, and 6 shows a hung-up toast and
        // ends locally; 5 is ignored. For 4, a new screen matches against its own mCallId and a
        // restored one against CallSession.callId, so events for other calls are skipped.
        if (data.status == 3) {
            onCallEstablished(data.callid);
        } else if (data.status == 4) {
            Log.e("ILiveSDKManager", "onEventBus TIMCallStateEvent");
            if (entryStatus == -1) {
                if (data.callid == mCallId) {
                    onRemoteCallEnded(data.callid, data.endResult);
                }
            } else {
                if (data.callid == CallSession.callId) {
                    onRemoteCallEnded(data.callid, data.endResult);
                }
            }
        } else if (data.status == 5) {
        } else if (data.status == 6) {
            ToastUtil.showShortToastCenter("对方已挂断");
            endCall();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(CallSystemTipsBean callSystemTipsBean) {
        WriteLogFileUtil.writeFileToSD(TAG, "callSystemTipsBean");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (isFinishing() || isDestroyed())) {
            return;
        }

        Log.i(TAG, "onEventBus CallSystemTipsBean");
        if (null != callSystemTipsBean) {
            try {
                showSystemTips(callSystemTipsBean);
                // Adds touchHideSeconds under the hide timer's lock, so a running countdown at 2
                // becomes 7 and the bars stay up longer.
                synchronized (this) {
                    touchHideCountdown += touchHideSeconds;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only messages from mFriendId count. A user action of 1000 in the description ends the call.
     * Otherwise, a received text whose second element is a custom element with description 1 shows
     * a dialog with the message text, and both buttons end the call; parse errors are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(ChatMessageEvent event) {
        WriteLogFileUtil.writeFileToSD(TAG, "ChatMessageEvent");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (isFinishing() || isDestroyed())) {
            return;
        }
        final ChatMessage msg = event.getChatMessage();
        if (msg == null  || !msg.getSender().equals(mFriendId)) {
            return;
        }

        Log.i(TAG, "onEventBus1 FriendID =  "+mFriendId+" getSender = "+msg.getSender());
        WriteLogFileUtil.writeFileToSD(TAG, "onEventBus1 FriendID =  "+mFriendId+" getSender = "+msg.getSender());
        int userAction = JsonParse.getUserAction(msg.getDesc());
        if(userAction == 1000) {
            Log.i(TAG, "onEventBus1 userAction----- =  "+userAction);
        }
        if (userAction == 1000) {
            Log.i(TAG, "onEventBus1 userAction =  "+userAction);
            WriteLogFileUtil.writeFileToSD(TAG, "onEventBus  userAction = "+userAction);
            endCall();
        }
        else {
            try {
                // 收到快速回复，挂断视频通话
                if (msg.getMessageType().equals(ChatMessage.MessageType.RECEIVE_TEXT)) {
                    if (msg.getTimMessage().getElementCount() > 1) {
                        KLog.d("callaudio chatMessage","chatMessage"+msg.getTimMessage().getElement(1));
                        if (msg.getTimMessage().getElement(1).getType().equals(TIMElemType.Custom)) {
                            TIMCustomElem elem = (TIMCustomElem) msg.getTimMessage().getElement(1);
                            String desc = elem.getDesc();
                            if (!StringUtil.isEmpty(desc)) {
                                if (desc.equals("1")) {

                                    final AlertTipDialog dialog = new AlertTipDialog(CallVideoActivity.this).builder();
                                    dialog.setTitle("对方暂时不方便接听~");
                                    // 设置消息内容
                                    dialog.setMessage(msg.getDesc());
                                    dialog.setPositiveButton("确定", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            endCall();
                                            logCallEvent("快速回复不方便接听 onCallEnd->callId:" + mCallId);
                                        }
                                    });
                                    dialog.setNegativeButton("关闭", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            endCall();
                                            logCallEvent("快速回复不方便接听 onCallEnd->callId:" + mCallId);
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        }
                    }
                }
            } catch(Exception e) {
                KLog.d(e.getMessage());
            }
        }
    }


    // ===== 发送礼物面板
    private void showGiftPanel(final SendGiftsViewPager giftsViewPager, final Context context) {
    }

    /**
     * Sliding applies the level live, scaled by 9/100, so progress 50 gives 4.5. Letting go stores
     * the raw progress under beauty or whiten in defaultsetting, which initView reads next time.
     * Listeners are replaced on each open, so only one pair is active.
     */
    private void initBeautySeekBars() {
        // 美颜
        beautySeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                float value = 9.0F * progress / 100.0F;
                ILiveSDK.getInstance().getAvVideoCtrl().inputBeautyParam(value);
            }

            @Override
            public void onProgressConfirmed(int progress, float progressFloat) {
                new SPUtil("defaultsetting").put("beauty", progress);
            }

            @Override
            public void onProgressFinished(int progress, float progressFloat) {

            }
        });

        // 美白
        whiteningSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                float value = 9.0F * progress / 100.0F;
                ILiveSDK.getInstance().getAvVideoCtrl().inputWhiteningParam(value);
            }

            @Override
            public void onProgressConfirmed(int progress, float progressFloat) {
                new SPUtil("defaultsetting").put("whiten", progress);
            }

            @Override
            public void onProgressFinished(int progress, float progressFloat) {

            }
        });

        beautySettingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the three reply buttons from the refusemessage preferences, using built-in texts when
     * unset. All four buttons share one listener keyed by view id, and picking a reply stores it
     * in quickReplyText and sends it.
     */
    private void bindQuickReplyButtons(View view, Context context) {
        final RoundButton quickReply1 = (RoundButton) view.findViewById(R.id.rb_quick1);
        final RoundButton quickReply2 = (RoundButton) view.findViewById(R.id.rb_quick2);
        final RoundButton quickReply3 = (RoundButton) view.findViewById(R.id.rb_quick3);
        ImageButton closeButton = (ImageButton) view.findViewById(R.id.ib_close);

        SPUtil spref = new SPUtil("refusemessage");
        quickReply1.setText(spref.getString("refuseone", "现在不方便接电话"));
        quickReply2.setText(spref.getString("refusetwo", "请半小时后再打来"));
        quickReply3.setText(spref.getString("refusethree", "亲爱的 先送我礼物哦~"));
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ib_close:
                        quickReplyPopup.dissmiss();
                        break;
                    case R.id.rb_quick1:
                        quickReplyText = quickReply1.getText().toString();
                        sendQuickReply(quickReplyText);
                        break;
                    case R.id.rb_quick2:
                        quickReplyText = quickReply2.getText().toString();
                        sendQuickReply(quickReplyText);
                        break;
                    case R.id.rb_quick3:
                        quickReplyText = quickReply3.getText().toString();
                        sendQuickReply(quickReplyText);
                        break;
                    default:
                        break;
                }
            }

        };
        quickReply1.setOnClickListener(listener);
        quickReply2.setOnClickListener(listener);
        quickReply3.setOnClickListener(listener);
        closeButton.setOnClickListener(listener);
    }

    /**
     * Sends the reply as a text message to mHostId. Success and failure both close the popup and
     * reject the call, so the call is declined even if the reply does not arrive.
     */
    protected void sendQuickReply(String data) {
        conversation.sendMessage(new TextMessage(data, 1), new ReqCallback() {
            @Override
            public void onSuccess(Object data) {
                ChatMessage chatMessage = (ChatMessage) data;
                KLog.d(chatMessage);
                quickReplyPopup.dissmiss();
                rejectCall();
            }

            @Override
            public void onFail(int code, String desc) {
                //发送消息失败
                KLog.d(desc);
                quickReplyPopup.dissmiss();
                rejectCall();
            }
        });
    }

    /**
     * Delivered on the posting thread. When the event names mHostId, the call is rejected and
     * CallSession timing is stopped and released; this handler does not close the screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(OutLineCallEvent outLineCallEvent) {
        Log.d(TAG, "OutLineCallEvent");
        WriteLogFileUtil.writeFileToSD(TAG, "OutLineCallEvent");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (isFinishing() || isDestroyed())) {
            return;
        }
        if (outLineCallEvent != null) {
            Log.d(TAG, "onEventBus OutLineCallEvent = " + outLineCallEvent.userId);
            if (outLineCallEvent.userId.equals(mHostId)) {
                CallManager.getInstance().rejectCall(mCallId);
                CallSession.getInstance().stopCallTiming();
                CallSession.getInstance().release();
                WriteLogFileUtil.writeFileToSD(TAG, "OutLineCallEvent outLineCallEvent.userId = " + outLineCallEvent.userId + "mHostId = " + mHostId);
            }
        }
    }

    /**
     * A true value marks the call confirmed, which lifts the maxCallSeconds cap in the CallEvent
     * tick. It also promotes pendingState to currentState and starts the billing timer only if
     * none exists yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(CallConfirmedEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (isFinishing() || isDestroyed())) {
            return;
        }
        if (null != event && event.getValue()) {
            CallSession.callConfirmed = true;
            CallSession.currentState = CallSession.pendingState;
            if (CallSession.billingTimer == null) {
                CallSession.getInstance().startBillingTimer();
            }
        }

    }

    /**
     * Type 1 ends and closes the call. Type 3 carries elapsed milliseconds: 3725000 ms is at least
     * 3600000, so 3725 s is shown in hour format, while 125000 ms gives 125 s in minute format.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(CallEvent event) {
        Log.i(TAG, "CallEvent " + event.type + " callEvent time =" + event.time);
        if (event.type == 1) {
            endCall();
            finish();
        }
        //通话时间监听
        else if (event.type == 3) {
            long time = event.time;
            if (time >= 3600000)
                CallTimeHolder.durationText = StringUtil.formatHourTime((int) (time / 1000));
            else
                CallTimeHolder.durationText = StringUtil.formatMinuteTime((int) (time / 1000));
            topView.setCallStatus("通话时长:" + CallTimeHolder.durationText);
            // Until the call is confirmed (CallConfirmedEvent), it may only last maxCallSeconds.
            // With 45, the tick at time 45000 ms ends it through message 1 and closes the screen.
            if (!CallSession.callConfirmed && (time / 1000 >= maxCallSeconds)) {
                KLog.e(TAG, "TimerRunnable endcall timer = " + time / 1000);
                mHandler.sendEmptyMessage(1);
                CallSession.getInstance().stopCallTiming();
                CallSession.getInstance().release();
                finish();
            }

            /** 单次通话时长限制 **/
            if (callMode == 1 && time / 1000 >= maxCallTime) {
                Log.i(TAG, "超过最大单次通话时长： " + time);
                mHandler.sendEmptyMessage(2);
                CallSession.getInstance().stopCallTiming();
                CallSession.getInstance().release();
            }
        }
    }

    public static void logCallEvent(String event) {
    }

    /**
     * SDK resume is skipped while the float window holds the call. The current camera is enabled
     * on every resume, and a minimize left pending by tryMinimizeWindow completes here if overlay
     * permission is now granted; the pending flag is cleared either way.
     */
    @Override
    protected void onResume() {

        if (!CallSession.isFloating)
            ILVCallManager.getInstance().onResume();
        try {
            ILVCallManager.getInstance().enableCamera(ILVCallManager.getInstance().getCurCameraId(), true);
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
        WriteLogFileUtil.writeFileToSD(TAG, "onResume");

        try {
            if (pendingMinimize == 1) {
                /** ============= 视频缩小到悬浮窗 ============= **/
                if (FloatPermissionManager.getInstance().checkPermission(CallVideoActivity.this)) {
                    startFloatWindow();
                }
                pendingMinimize = 0;
            }
        }catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToastCenter("视频最小化不支持此设备");
        }
        super.onResume();
    }

    /**
     * SDK pause is skipped while floating, matching onResume.
     */
    @Override
    protected void onPause() {
        if (!CallSession.isFloating)
            ILVCallManager.getInstance().onPause();
        Log.i(TAG, "onPause");
        WriteLogFileUtil.writeFileToSD(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop");
        WriteLogFileUtil.writeFileToSD(TAG, "onStop");
        super.onStop();
    }

    /**
     * Undoes the setup. It posts CallFinishedEvent before leaving EventBus, stops sounds, clears
     * confirmation for a new non-floating call, cancels both timers, unregisters the receivers and
     * sensor, closes the gift popup, abandons audio focus and restores the original audio mode.
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        callAccepted = false;
        WriteLogFileUtil.writeFileToSD(TAG, "onDestroy");
        EventBus.getDefault().post(new CallFinishedEvent());
        EventBus.getDefault().unregister(this);
        CallManager.getInstance().stopSounds();
        // Only a fresh call that is not being minimized clears the confirmation flag.
        if (entryStatus == -1 && !CallSession.isFloating) {
            CallSession.callConfirmed = false;
        }
        micPermissionAsked = false;
        cameraPermissionAsked = false;
        callEstablished = false;

        ScreenWakeUtil.release();

        cancelHideTimer();
        cancelLoginWait();

        //取消监听
        unregisterHeadsetReceiver();

        //注销传感器
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

        // 礼物面板销毁
        if (giftsPopup != null) {
            giftsPopup.dissmiss();
        }

        unregisterMessageReceiver();
        WriteLogFileUtil.writeFileToSD(TAG, "onDestroy end");

        mAudioFocusListener=null;
        AudioFocusHelper.getInstance().abandonFocus();

        //还原之前状态
        KLog.d("AudioManagerOndestoryMode", "AudioManagerOndestoryMode" + audioManager.getMode());
        audioManager.setMode(originalAudioMode);

        // ServiceGuard is started again if it is not running once the call screen goes away.
        if (!ServiceGuard.isRunning(MiChatApplication.getContext())) {
            ServiceGuard.start(getApplicationContext());
        }
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.i(TAG, "accuracy = " + accuracy);
    }

    /**
     * values[0] is the proximity distance in centimeters. A reading of 1 or more wakes the screen
     * and below 1 sleeps it, so 0 turns the screen off and 5 turns it back on.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {// 这里可以测出距离
        Log.i(TAG, "onSensorChanged");
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            if (event.values[0] >= 1) {
                ScreenWakeUtil.wakeScreen(CallVideoActivity.this);
                Log.i(TAG, "onSensorChanged  leave");
            } else {
                ScreenWakeUtil.sleepScreen(CallVideoActivity.this);
                Log.i(TAG, "onSensorChanged  into");
            }
        }
    }

    /**
     * Sends a custom action message to hostId through a new conversation that replaces
     * conversation, so later quick replies go to that host. The send result is ignored.
     */
    public void sendCustomMessage(String hostId, int action, String desc) {
        Log.i(TAG, "sendCustomVideoMsg   UserAction = " + action + "  desc " + desc);
        conversation = new ChatService(hostId, TIMConversationType.C2C);
        CustomMessage message = new CustomMessage(action, desc);
        conversation.sendMessage(message, new ReqCallback() {
            @Override
            public void onSuccess(Object data) {
                ChatMessage chatMessage = (ChatMessage) data;
            }

            @Override
            public void onFail(int code, String desc) {
                //发送消息失败
            }
        });
    }

    /**
     * Restarts the auto-hide. The first tick comes at 100 ms and then every 1000 ms, so from 5 the
     * count reaches 0 on the fifth tick, about 4.1 s after the last touch, and the bars hide. It
     * is synchronized with cancelHideTimer and the tips event, so the counter and the timer field
     * change together.
     */
    public synchronized void startHideTimer() {
        cancelHideTimer();
        touchTimer = new Timer();
        touchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Under the same lock as the main thread's restarts and additions, so none of them
                // is lost and a tick cannot cancel a timer that a touch has just started.
                synchronized (CallVideoActivity.this) {
                    touchHideCountdown--;
                    Log.i(TAG, "屏幕触摸 = " + touchHideCountdown);
                    // At zero the timer cancels itself, which also resets the count, and hides the
                    // bars. The next touch starts a new timer.
                    if (touchHideCountdown <= 0) {
                        cancelHideTimer();
                        setControlsHidden(true);
                    }
                }
            }
        }, 100, 1000);
    }

    /**
     * Stops the running timer and resets the countdown to touchHideSeconds. With no timer running
     * it changes nothing, including the countdown.
     */
    public synchronized void cancelHideTimer() {
        try {
            if (touchTimer != null) {
                touchTimer.cancel();
                touchTimer = null;
                touchHideCountdown = touchHideSeconds;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls the login flag once a second from 100 ms on. While loginWaitSeconds is above 0, a
     * finished login posts code 5 to dial; when it reaches 0 the wait stops and code 6 shows the
     * error dialog. From 8, the seventh tick at about 6.1 s is the last that can dial, and the
     * eighth at about 7.1 s gives up.
     */
    public void startLoginWait() {
        cancelLoginWait();
        loginTimer = new Timer();
        loginTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                loginWaitSeconds--;
                Log.i(TAG, "waitLoginIMTimeout = " + loginWaitSeconds + " isLoginOk = " + MiChatApplication.isLoginOk);
                if (loginWaitSeconds > 0 && MiChatApplication.isLoginOk) {
                    mHandler.sendEmptyMessage(msgStartCall);
                    cancelLoginWait();
                }
                if (loginWaitSeconds <= 0) {
                    cancelLoginWait();
                    mHandler.sendEmptyMessage(6);
                }
            }
        }, 100, 1000);
    }

    /**
     * Message codes for mHandler, posted from timers and delayed runnables; codes 1, 2 and 6 are
     * used as plain numbers.
     */
    private final int msgEndCall = 3;
    private final int msgInitAvView = 4;
    private final int msgStartCall = 5;
    /**
     * Runs on the main thread because it is created during construction. Timer threads post here
     * instead of touching views. Codes: 1 ends through CallManager.endCall, 3 ends the call, 4 binds the AV
     * view, 5 places the outgoing call, 6 shows the login-failure dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Code 1 ends through CallManager with true instead of this screen's endCall;
                    // the CallEvent tick that posts it finishes the screen itself.
                    CallManager.getInstance().endCall(mCallId, true);
                    break;
                // Code 2 comes from the single-call length limit in the CallEvent tick and ends
                // through endCall.
                case 2:
                    endCall();
                    break;
                case msgEndCall: {
                    endCall();
                    break;
                }
                case msgInitAvView:
                    avRootView.setAutoOrientation(false);
                    ILVCallManager.getInstance().initAvView(avRootView);
                    break;
                case msgStartCall:
                    initiateCall();
                    break;
                case 6:
                    //login fail
                    Log.i(TAG, "callErrorTips");
                    showErrorDialog(CallVideoActivity.this, "系统提示", "网络异常，请稍后再拨!");
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    /**
     * Single-button dialog whose button closes it and ends the call. It is shown when the login
     * wait runs out.
     */
    void showErrorDialog(final Context context, final String title, final String msg) {
        new OnlyButtonDialog(context, R.style.CustomOnlyButtonDialog, msg, new OnlyButtonDialog.OnButtonClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                endCall();
            }
        }).setTitle(title).setMessage(msg).show();
    }

    /**
     * Stops the login timer and resets the wait to 8 seconds, so a later startLoginWait counts the
     * full time.
     */
    public void cancelLoginWait() {
        try {
            if (loginTimer != null) {
                loginTimer.cancel();
                loginWaitSeconds = 8;
                loginTimer = null;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hangs up through CallManager without calling finish here.
     */
    @Override
    public void onBackPressed() {
        // 返回键直接挂断
        CallManager.getInstance().hangUp(mCallId);
    }
    /**
     * Ends the call when the broadcast's userId extra equals mHostId: rejects through CallManager,
     * stops timing and closes. A missing or different userId is ignored.
     */
    public class MessageChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            WriteLogFileUtil.writeFileToSD(TAG, "MessageChangeReceiver");
            String userId = intent.getStringExtra("userId");
            intent.getStringExtra("callId");
            if (userId != null && userId.equals(mHostId)) {
                WriteLogFileUtil.writeFileToSD(TAG, "MessageChangeReceiver mHostId = " + mHostId);
                CallManager.getInstance().rejectCall(mCallId);
                CallSession.getInstance().stopCallTiming();
                finish();

            }

            Log.i(TAG, "onReceive boardcast");
        }

    }

}
