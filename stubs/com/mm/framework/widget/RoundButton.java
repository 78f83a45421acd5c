// Stand-in for the maker's library (com.mm.framework): a text button with a rounded background.
package com.mm.framework.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class RoundButton extends TextView {

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Turn a plain colour background from the layout into a rounded one.
        Drawable bg = getBackground();
        if (bg instanceof ColorDrawable) {
            GradientDrawable round = new GradientDrawable();
            round.setColor(((ColorDrawable) bg).getColor());
            round.setCornerRadius(100 * getResources().getDisplayMetrics().density);
            setBackground(round);
        }
    }
}
