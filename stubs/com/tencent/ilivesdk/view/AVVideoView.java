// Stand-in for the Tencent iLive SDK's AVVideoView: a plain view showing whose stream it holds; no video.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class AVVideoView extends View {
    private String identifier = "";
    private boolean dragable;
    private GestureDetector gestureDetector;
    private float lastX;
    private float lastY;

    public AVVideoView(Context context) {
        super(context);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier == null ? "" : identifier;
    }

    public void setPosLeft(int left) {
        setX(left);
    }

    public void autoLayout() {
        requestLayout();
    }

    /**
     * This stub flips the plain view itself with setScaleX, while the real AVVideoView mirrors the
     * video it renders; this stub draws no video at all.
     */
    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1f : 1f);
    }

    public void setDragable(boolean dragable) {
        this.dragable = dragable;
    }

    public void setGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        gestureDetector = listener == null ? null : new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
        if (dragable) {
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setX(getX() + e.getRawX() - lastX);
                setY(getY() + e.getRawY() - lastY);
            }
            lastX = e.getRawX();
            lastY = e.getRawY();
        }
        return gestureDetector != null || dragable || super.onTouchEvent(e);
    }
}
