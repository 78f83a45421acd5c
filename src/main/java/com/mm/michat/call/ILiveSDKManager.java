/*
 * Wraps the live call SDK in one shared instance that places, accepts, ends and rejects one-to-one
 * audio or video calls and turns SDK callbacks into TIMCallStateEvent posts on EventBus. init must
 * run first: it starts the SDK and builds the incoming-call listener, and initCallSDK then
 * registers that listener together with this object as the call listener. The id of the call being
 * handled is kept in cutcallid, which the incoming listener or makeCall sets. acceptCall, endCall
 * and rejectCall act on that id, and onCallEnd resets state only for it. Call state is shared with
 * the rest of the app through MiChatApplication.call_status, where 0 means idle.
 */
package com.mm.michat.call;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.mm.framework.klog.KLog;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.app.event.OfflineRecCall;
import com.mm.michat.call.event.TIMCallStateEvent;
import com.mm.michat.chat.ExCallOption.ExCallOption;
import com.mm.michat.chat.bean.CallUserListBean;
import com.mm.michat.chat.service.CallHeartService;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.common.control.ImManager;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.utils.MyVibrator;
import com.mm.michat.utils.PlayMedia;
import com.mm.michat.utils.SPUtil;
import com.mm.michat.utils.ScreenManagerUtil;
import com.mm.michat.utils.WriteLogFileUtil;
import com.mm.michat.utils.sendCustomCallRecordUtils;
import com.mm.qcloud.tlslib.service.TlsBusiness;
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

import org.greenrobot.eventbus.EventBus;

public class ILiveSDKManager implements ILVCallListener, ILVBCallMemberListener {
    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the call
     * fields below.
     */
    private static ILiveSDKManager liveSDK = null;
    private static String TAG = ILiveSDKManager.class.getSimpleName();
    private String friendid = "";//对方ID
    private float callWhitening_progress;// 美白参数
    private float callbeauty_progress;// 美颜参数
    private String calluser = "";
    /**
     * Every accept, end and reject goes to the SDK with this value. onCallEnd compares the ended
     * id with it to decide whether to reset shared state.
     */
    private int cutcallid = 0;// 记录当前发起电话id 或 接听电话id
    private int calltype;
    /**
     * Delay in milliseconds before the end and accept-failure events are posted through a Handler.
     */
    private int EVNET_BUS_SEND_DELAY = 200;
    /**
     * Also -1 when no call is tracked; onCallEnd restores -1 once the tracked call ends.
     */
    private int isCalled = -1;//1发起的电话 0接通的电话
    /**
     * Set true by endCall(int) after a local hang-up and cleared when the tracked call ends.
     */
    private boolean callHungup = false;


    public static ILiveSDKManager getInstance() {
        if (liveSDK == null) {
            liveSDK = new ILiveSDKManager();
        }
        return liveSDK;
    }

    Context context;

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // Marks the app idle so the incoming listener will not answer the first call as busy.
        MiChatApplication.call_status = 0;
        this.context = context;
        // The SDK has to be initialised before initCallSDK registers call listeners with the call
        // manager.
        ILiveSDK.getInstance().initSdk(context, 1400037725, 14619);//初始化

