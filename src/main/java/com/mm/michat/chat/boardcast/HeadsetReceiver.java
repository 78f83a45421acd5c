package com.mm.michat.chat.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AudioModeCallback;

/** Headset plugged: the call goes to the earpiece route (mode 1); unplugged: back to the speaker (0). */
public class HeadsetReceiver extends BroadcastReceiver {
    private AudioModeCallback callback;

    public HeadsetReceiver(AudioModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) && callback != null) {
            callback.setMode(intent.getIntExtra("state", 0) == 1 ? 1 : 0);
        }
    }
}
