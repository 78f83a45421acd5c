/*
 * Builds a horizontal row of a single-line EditText, which takes the spare width, and an arrow
 * TextView. setAdapter creates a modal ListPopupWindow anchored to the row. The arrow opens that
 * popup, and a tapped row writes values.get(position) into the box through setText, which also
 * moves the cursor to the end.
 */
package com.mm.michat.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * An edit box with a drop-down of preset values; picking one puts the value at the same index of
 * the value list into the box.
 */
public class DropEditText extends LinearLayout {
    private final EditText editText;
    private final TextView dropButton;
    private ListPopupWindow popup;

    public DropEditText(Context context) {
        this(context, null);
    }

    public DropEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setSingleLine();
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dropButton = new TextView(context);
        dropButton.setText("\u25BC");
        addView(dropButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        editText.setText(text);
        editText.setSelection(editText.length());
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * values needs at least as many entries as the adapter has rows, matched by index. Until this
     * is called, popup is null and the arrow has no click listener, so tapping it does nothing.
     * Each call builds a new popup.
     */
    public void setAdapter(BaseAdapter adapter, final List<String> values) {
        popup = new ListPopupWindow(getContext());
        popup.setAdapter(adapter);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Going through setText puts the cursor after the picked value.
                setText(values.get(position));
                popup.dismiss();
            }
        });
        dropButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }
}
