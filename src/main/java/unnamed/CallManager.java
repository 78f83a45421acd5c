/*
 * Drives audio and video calls through the call SDK as a single lazily created instance. initSdk
 * sets up the SDK, login goes through iLiveLogin, and init registers the incoming-call listener
 * and this object as call listener; only then can makeCall (caller) or acceptCall (callee) run.
 * Those methods and the incoming listener fill the shared fields callId, callType and friendid,
 * which the SDK callbacks later read to start the heartbeat service, report records and tear down.
 * Progress reaches the UI as CallStatusEvent on EventBus: 3 established, 4 ended, 5 mic change, 6
 * accept failed. MiChatApplication.callStatus holds 0 idle, 1 incoming audio or any outgoing call,
 * 2 incoming video.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.entity.CallHeart;
import com.mm.michat.chat.bean.CallSystemTipsBean;
import com.mm.michat.chat.bean.CallUserListBean;
import com.mm.michat.chat.model.AcceptCallNoUnread;
import com.mm.michat.chat.service.CallHeartService;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.call.CallIntentManager;
import com.mm.michat.chat.ExCallOption.ExCallOption;
import com.mm.michat.login.entity.UserSession;
import com.tencent.av.sdk.AVView;
import com.tencent.callsdk.ILVBCallMemberListener;
import com.tencent.callsdk.ILVCallConfig;
import com.tencent.callsdk.ILVCallListener;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.callsdk.ILVCallOption;
import com.tencent.callsdk.ILVIncomingListener;
import com.tencent.callsdk.ILVIncomingNotification;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import com.mm.framework.klog.KLog;
import com.mm.michat.utils.WriteLogFileUtil;
import org.greenrobot.eventbus.EventBus;

public class CallManager implements ILVBCallMemberListener, ILVCallListener {
    private static String TAG = CallManager.class.getSimpleName();
    private static CallManager instance = null;
    private String friendid = "";
    private String hostId = "";
    /**
     * Id of the call this manager tracks; 0 until the incoming listener or makeCall sets it.
     * endCall and rejectCall act only while it is positive, and onCallEnd tears down only for an
     * id equal to it.
     */
    private int callId = 0;
    private int callType;
    Context context;
    SoundPool calledSoundPool;
    SoundPool waitSoundPool;
    /**
     * Stream ids returned by SoundPool.play, kept so stopSounds can stop the looping tones; the
     * start value 1 is used until a tone has been played.
     */
    int waitStreamId = 1, calledStreamId = 1;
    /**
     * Delay in milliseconds before the end and accept-failed events are posted.
     */
    private int delayMillis = 200;
    /**
     * Set by onException; nothing in this class clears it.
     */
    public static boolean hasException = false;
    private ILVIncomingListener incomingListener;
    private int callMode = -1;//0是被叫,1是主叫
    /**
     * Set by hangUp and cleared in onCallEnd.
     */
    private boolean endFlag = false;


    private float beautyValue;
    private float whiteningValue;


    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    /**
     * Must run before init and any call: it starts the SDK with fixed numeric arguments and a call
     * config with timeout 50 and auto-busy on, then marks the AV layer ready in CallSdkState.
     */
    public void initSdk(Context context) {
        ILiveSDK.getInstance().initSdk(context, 1400037725, 14619);
        ILVCallConfig config = new ILVCallConfig()
                .setTimeOut(50)
                .setAutoBusy(true);
        ILVCallManager.getInstance().init(config);
        CallSdkState.avReady = true;
    }

    /**
     * With a null id or sig nothing is sent and the callback is never run.
     */
    public static void iLiveLogin(String id, String sig, ILiveCallBack callBack) {
        if (id != null && sig != null)
            ILiveLoginManager.getInstance().iLiveLogin(id, sig, callBack);
    }

    public void init(Context context) {
        // Marks the app idle before the listeners are registered, so the first incoming call is
        // not answered busy.
        MiChatApplication.callStatus = 0;
        this.context = context;
        // Each pool plays one stream on the voice-call channel; a load failure is swallowed, and
        // later play and stop calls catch their own exceptions.
        try {
            waitSoundPool = new SoundPool(1, AudioManager.STREAM_VOICE_CALL, 0);
            calledSoundPool = new SoundPool(1, AudioManager.STREAM_VOICE_CALL, 0);
            waitSoundPool.load(context, R.raw.call_wait, 1);
            calledSoundPool.load(context, R.raw.called_wait, 1);
        } catch (Exception e) {

        }

        // Drops the listener from an earlier init so one incoming call is not handled twice.
        if (incomingListener != null) {
            ILVCallManager.getInstance().removeIncomingListener(incomingListener);
        }
        incomingListener = new ILVIncomingListener() {//初始化接收来电

            @Override
            public void onNewIncomingCall(int callId, int callType, ILVIncomingNotification notificaton) {     // 来电通知

                Log.e(TAG, "时间戳 = " + notificaton.getTimeStamp() + " call_status = "+MiChatApplication.callStatus);
                Log.e(TAG, "callId = " + callId + "  userId " + notificaton.getSponsorId());

                WriteLogFileUtil.writeFileToSD("ILiveSDKManager", "callId = " + callId + "  userId " + notificaton.getSponsorId());

                // Every notification is saved and added to callUserList before the busy check, so
                // calls answered busy are still recorded.
                CallStateHelper.saveIncomingCall(callType, System.currentTimeMillis(), callId, notificaton.getSponsorId(), notificaton.getUserInfo());

                if (notificaton != null) {
                    CallUserListBean bean = new CallUserListBean();
                    bean.setCallId(callId);
                    bean.setUserId(notificaton.getSponsorId());
                    MiChatApplication.callUserList.add(bean);

                    // A call is already in progress. A different callId gets a busy response, and
                    // a repeat notice for the tracked callId is dropped; both paths return without
                    // ringing. E.g. with tracked id 7, a new call 8 arriving while callStatus is 1
                    // is answered busy.
                    if (MiChatApplication.callStatus != 0) {
                        if (CallManager.this.callId != callId) {
                            ILVCallManager.getInstance().responseLineBusy(callId);
                        }
                        return;
                    }
                    MiChatApplication.callerId = notificaton.getSponsorId();
                    // Set only after the busy check, so a call answered busy leaves the session of
                    // the call in progress as it is.
                    CallSession.callId = callId;
                    CallSession.callType = callType;
                    CallSession.notification = notificaton;
                    //弹出被叫界面
                    if (1 == callType) {
                        CallIntentManager.acceptCallAudio(MiChatApplication.getInstance(), callId, notificaton);
                        MiChatApplication.callStatus = 1;
                    } else {
                        VideoCallHelper.prepare();
                        CallSession.videoState = 0;
                        CallIntentManager.acceptCallVideo(MiChatApplication.getInstance(), callId, notificaton);
                        MiChatApplication.callStatus = 2;
                    }
                }

                // Tracks the ringing call so that acceptCall, rejectCall and onCallEnd act on it.
                CallManager.this.callId = callId;
                int vibrate = PreferenceStore.getInt(PreferenceStore.KEY_VIBRATE);
                // Vibration and ring each follow a stored preference and run only when it equals
                // 1.
                if (vibrate == 1) {
                    VibratorHelper.vibrate(true);
                }
                int bellring = PreferenceStore.getInt(PreferenceStore.KEY_RING);
                if (bellring == 1) {
                    try {
                        // Loop -1 repeats the ring until stopSounds runs on establish, on end or
                        // in endCall.
                        calledStreamId = calledSoundPool.play(1, 1, 1, 1, -1, 1f);
                    } catch (Exception e) {
                    }
                }
            }
        };
        ILVCallManager.getInstance().addCallListener(this);
        ILVCallManager.getInstance().addIncomingListener(incomingListener);
    }

    /**
     * Posts status 3 and records the id, then silences ring and vibration. It then starts the
     * heartbeat, which reads callId, callType and friendid, so those must already be set.
     */
    @Override
    public void onCallEstablish(int callId) {
        WriteLogFileUtil.writeFileToSD(TAG, "onCallEstablish callId = " + callId);
        CallStatusEvent event = new CallStatusEvent();
        event.status = 3;
        event.callid = callId;
        this.callId = callId;
        // Posted at once, unlike the delayed end event.
        EventBus.getDefault().post(event);
        stopSounds();
                VibratorHelper.stop();
        // 启动心跳服务
        startCallHeart();
        AcceptCallNoUnread.isAcceptOrReject = true;
        CallStateHelper.refreshCallState();
    }

    public void stopSounds() {
        try {
            waitSoundPool.stop(waitStreamId);
            calledSoundPool.stop(calledStreamId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only for the tracked callId is status 4 posted (after delayMillis) and are the app status,
     * sounds, heartbeat and SDK call state reset. For any id, the unread marker is stamped with
     * the time in seconds and with friendid.
     */
    @Override
    public void onCallEnd(int callId, int endResult, String endInfo) {
        WriteLogFileUtil.writeFileToSD(TAG, "onCallEnd->id: " + callId + "|" + endResult + "|" + endInfo);
        KLog.e(TAG, " mCallId = " + callId + " endResult = " + endResult + " endInfo = " + endInfo);

        hostId = "";
        final CallStatusEvent event = new CallStatusEvent();
        event.status = 4;
        event.callid = callId;
        event.endResult = endResult;
        // Only the caller reports a record: code 1000 for a video call (callType 2), 1001
        // otherwise.
        if (callMode == 1 && callId == this.callId) {//主叫
            if (callType == 2) {
                CallRecordReporter.report(friendid, callMode, callId, endResult, CallMessageTypes.MSG_CODE_1000, CallRecordReporter.mode, endInfo);
            } else {
                CallRecordReporter.report(friendid, callMode, callId, endResult, CallMessageTypes.MSG_CODE_1001, CallRecordReporter.mode, endInfo);
            }
        }
        if (callId == this.callId) {
            WriteLogFileUtil.writeFileToSD(TAG, "callId  ==  cutcallid");
            // new Handler() binds to the calling thread's Looper, so this callback needs to run on
            // a thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(event);
                    WriteLogFileUtil.writeFileToSD(TAG, "55555555");
                }
            }, delayMillis);
            MiChatApplication.callStatus = 0;
            MiChatApplication.currentCallPeer = "";
            MiChatActivity.callEndCode = CallMessageTypes.MSG_CODE_1000;
            stopSounds();
                        VibratorHelper.stop();
            //停止心跳服务
            stopCallHeart();
            // Clears the caller/callee mode and hangUp's flag so the next call starts fresh.
            callMode = -1;
            endFlag = false;
            resetCallState();
            WriteLogFileUtil.writeFileToSD(TAG, "onCallEnd 4444444444");
        }
        AcceptCallNoUnread.time = System.currentTimeMillis() / 1000;
        AcceptCallNoUnread.userId = friendid;
        CallStateHelper.refreshCallState();
    }


    /**
     * Needs callId > 0, which the incoming listener sets, and a non-empty hostid; otherwise it
     * only logs. For video, the beauty and whitening values are applied once the view request
     * completes, and only when the user's sex is "2".
     */
    public void acceptCall(int acceptStatus, String hostid, int calltype, final float beautyValue, final float whiteningValue) {
        // Mode and type are stored even when the checks below fail.
        callMode = 0;
        callType = calltype;
        if (callId > 0 && hostid != null && !hostid.equals("")) {
            this.friendid = hostid;
            // Joins as the callee with IM support off, heartbeat interval 0 and role zhubo; this
            // object is the member listener.
            ILVCallOption option = (ILVCallOption) new ILVCallOption(hostid).callTips("情侣 来电")
                    .setMemberListener(this)
                    .imsupport(false)
                    .heartBeatInterval(0)
                    .setCallType(calltype)
                    .setOnlineCall(false)
                    .controlRole("zhubo");
            if (calltype == 2) {
                option.setRequestViewLisenter(new ILiveRoomOption.onRequestViewListener() {
                    @Override
                    public void onComplete(String[] strings, AVView[] avViews, int renderId, int streamId, String logInfo) {
                        KLog.d("option--acceptCall-------errMsg" + logInfo);
                        String sex = UserSession.getUserSex();
                        if (sex != null && sex.equals("2")) {
                            // do beautify job
                            ILiveSDK.getInstance().getAvVideoCtrl().inputBeautyParam(beautyValue);
                            ILiveSDK.getInstance().getAvVideoCtrl().inputWhiteningParam(whiteningValue);
                        }
                    }
                });
            }
            int accpet_no = 0;
            try {
                // A result of 0 means accepted and nothing more happens here. Any other result
                // posts status 6 with callid 0 after delayMillis and stops vibration. An exception
                // leaves accpet_no at 0, so nothing is posted.
                accpet_no = ILVCallManager.getInstance().acceptCall(callId, option);
                if (accpet_no == 0) {
                } else {
                    final CallStatusEvent event2 = new CallStatusEvent();
                    event2.status = 6;
                    event2.callid = 0;
                    event2.endResult = 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(event2);
                            VibratorHelper.stop();
                        }
                    }, delayMillis);
                }
            } catch (Exception e) {

            }
            KLog.e(TAG, "acceptCall mHostId = " + hostid + " mCallId = " + callId + " accpet_no = " + accpet_no);

            WriteLogFileUtil.writeFileToSD(TAG, "acceptCall mHostId = " + hostid + " mCallId = " + callId + " accpet_no = " + accpet_no);

        } else {
            KLog.e(TAG, " start empty acceptCall mHostId = " + hostid + " mCallId = " + callId);
            WriteLogFileUtil.writeFileToSD(TAG, "start empty  acceptCall mHostId = " + hostid + " mCallId = " + callId);
        }
    }

    /**
     * endFlag is set after endCall returns; onCallEnd clears it.
     */
    public void hangUp(int callId) {
        endCall(callId, false);
        endFlag = true;
    }

    /**
     * Destroys the SDK call manager state and clears the session, the tips, call user and record
     * lists, and the caller id; onCallEnd calls this for the tracked call.
     */
    void resetCallState() {
        ILVCallManager.getInstance().onDestory();
        CallSession.getInstance().resetParam();
        if (CallSystemTipsBean.tips != null)
            CallSystemTipsBean.tips.clear();
        if (MiChatApplication.callUserList != null)
            MiChatApplication.callUserList.clear();
        if (MiChatApplication.callRecordList != null)
            MiChatApplication.callRecordList.clear();
        MiChatApplication.callerId = "";
    }

    /**
     * Resets the status and stops heartbeat, tones and vibration before asking the SDK to end the
     * tracked call; with no positive tracked id it only logs.
     */
    public void endCall(int callId, boolean reinit) {
        MiChatApplication.callStatus = 0;
        hostId = "";
        stopCallHeart();
        stopSounds();
        VibratorHelper.stop();
        // 挂断的是当前记录的通话
        if (this.callId <= 0) {
            KLog.e(TAG, " start empty endCall  mCallId = " + this.callId);
            WriteLogFileUtil.writeFileToSD(TAG, "start empty  endCall  mCallId = " + this.callId);
        } else {
            ILVCallManager.getInstance().endCall(this.callId);
            KLog.e(TAG, " endCall  mCallId = " + this.callId);
            WriteLogFileUtil.writeFileToSD(TAG, "endCall = " + this.callId);
        }


    }

    /**
     * Unlike endCall, it resets callStatus but does not itself stop tones, vibration or the
     * heartbeat.
     */
    public void rejectCall(int callId) {
        MiChatApplication.callStatus = 0;
        // 拒绝的是当前记录的通话
        if (this.callId <= 0) {
            KLog.e(TAG, " start empty rejectCall  mCallId = " + this.callId);
            WriteLogFileUtil.writeFileToSD(TAG, "start empty  rejectCall  mCallId = " + this.callId);
        } else {
            ILVCallManager.getInstance().rejectCall(this.callId);
            WriteLogFileUtil.writeFileToSD(TAG, "rejectCall = " + this.callId);
        }

    }

    /**
     * @param audioManager
     * @param mHostId
     * @param callType
     * @param beautyValue
     * @param whiteningValue
     * @return callId
     */
    public int makeCall(final AudioManager audioManager, final String mHostId, int callType, final float beautyValue, final float whiteningValue) {
        // Returned unchanged when mHostId is null or empty, so -1 tells the caller that no call
        // was placed.
        int mCallId = -1;
        this.hostId = mHostId;
        this.callType = callType;
        callMode = 1;
        this.beautyValue = beautyValue;
        this.whiteningValue = whiteningValue;
        if (mHostId != null && !mHostId.equals("")) {
            friendid = mHostId;
            // Outgoing calls set callStatus 1 whatever their type, so other incoming calls get a
            // busy response meanwhile.
            MiChatApplication.callStatus = 1;
            WriteLogFileUtil.writeFileToSD(TAG, "sendCall mHostId " + mHostId);
            // The custom parameter carries the userinfobysendcall preference string, or an empty
            // string if it is unset.
            ILVCallOption option = (ILVCallOption) new ExCallOption(mHostId)
                    .setMemberListener(this)
                    .customParam(new PreferenceStore("michat_systemsetting").getString("userinfobysendcall", ""))
                    .setCallType(callType)
                    .imsupport(false)
                    .heartBeatInterval(0)
                    .setOnlineCall(false)
                    .controlRole("zhubo");
            if (callType == 2) {
                // Beauty and whitening apply only after the video view request completes and only
                // for sex "2", as in acceptCall.
                option.setRequestViewLisenter(new ILiveRoomOption.onRequestViewListener() {
                    @Override
                    public void onComplete(String[] strings, AVView[] avViews, int renderId, int streamId, String logInfo) {

                        String sex = UserSession.getUserSex();
                        if (sex != null && sex.equals("2")) {
                            // do beautify job
                            ILiveSDK.getInstance().getAvVideoCtrl().inputBeautyParam(beautyValue);
                            ILiveSDK.getInstance().getAvVideoCtrl().inputWhiteningParam(whiteningValue);
                        }
                        KLog.d("option--acceptCall-------errMsg" + logInfo);
                    }
                });
            }

            int bellring = PreferenceStore.getInt(PreferenceStore.KEY_RING);
            if (bellring == 1) {
                try {
                    // The wait tone starts before dialing and keeps looping until onCallEstablish,
                    // onCallEnd or endCall stops it.
                    waitStreamId = waitSoundPool.play(1, 1, 1, 1, -1, 1f);
                } catch (Exception e) {
                    WriteLogFileUtil.writeFileToSD(TAG, "makeCallSoundPool error---play--465");
                    e.printStackTrace();
                }
            }

            try {
                callId = ILVCallManager.getInstance().makeCall(mHostId, option);
            } catch (Exception e) {
            }
            // The SDK's id becomes the tracked callId that endCall and onCallEnd use.
            mCallId = callId;
        } else {
            KLog.e(TAG, " start empty makeCall  mHostId = " + mHostId);
            WriteLogFileUtil.writeFileToSD(TAG, "start empty  makeCall  mHostId = " + mHostId);
        }
        return mCallId;
    }

    /**
     * 切换扬声器/听筒
     */
    public void setAudioRoute(AudioManager audioManager, boolean speaker, boolean judge) {
        // With judge, the mode and routing come from four stored preferences. A route of 0 uses
        // setSpeakerphoneOn, and any other value forces routing through setForceUse(0, 1) for
        // speaker or (0, 0) for earpiece. The mode is set only when it differs. Without judge,
        // only the speakerphone flag changes.
        if (judge) {
            int speakerMode = PreferenceStore.getInt(PreferenceStore.KEY_SPEAKER_MODE);
            int speakerRoute = PreferenceStore.getInt(PreferenceStore.KEY_SPEAKER_ROUTE);
            int earpieceMode = PreferenceStore.getInt(PreferenceStore.KEY_EARPIECE_MODE);
            int earpieceRoute = PreferenceStore.getInt(PreferenceStore.KEY_EARPIECE_ROUTE);
            if (speaker) {
                if (audioManager.getMode() != speakerMode) {
                    audioManager.setMode(speakerMode);
                }
                if (speakerRoute == 0) {
                    audioManager.setSpeakerphoneOn(true);
                } else {
                    setForceUse(0, 1);
                }
            } else {
                if (audioManager.getMode() != earpieceMode) {
                    audioManager.setMode(earpieceMode);
                }
                if (earpieceRoute == 0) {
                    audioManager.setSpeakerphoneOn(false);
                } else {
                    setForceUse(0, 0);
                }
            }
        } else {
            if (speaker) {
                audioManager.setSpeakerphoneOn(true);
            } else {
                audioManager.setSpeakerphoneOn(false);
            }
        }
    }

    /**
     * Calls the hidden static AudioSystem.setForceUse by reflection. It returns false when the
     * class or method cannot be found or the invoke throws, and true otherwise.
     */
    public static boolean setForceUse(int use, int option) {
        boolean isSuccess = true;
        Class audioSystemClass = null;
        try {
            audioSystemClass = Class.forName("android.media.AudioSystem");
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
            return false;
        }
        Method setForceUse_method = null;
        try {
            setForceUse_method = audioSystemClass.getMethod("setForceUse", Integer.TYPE, Integer.TYPE);
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        }
        try {
            setForceUse_method.invoke(null, use, option);
        } catch (IllegalArgumentException e) {
            isSuccess = false;
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            isSuccess = false;
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public void onCameraEvent(String identifier, boolean bEnable) {
        KLog.e(TAG, "[" + identifier + "] " + (bEnable ? "open" : "close") + " camera");
        WriteLogFileUtil.writeFileToSD(TAG, "onCameraEvent bEnable = " + bEnable);
    }

    /**
     * Forwards every mic change as status 5 carrying the new state.
     */
    @Override
    public void onMicEvent(String identifier, boolean bEnable) {
        KLog.e(TAG, "[" + identifier + "] " + (bEnable ? "open" : "close") + " mic");
        WriteLogFileUtil.writeFileToSD(TAG, " onMicEvent bEnable = " + bEnable);
        CallStatusEvent event = new CallStatusEvent();
        event.status = 5;
        event.micEnabled = bEnable;
        EventBus.getDefault().post(event);
    }

    /**
     * Any SDK exception sets hasException and hangs up the tracked call through hangUp.
     */
    @Override
    public void onException(int module, int errCode, String errMsg) {
        Log.d(TAG, "onException errCode = " + errCode + " errMsg= " + errMsg);
        WriteLogFileUtil.writeFileToSD(TAG, "onException errCode = " + errCode + " errMsg=" + errMsg);
        hasException = true;
        hangUp(callId);
    }

    /**
     * Reads callId, callType and friendid, so these must be set first (makeCall or acceptCall).
     */
    void startCallHeart() {
        Intent intent = new Intent(MiChatApplication.getInstance(), CallHeartService.class);
        CallHeart callHeart = new CallHeart();
        callHeart.AVRoomID = callId;
        callHeart.CallType = callType;
        callHeart.friendid = friendid;
        // The heartbeat targets only the peer, friendid.
        callHeart.Targets.add(friendid);
        intent.putExtra(CallHeartService.EXTRA_CALL_HEART, callHeart);
        MiChatApplication.getInstance().startService(intent);
    }

    /**
     * endCall and onCallEnd both call this, so it can run twice for one call. Exceptions are
     * ignored.
     */
    void stopCallHeart() {
        try {
            MiChatApplication.getInstance().stopService(new Intent(MiChatApplication.getInstance(), CallHeartService.class));
        } catch (Exception e) {
        }
    }
}
