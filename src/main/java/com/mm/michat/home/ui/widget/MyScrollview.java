/*
 * Forwards each scroll change, after ScrollView's own handling, to one optional listener along
 * with the new and old offsets.
 */
package com.mm.michat.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that hands every scroll change to its listener.
 */
public class MyScrollview extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy);
    }

    private OnScrollChangedListener scrollViewListener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is kept, so this replaces any earlier one, and null turns forwarding off.
     */
    public void setScrollViewListener(OnScrollChangedListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
