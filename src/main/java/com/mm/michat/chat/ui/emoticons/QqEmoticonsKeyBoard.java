/*
 * Builds the input bar by inflating its layout into this vertical LinearLayout and binding the
 * views, then registering an emoticon grid as the FUNC_EMOTICON panel of lyKvml. The public btn_
 * methods do the rest. Some switch between typing and hold-to-talk or show and hide panels. The
 * others forward a tap to the KeyBoardListener and do nothing while no listener is set. A text
 * watcher keeps exactly one of the send and plus buttons visible.
 */
package com.mm.michat.chat.ui.emoticons;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mm.michat.R;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsEditText;
import com.mm.michat.chat.ui.keyboard.widget.FuncLayout;

import butterknife.ButterKnife;

/**
 * The chat's input bar: text or hold-to-talk, emoticons, and the gift, image and call buttons. The
 * screen that holds it gets the user's choices through its KeyBoardListener.
 */
public class QqEmoticonsKeyBoard extends LinearLayout {

    /**
     * These keys are passed to lyKvml's addFuncView and toggleFuncView, and each key selects one
     * panel view.
     */
    public static final int FUNC_EMOTICON = 1;
    public static final int FUNC_GIFTS = 2;

    /**
     * The grid shows these in order, and the click handler indexes this array by grid position, so
     * the adapter and the lookup must use the same array.
     */
    private static final String[] EMOTICONS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C",
            "\uD83D\uDE0E", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDC4D",
            "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83C\uDF39", "\u2764\uFE0F", "\uD83C\uDF89", "\uD83D\uDCAA"};

    /**
     * The owning screen is called back through this interface, set by setKeyBoardListener. It may
     * be unset, and then taps are dropped.
     */
    public interface KeyBoardListener {
        void onSendText(String text);

        void onSendGifts();

        void onPickImage();

        /** 1000 video, 1001 voice. */
        void onCall(int callType);
    }

    /**
     * These fields are null until ButterKnife.bind runs in the constructor.
     */
    public EmoticonsEditText etChat;
    public Button btnSend;
    public Button btnTalk;
    public Button btnVoice;
    public Button btnEmoticon;
    public Button btnPlus;
    public ImageView btn_sendgifts;
    public ImageView btnImage;
    public ImageView btnCallVideo;
    public ImageView btn_call_audio;
    public FuncLayout lyKvml;

    /**
     * This is the row of gift, image and call buttons that btn_plug toggles. It is found by id,
     * not bound.
     */
    private View llTools;
    private KeyBoardListener listener;

    public QqEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_keyboard_qq, this);
        // Binding must come before any use of etChat, lyKvml, btnSend or btnPlus below, or those
        // references are still null.
        ButterKnife.bind(this);
        llTools = findViewById(R.id.ll_tools);

        GridView grid = new GridView(context);
        // Six columns over the 18 emoticons give three full rows.
        grid.setNumColumns(6);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, EMOTICONS));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The emoticon goes in at the cursor and replaces any selected text, instead of
                // being appended.
                etChat.insertEmoticon(EMOTICONS[position]);
            }
        });
        // The grid is registered hidden and shows only when btn_emoticon toggles FUNC_EMOTICON.
        lyKvml.addFuncView(FUNC_EMOTICON, grid);

        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The raw text is sent untrimmed, possibly empty, and this handler does not
                    // clear the field afterwards.
                    listener.onSendText(etChat.getText().toString());
                }
            }
        });
        // Send replaces plus while there is text to send.
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing one character shows send and hides plus. Deleting back to zero swaps them
                // again, so exactly one of the two is visible.
                btnSend.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                btnPlus.setVisibility(s.length() > 0 ? GONE : VISIBLE);
            }
        });
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        this.listener = listener;
    }

    /** Switches between typing and hold-to-talk. */
    public void btn_voice() {
        // The direction comes from the talk button's current visibility, so repeated calls
        // alternate.
        boolean toTalk = btnTalk.getVisibility() != VISIBLE;
        btnTalk.setVisibility(toTalk ? VISIBLE : GONE);
        etChat.setVisibility(toTalk ? GONE : VISIBLE);
        btnVoice.setText(toTalk ? "键盘" : "语音");
        // Either switch closes any open panel.
        lyKvml.hideAllFuncView();
    }

    public void btn_emoticon() {
        // Talk mode is left first so the text field is visible when emoticons are inserted into
        // it.
        if (btnTalk.getVisibility() == VISIBLE) {
            btn_voice();
        }
        // A second tap while the grid is shown hides the panel.
        lyKvml.toggleFuncView(FUNC_EMOTICON);
    }

    /** Shows or hides the row of gift, image and call buttons. */
    public void btn_plug() {
        llTools.setVisibility(llTools.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void btn_sendgifts() {
        if (listener != null) {
            listener.onSendGifts();
        }
    }

    public void btn_image() {
        if (listener != null) {
            listener.onPickImage();
        }
    }

    public void btn_camera() {
        if (listener != null) {
            listener.onCall(1000);
        }
    }

    public void btn_call_audio() {
        if (listener != null) {
            listener.onCall(1001);
        }
    }

    /**
     * This closes the emoticon panel, but the tools row keeps whatever visibility btn_plug gave
     * it.
     */
    public void reset() {
        lyKvml.hideAllFuncView();
    }
}
