package com.mm.michat.chat.ui.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The chat's text field; emoticons go in as their characters at the cursor. */
public class EmoticonsEditText extends EditText {

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void insertEmoticon(String emoticon) {
        getText().replace(Math.max(getSelectionStart(), 0), Math.max(getSelectionEnd(), 0), emoticon);
    }
}
