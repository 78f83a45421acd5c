/*
 * Keeps camera, microphone, speaker and camera-index flags for the local side of a call and pushes
 * each change to the call SDK or the audio controller. The flags start as camera on, mic off,
 * speaker off and camera 0. The getters only read these flags, so they stay accurate only if every
 * change goes through these methods.
 */
package unnamed;

import android.util.Log;

import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.view.AVRootView;

public class CallControl {

    private AVRootView rootView;

    public boolean cameraEnabled = true;

    public boolean micEnabled = false;

    public boolean speakerOn = false;

    public int curCameraId = 0;

    public CallControl(AVRootView rootView) {
        this.rootView = rootView;

    }

    public boolean isCameraEnable() {
        return cameraEnabled;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    /**
     * Only stores the flag; the audio output itself is changed by toggleSpeaker, not here.
     */
    public void setSpeakerOn(boolean speakerOn) {
        this.speakerOn = speakerOn;
    }

    public void setMicEnabled(boolean micEnabled) {
        this.micEnabled = micEnabled;
        ILVCallManager.getInstance().enableMic(this.micEnabled);

    }

    public int getCurCameraId() {
        return curCameraId;
    }

    /**
     * Camera index 1 counts as front; switchCamera alternates between 0 and 1.
     */
    public boolean isFrontCamera() {
        return curCameraId == 1;
    }

    /**
     * Turning the camera off also closes the local user's view in the root view; turning it on
     * just re-enables the camera at the current index.
     */
    public void toggleCamera() {
        if (cameraEnabled) {
            ILVCallManager.getInstance().enableCamera(curCameraId, false);
            rootView.closeUserView(ILiveLoginManager.getInstance().getMyUserId(), 1, true);
        } else {
            ILVCallManager.getInstance().enableCamera(curCameraId, true);
        }
        cameraEnabled = !cameraEnabled;
    }

    public void toggleMic() {
        if (micEnabled) {
            ILVCallManager.getInstance().enableMic(true);
        } else {
            ILVCallManager.getInstance().enableMic(false);
        }
        micEnabled = !micEnabled;
    }

    public void toggleSpeaker() {
        Log.i("CallControl", "speaker = " + speakerOn);
        if (speakerOn) {
            new AVAudioCtrl.EnableMicCompleteCallback() {
                @Override
                protected void onComplete(boolean result, int errCode) {
                    super.onComplete(result, errCode);
                }
            };
            // The speaker was on, so output mode 0 is set; the other branch sets mode 1, and then
            // the flag flips.
            ILiveSDK.getInstance().getAvAudioCtrl().setAudioOutputMode(0);
        } else {
            ILiveSDK.getInstance().getAvAudioCtrl().setAudioOutputMode(1);
        }
        speakerOn = !speakerOn;
    }

    public void switchCamera() {
        curCameraId = (curCameraId == 0 ? 1 : 0);
        ILVCallManager.getInstance().switchCamera(curCameraId);
    }
}
