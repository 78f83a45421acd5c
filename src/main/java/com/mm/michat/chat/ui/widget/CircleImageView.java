package com.mm.michat.chat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The chat's name for the framework's circle-clipped ImageView. */
public class CircleImageView extends com.mm.framework.widget.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
