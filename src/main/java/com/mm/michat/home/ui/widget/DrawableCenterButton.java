/*
 * Draws the text and its left drawable as one centred block by shifting the canvas before
 * TextView's own drawing, and draws normally when there is no left drawable.
 */
package com.mm.michat.home.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A button whose left drawable and text are drawn centred together.
 */
public class DrawableCenterButton extends TextView {

    public DrawableCenterButton(Context context) {
        super(context);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Example: width 300, text 100, drawable 40, drawable padding 10 and paddingLeft 20
            // give a body of 150 and a shift of (300-150)/2-20 = 55. A body wider than the view
            // gives a shift of 0.
            float bodyWidth = getPaint().measureText(getText().toString()) + left.getBounds().width() + getCompoundDrawablePadding();
            canvas.save();
            canvas.translate(Math.max(0, (getWidth() - bodyWidth) / 2 - getPaddingLeft()), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