        newincominglisten = new ILVIncomingListener() {//	当前无通话且当前用户不是被邀请者时有新的请求通知
            @Override
            public void onNewIncomingCall(int callId, int callType, ILVIncomingNotification notification) {
                //收到新来电，但不一定是离线推送
                Log.i(TAG, "时间戳 = " + notification.getTimeStamp() + " call_status = " + MiChatApplication.call_status);
                WriteLogFileUtil.writeFileToSD("ILiveSDKManager", "callId = " + callId + "  userId " + notification.getSponsorId());
                // Each call handled here is added to callUserListBean before the busy check, so
                // calls rejected as busy are listed too.
                if (OfflineRecCall.initFlag) {//判断是离线推送没有？
                    if (notification != null) {
                        CallUserListBean caller = new CallUserListBean();
                        caller.setCallId(callId);
                        caller.setUserId(notification.getSponsorId());
                        MiChatApplication.callUserListBean.add(caller);
                        // A call that arrives during another call is answered busy and the method
                        // returns early. cutcallid, the ringtone and the screen are then left as
                        // they are, and the current call stays tracked.
                        if (MiChatApplication.call_status != 0) {
                            ILVCallManager.getInstance().responseLineBusy(callId);
                            return;
                        }
                        // Type 1 opens the audio answer screen and sets status 1; any other type
                        // opens the video screen and sets status 2. Example: call 55 of type 2
                        // arriving while idle gives call_status 2, cutcallid 55 and the caller
                        // ringtone restarted.
                        if (1 == callType) {
                            CallIntentManager.acceptCallAudio(MiChatApplication.getContext(), callId, notification);
                            MiChatApplication.call_status = 1;
                        } else {
                            CallIntentManager.acceptCallVideo(MiChatApplication.getContext(), callId, notification);
                            MiChatApplication.call_status = 2;
                        }
                    }
                    cutcallid = callId;
                    PlayMedia.stop();
                    PlayMedia.play(PlayMedia.CALLER_FILE_NAME);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!OfflineRecCall.initFlag && OfflineRecCall.recEndCallFlag) {
                            }
                        }
                    }, OfflineRecCall.appLunchTime);
                }
                // Reached only when the call was not rejected as busy, and the screen is woken and
                // unlocked.
                ScreenManagerUtil.onScreen();
                ScreenManagerUtil.unlockScreen();
            }
        };


        initCallSDK();


    }


    /**
     * Built in init; initCallSDK registers this same instance and ReinitCallSDK removes it, so add
     * and remove match.
     */
    private ILVIncomingListener newincominglisten;

    /**
     * 重新初始化
     */
    public void ReinitCallSDK() {
        // Renews the login state, then blocks the calling thread for 20 seconds before
        // re-registering listeners.
        TlsBusiness.init(MiChatApplication.getContext());
        ImManager.getInstance().LogToIM();
        try {
            Thread.sleep(20000);
        } catch (Exception e) {
        }

        // Removing both listeners before initCallSDK adds them again keeps each one registered
        // only once.
        ILVCallManager.getInstance().removeCallListener(this);
        ILVCallManager.getInstance().removeIncomingListener(newincominglisten);

        initCallSDK();
    }

    /**
     * @方法说明:电话初始化  //setTimeOut设置呼叫超时时间      setAutoBusy设置自动忙线
     * @方法名称:initCallSDK
     */
    public void initCallSDK() {
        // Calls time out after 50 and calls that arrive during a call are answered busy
        // automatically.
        ILVCallConfig config = new ILVCallConfig().setTimeOut(50).setAutoBusy(true);
        ILVCallManager.getInstance().init(config);
        ILVCallManager.getInstance().addCallListener(this);
        ILVCallManager.getInstance().addIncomingListener(newincominglisten);
    }


    /**
     * If either argument is null no login is attempted and the callback is never called.
     */
    public static void iLiveLogin(String identify, String userSig, ILiveCallBack callBack) {
        if (identify != null && userSig != null) {
            ILiveLoginManager.getInstance().iLiveLogin(identify, userSig, callBack);//登录

        }
    }


    @Override
    public void onCallEstablish(int callId) {
        WriteLogFileUtil.writeFileToSD(TAG,"onCallEstablish callId = "+callId);

        // Status 3 tells the UI the call is connected. The ringtone and vibration stop, and the
        // heartbeat service starts for friendid.
        TIMCallStateEvent callstateing =new TIMCallStateEvent();
        callstateing.status = 3;
        callstateing.callid = callId;
        EventBus.getDefault().post(callstateing);
        PlayMedia.stop();
        MyVibrator.stopVibrator();
        startHeartService();

    }

    @Override
    public void onCallEnd(int callId, final int endResult, String endInfo) {

        WriteLogFileUtil.writeFileToSD(TAG, "onCallEnd->id: " + callId + "|" + endResult + "|" + endInfo);
        if (endInfo.startsWith("join")) {
        }
        // Cleared for any ended call, tracked or not.
        calluser = "";
        //发通话消息
        final TIMCallStateEvent callstateclose = new TIMCallStateEvent();
        callstateclose.status = 4;
        callstateclose.callid = callId;
        callstateclose.endResult = endResult;

        // A call record is sent only for the tracked call this side placed, not for another call
        // such as one answered busy. Type 2 is sent with code 1000 and any other type with 1001;
        // calltype is set only by makeCall.
        if (isCalled  == 1 && callId == cutcallid){
            if (calltype == 2){
                //发视频通话 挂断消息
                sendCustomCallRecordUtils.onRemoteCallEnd(friendid,isCalled,callId,endResult,1000,sendCustomCallRecordUtils.mode);
            }else{
                //发语音通话 挂断消息
                sendCustomCallRecordUtils.onRemoteCallEnd(friendid,isCalled,callId,endResult,1001,sendCustomCallRecordUtils.mode);
            }
        }

        // Shared state resets at once, but the status 4 event is posted 200 ms later on the thread
        // that created the Handler. When some other call ends, for example a second caller
        // answered busy, the current call's state is kept.
        if(callId == cutcallid){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    EventBus.getDefault().post(callstateclose);
                    MyVibrator.stopVibrator();

                }
            }, EVNET_BUS_SEND_DELAY);

            MiChatApplication.call_status = 0;
            // Recorded as 1000 whatever endResult was.
            MiChatActivity.callEndCode = 1000;

            PlayMedia.stop();
            MyVibrator.stopVibrator();
            stopHeartService();
            isCalled = -1;
            callHungup = false;
        }
    }


    //电话

    /**
     * @方法说明:电话的接听
     * @方法名称:acceptCall
     */
    public void acceptCall(int callid,String hostId,int mCallType,float beauty_progress
            ,float Whitening_progress) {
        // Marks the tracked call as an accepted one, so onCallEnd sends no call record for it.
        isCalled = 0;
        int accpet_no = 0;
        // Needs a call id from the incoming listener and a non-empty host id. Otherwise the method
        // only logs, and isCalled stays 0.
        if(cutcallid > 0 && hostId != null && !hostId.equals("")  ){ //做空判断
            friendid = hostId;
            ILVCallOption option = new ILVCallOption(hostId).callTips("情侣 来电").setMemberListener(this).setCallType(mCallType);

            // For video calls, once the remote views are requested the beauty and whitening values
            // are applied, but only when the stored user sex is "2".
            if (mCallType == 2) {
                option.setRequestViewLisenter(new ILiveRoomOption.onRequestViewListener() {
                    @Override
                    public void onComplete(String[] identifierList, AVView[] viewList, int count, int result, final String errMsg) {
                        KLog.d("option--acceptCall-------errMsg" + errMsg);

                        String sex = UserSession.getUserSex();
                        if(sex != null && sex.equals("2")){
                            ILiveSDK.getInstance().getAvVideoCtrl().inputBeautyParam(beauty_progress);
                            ILiveSDK.getInstance().getAvVideoCtrl().inputWhiteningParam(Whitening_progress);
                        }

                    }
                });
            }


            try {
                // A non-zero result is an error code and leads to a status 6 event with call id 0
                // after the delay. If the SDK throws, accpet_no stays 0 and no event is posted.
                accpet_no = ILVCallManager.getInstance().acceptCall(cutcallid, option);

                //Integer代表错误码 0代表成功
                if (accpet_no != 0) {
                    if(accpet_no != 0){

                        final TIMCallStateEvent callstatebusy =new TIMCallStateEvent();
                        callstatebusy.status = 6;
                        callstatebusy.callid = 0;
                        callstatebusy.endResult = 0;

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                EventBus.getDefault().post(callstatebusy);
                                MyVibrator.stopVibrator();

                            }
                        }, EVNET_BUS_SEND_DELAY);
                    }

                }
            }catch (Exception e){

            }


            KLog.e(TAG, "acceptCall mHostId = " + hostId + " mCallId = " + cutcallid + " accpet_no = " + accpet_no);
            WriteLogFileUtil.writeFileToSD(TAG, "acceptCall mHostId = " + hostId + " mCallId = " + cutcallid);
        }else{
            KLog.e(TAG, " start empty acceptCall mHostId = " + hostId + " mCallId = " + cutcallid);
            WriteLogFileUtil.writeFileToSD(TAG, "start empty  acceptCall mHostId = " + hostId + " mCallId = " + cutcallid);

        }




    }


    /**
     * Runs the full teardown first, then sets callHungup.
     */
    public void endCall(int mCallId) {//挂断电话
        endCall(mCallId, false);
        callHungup = true;

    }

    /**
     * Clears call_status, calluser, the heartbeat, the ringtone and vibration before the id check,
     * so local state is reset even when no call is tracked. The SDK is asked to end cutcallid, not
     * mCallId.
     */
    public void endCall(int mCallId, boolean reinit) {

        MiChatApplication.call_status = 0;
        calluser = "";

        stopHeartService();
        PlayMedia.stop();
        MyVibrator.stopVibrator();
        if(cutcallid <= 0 ){ //做空判断

            KLog.e(TAG, " start empty endCall  mCallId = " + cutcallid);
            WriteLogFileUtil.writeFileToSD(TAG, "start empty  endCall  mCallId = " + cutcallid);

        }else{
            ILVCallManager.getInstance().endCall(cutcallid);
            KLog.e(TAG, " endCall  mCallId = " + cutcallid);
            WriteLogFileUtil.writeFileToSD(TAG, "endCall = " + cutcallid);
        }

    }

    /**
     * Unlike endCall, calluser is kept and the heartbeat service is not stopped. The reject goes
     * to cutcallid.
     */
    public void rejectCall(int mCallId) {

        MiChatApplication.call_status = 0;
        PlayMedia.stop();
        MyVibrator.stopVibrator();
        if(cutcallid <= 0 ){ //做空判断

            KLog.e(TAG, " start empty rejectCall  mCallId = " + cutcallid);
            WriteLogFileUtil.writeFileToSD(TAG, "start empty  rejectCall  mCallId = " + cutcallid);

        }else{
            ILVCallManager.getInstance().rejectCall(cutcallid);

            WriteLogFileUtil.writeFileToSD(TAG, "rejectCall = " + cutcallid);
        }

    }


    /**
     * 监听摄像头和麦克风状态  1.麦克风true 说话 false 不说话   2.摄像头true 开启  false 关闭
     */
    @Override
    public void onCameraEvent(String id, boolean bEnable) {
        //此回调可以处理摄像头操作，目前仅用于debug
        KLog.e(TAG, "[" + id + "] " + (bEnable ? "open" : "close") + " camera");
        WriteLogFileUtil.writeFileToSD(TAG,"onCameraEvent bEnable = "+bEnable);

    }


    @Override
    public void onMicEvent(String id, boolean bEnable) {
        //此回调可以处理麦克风操作
        KLog.e(TAG, "[" + id + "] " + (bEnable ? "open" : "close") + " mic");
        WriteLogFileUtil.writeFileToSD(TAG," onMicEvent bEnable = "+bEnable);

        // Status 5 carries whether the microphone is now on in valuestatus.
        final TIMCallStateEvent callstateing =new TIMCallStateEvent();
        callstateing.status = 5;
        callstateing.valuestatus = bEnable;
        EventBus.getDefault().post(callstateing);
    }


    @Override
    public void onException(int iExceptionId, int errCode, String errMsg) {
        //此回调可以处理各种异常
        Log.d(TAG, "onException" + " errCode = " + errCode + " errMsg= " + errMsg);
        WriteLogFileUtil.writeFileToSD(TAG, "onException errCode = " + errCode + " errMsg=" + errMsg);
    }



    /**
     * Passes the peer id as an extra. It starts when a call is established and stops when the call
     * ends or is ended here.
     */
    void startHeartService() {
        Intent i = new Intent(MiChatApplication.getContext(), CallHeartService.class);
        i.putExtra(CallHeartService.SERVICE_USER_ID, friendid);
        MiChatApplication.getContext().startService(i);
    }

    /**
     * Errors from stopping the service are swallowed, so teardown in onCallEnd and endCall always
     * goes on.
     */
    void stopHeartService() {
        try{
            MiChatApplication.getContext().stopService(new Intent(MiChatApplication.getContext(), CallHeartService.class));
        }catch (Exception e){

        }

    }

    /**
     * Returns the SDK's call id, or -1 when mHostId is null or empty. calltype and isCalled are
     * stored before the check and are read later by onCallEnd to choose the call record.
     */
    public int makeCall(String mHostId, int mCallType,float beauty_progress
            ,float Whitening_progress) {
        calluser = mHostId;
        String RUserId = mHostId;
        calltype = mCallType;
        isCalled = 1;
        callbeauty_progress = beauty_progress;// 美颜参数
        callWhitening_progress = Whitening_progress;// 美白参数

        if(RUserId != null && !RUserId.equals("")){
            friendid = RUserId;
            // Set to 1 for audio and video alike, unlike incoming calls, where video uses 2.
            MiChatApplication.call_status = 1;
            WriteLogFileUtil.writeFileToSD(TAG, "sendCall mHostId " + mHostId);

            // The custom parameter is the string saved under "userinfobysendcall", or empty if
            // none is saved.
            ILVCallOption option = new ExCallOption(RUserId).setMemberListener(this)
                    .customParam(new SPUtil("michat_systemsetting").getString("userinfobysendcall", "")).setCallType(mCallType).setOnlineCall(false);

            if (mCallType == 2) {

                option.setRequestViewLisenter(new ILiveRoomOption.onRequestViewListener() {
                    @Override
                    public void onComplete(String[] identifierList, AVView[] viewList, int count, int result, String errMsg) {

                        String sex = UserSession.getUserSex();
                        if(sex != null && sex.equals("2")){
                            ILiveSDK.getInstance().getAvVideoCtrl().inputBeautyParam(beauty_progress);
                            ILiveSDK.getInstance().getAvVideoCtrl().inputWhiteningParam(Whitening_progress);
                        }

                        KLog.d("option--acceptCall-------errMsg" + errMsg);
                    }
                });

            }

            option.controlRole("zhubo");
            PlayMedia.stop();
            // The outgoing ring tone starts before the call is placed. onCallEstablish or the end
            // of the call stops it.
            PlayMedia.play(PlayMedia.CALL_FILE_NAME);
            try {
                // If makeCall throws, cutcallid keeps its earlier value, and that value is
                // returned.
                this.cutcallid = ILVCallManager.getInstance().makeCall(RUserId, option);
            }catch (Exception e){

            }

            return cutcallid;

        }
        else{
            KLog.e(TAG, " start empty makeCall  mHostId = " + mHostId);
            WriteLogFileUtil.writeFileToSD(TAG, "start empty  makeCall  mHostId = " + mHostId);

        }



        return -1;
    }


}
