// Stand-in for the Tencent AV SDK's AVAudioCtrl: no audio, so the output mode is only accepted.
package com.tencent.av.sdk;

public class AVAudioCtrl {
    public boolean setAudioOutputMode(int mode) {
        return mode == 0 || mode == 1;
    }

    public static class EnableMicCompleteCallback {
        protected void onComplete(boolean result, int errCode) {
        }
    }
}
