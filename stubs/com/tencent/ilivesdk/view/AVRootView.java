// Stand-in for the Tencent iLive SDK's AVRootView: a FrameLayout holding ten AVVideoViews, index 0 full size.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AVRootView extends FrameLayout {
    public static final int MAX_VIEWS = 10;

    private final AVVideoView[] views = new AVVideoView[MAX_VIEWS];

    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }

    public AVRootView(Context context) {
        this(context, null);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int small = (int) (120 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < MAX_VIEWS; i++) {
            views[i] = new AVVideoView(context);
            LayoutParams lp = i == 0 ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    : new LayoutParams(small, small * 4 / 3);
            if (i > 0) {
                lp.topMargin = (i - 1) * small * 4 / 3;
            }
            addView(views[i], lp);
        }
    }

    public AVVideoView getViewByIndex(int index) {
        return views[index];
    }

    /** Swaps the streams shown by two views; the views keep their places. */
    public void swapVideoView(int a, int b) {
        String id = views[a].getIdentifier();
        views[a].setIdentifier(views[b].getIdentifier());
        views[b].setIdentifier(id);
    }

    /** Shows the user's stream in the first free view (0 first). */
    public void renderUser(String identifier) {
        for (AVVideoView v : views) {
            if (v.getIdentifier().equals(identifier)) {
                return;
            }
        }
        for (AVVideoView v : views) {
            if (v.getIdentifier().isEmpty()) {
                v.setIdentifier(identifier);
                return;
            }
        }
    }

    public boolean closeUserView(String identifier, int srcType, boolean removeView) {
        for (AVVideoView v : views) {
            if (v.getIdentifier().equals(identifier)) {
                v.setIdentifier("");
                return true;
            }
        }
        return false;
    }

    public void clearUserView() {
        for (AVVideoView v : views) {
            v.setIdentifier("");
        }
    }

    /** Nothing is rendered, so orientation and resuming have no effect. */
    public void setAutoOrientation(boolean auto) {
    }

    public void onResume() {
    }

    /** The sub views exist from construction, so the listener is told once this view is attached. */
    public void setSubCreatedListener(final onSubViewCreatedListener listener) {
        if (listener != null) {
            post(new Runnable() {
                public void run() {
                    listener.onSubViewCreated();
                }
            });
        }
    }
}
