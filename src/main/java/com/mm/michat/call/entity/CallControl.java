/*
 * Holds the local camera, microphone and speaker state of a call and pushes each change to the
 * Tencent call and live SDK singletons. The toggle methods branch on the current flag and only
 * then invert it. avRootView, set once in the constructor, is used to close this user's own video
 * view.
 */
package com.mm.michat.call.entity;

import android.util.Log;

import com.tencent.callsdk.ILVCallManager;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.view.AVRootView;

public class CallControl {
    private boolean cameraEnable = true;    //相机开闭状态
    private boolean micEnalbe = false;      //麦克风开闭状态
    private boolean speaker = false;        //扩音开闭状态
    private int curCameraId = 0;  //前后置摄像头：0 前置，1 后置

    private AVRootView avRootView;

    public CallControl(AVRootView avRootView) {
        this.avRootView = avRootView;
    }

    public boolean isCameraEnable() {
        return cameraEnable;
    }

    public boolean isMicEnalbe() {
        return micEnalbe;
    }

    public boolean isSpeaker() {
        return speaker;
    }

    /**
     * Only records the flag; the audio output mode is not changed here.
     */
    public void setSpeaker(boolean speaker) {
        this.speaker = speaker;
    }

    /**
     * Unlike changeMic, this stores the flag first and sends that same value to the SDK.
     */
    public  void setchangeMic(boolean micEnalbe) {
        this.micEnalbe=micEnalbe;
        ILVCallManager.getInstance().enableMic(this.micEnalbe);
    }

    public int getCurCameraId() {
        return curCameraId;
    }

    public boolean isBackCamera() {
        return curCameraId == 1;
    }

    /**
     * When the camera is on, disables it at the current id and closes this user's view; otherwise
     * re-enables it at the same id.
     */
    public void changeCamera() {
        if (cameraEnable) {
            ILVCallManager.getInstance().enableCamera(curCameraId, false);
            avRootView.closeUserView(ILiveLoginManager.getInstance().getMyUserId(), 1, true);
        } else {
            ILVCallManager.getInstance().enableCamera(curCameraId, true);
        }

        this.cameraEnable = !cameraEnable;
    }

    /**
     * Sends the flag's value as it was before inverting it: with the flag true, enableMic(true) is
     * called and the flag becomes false.
     */
    public void changeMic() {

        if (micEnalbe) {
            ILVCallManager.getInstance().enableMic(true);
        } else {
            ILVCallManager.getInstance().enableMic(false);
        }

        this.micEnalbe = !micEnalbe;
    }

    /**
     * Picks output mode 0 while speaker is set and 1 while it is not, then inverts the flag.
     */
    public void changeSpeaker() {

        Log.i("CallControl","speaker = "+speaker);
        if (speaker) {
            ILiveSDK.getInstance().getAvAudioCtrl().setAudioOutputMode(0);
        } else {
            ILiveSDK.getInstance().getAvAudioCtrl().setAudioOutputMode(1);
        }
        this.speaker = !speaker;
    }

    /**
     * Flips between ids 0 and 1, so curCameraId never leaves that range through this path.
     */
    public void switchCamera() {
        curCameraId = (curCameraId == 0) ? 1 : 0;
        ILVCallManager.getInstance().switchCamera(curCameraId);
    }
}
