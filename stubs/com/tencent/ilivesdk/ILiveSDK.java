// Stand-in for the Tencent iLive SDK's ILiveSDK: the audio/video controls and the IM login check; initSdk sets QalService.context.
package com.tencent.ilivesdk;

import android.content.Context;

import com.tencent.TIMManager;
import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.qalsdk.service.QalService;

public class ILiveSDK {
    private static final ILiveSDK INSTANCE = new ILiveSDK();

    private final AVAudioCtrl audioCtrl = new AVAudioCtrl();
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();
    private final LoginEngine loginEngine = new LoginEngine();

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, int appId, int accountType) {
        QalService.context = context.getApplicationContext();
    }

    public AVAudioCtrl getAvAudioCtrl() {
        return audioCtrl;
    }

    public AVVideoCtrl getAvVideoCtrl() {
        return videoCtrl;
    }

    public LoginEngine getLoginEngine() {
        return loginEngine;
    }

    /** The IM login under iLive. */
    public static class LoginEngine {
        public boolean isLogin() {
            return !TIMManager.getInstance().getLoginUser().isEmpty();
        }
    }
}
