package com.mm.michat.chat.ui.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

/** The panel under the input bar; it shows at most one of its keyed views. */
public class FuncLayout extends LinearLayout {

    private final SparseArray<View> funcViews = new SparseArray<>();
    private int shownKey = Integer.MIN_VALUE;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addFuncView(int key, View view) {
        if (funcViews.get(key) != null) {
            removeView(funcViews.get(key));
        }
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the key's view, or hides the panel when that view is already shown. */
    public void toggleFuncView(int key) {
        boolean show = shownKey != key;
        hideAllFuncView();
        if (show && funcViews.get(key) != null) {
            funcViews.get(key).setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            shownKey = key;
        }
    }

    public void hideAllFuncView() {
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        setVisibility(GONE);
        shownKey = Integer.MIN_VALUE;
    }

    public boolean isShown(int key) {
        return shownKey == key;
    }
}
