package com.mm.michat.chat.view;

import android.content.Context;

/** The gift animation of a screen gifts can be sent from (the call screen holds one). */
public class ChatGiftAnimation {
    private Context context;

    public ChatGiftAnimation(Context context) {
        this.context = context;
    }
}
