// Stand-in for the maker's library (com.mm.framework): a settings row, left text and right text.
package com.mm.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView left;
    private final TextView right;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new TextView(context);
        right = new TextView(context);
        right.setGravity(Gravity.END);
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A layout gives the left text as android:text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        left.setText(a.getText(0));
        a.recycle();
    }

    public SuperTextView setLeftString(CharSequence text) {
        left.setText(text);
        return this;
    }

    public String getLeftString() {
        return left.getText().toString();
    }

    public SuperTextView setRightString(CharSequence text) {
        right.setText(text);
        return this;
    }

    public String getRightString() {
        return right.getText().toString();
    }
}
