// Stand-in for the Tencent LiteAV SDK's TXCloudVideoView: a plain FrameLayout where the camera preview would go.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No decoding happens here, so the choice is only accepted. */
    public void enableHardwareDecode(boolean enable) {
    }
}
