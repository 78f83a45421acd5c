// Stand-in for the Tencent AV SDK's AVVideoCtrl: no video is rendered, so the filter levels are only accepted.
package com.tencent.av.sdk;

public class AVVideoCtrl {
    public int inputBeautyParam(float value) {
        return 0;
    }

    public int inputWhiteningParam(float value) {
        return 0;
    }
}
