/*
 * Shows the voice-recording overlay: an animated microphone, a hint text and a public chronometer
 * that the caller drives. setCancelMode swaps between the talking animation and a static cancel
 * icon, and release stops both the animation and the timer.
 */
package com.mm.michat.chat.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.michat.R;

public class VoiceSendingView extends RelativeLayout {

    private ImageView microphoneView;
    private TextView cancelText;
    private AnimationDrawable talkAnimation;
    /**
     * Tracks which background the microphone shows; setCancelMode compares it with
     * voice_cancel_icon to decide whether the talking animation must be restored.
     */
    private int animRes = R.drawable.voice_talk_anim;
    public Chronometer chronometer;

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_voice_sending, this);

        microphoneView = (ImageView) findViewById(R.id.microphone);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        chronometer = (Chronometer) findViewById(R.id.chronometer_timer);

        microphoneView.setBackgroundResource(animRes);
        talkAnimation = (AnimationDrawable) microphoneView.getBackground();

    }

    public void setCancelText(String text) {
        cancelText.setText(text);
    }

    public void setCancelText(int res) {
        cancelText.setText(res);
    }

    public void startAnimation() {
        if (talkAnimation != null)
            talkAnimation.start();
        // The start is posted again so it also runs once the view is attached, since an earlier
        // start may have had no effect.
        microphoneView.post(new Runnable() {
            @Override
            public void run() {
                talkAnimation.start();
            }
        });
    }

    public void setCancelMode(boolean cancel) {
        if (cancel) {
            if (talkAnimation != null)
                talkAnimation.stop();
            setCancelText(R.string.chat_up_cancel_tip);
            // In cancel mode talkAnimation still points at the old, stopped drawable, which is no
            // longer on screen.
            animRes = R.drawable.voice_cancel_icon;
            microphoneView.setBackgroundResource(animRes);
        } else {
            setCancelText(R.string.chat_up_cancel);
            if (animRes == R.drawable.voice_cancel_icon) {
                animRes = R.drawable.voice_talk_anim;
                microphoneView.setBackgroundResource(animRes);
                // setBackgroundResource creates a new drawable, so the reference is fetched again
                // before it is started.
                talkAnimation = (AnimationDrawable) microphoneView.getBackground();
                microphoneView.post(new Runnable() {
                    @Override
                    public void run() {
                        talkAnimation.start();
                    }
                });
            }
        }
    }

    public void release() {
        if (talkAnimation != null)
            talkAnimation.stop();
        chronometer.stop();
        // Setting the base to now makes the chronometer read zero the next time it is shown or
        // started.
        chronometer.setBase(SystemClock.elapsedRealtime());
    }
}
