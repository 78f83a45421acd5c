/*
 * Reads screen density and width once, at construction. Padding and avatar sizes are converted
 * from dp with dp(), while text sizes are plain sp numbers for the caller to apply. Bubble
 * drawables are built fresh on each call.
 */
package com.mm.michat.chat.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Look of the message rows: bubble colours, text sizes (sp), paddings and avatar size (px).
 */
public class MessageListViewStyle {

    private final float density;
    private final int windowWidth;

    public MessageListViewStyle(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        windowWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    private int dp(float v) {
        // Rounds to the nearest pixel. At density 1.3, 12dp is 15.6 + 0.5 = 16.1, which truncates
        // to 16.
        return (int) (v * density + 0.5f);
    }

    /**
     * Each call returns a new GradientDrawable, so callers that ask once per row get their own
     * instance with an 8dp corner radius.
     */
    private Drawable bubble(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(8));
        return d;
    }

    public int getWindowWidth() {
        return windowWidth;
    }

    /** Fraction of the window a bubble may take. */
    public float getBubbleMaxWidth() {
        // With a 1080px window, this allows a bubble 756px wide.
        return 0.7f;
    }

    public Drawable getSendBubbleDrawable() {
        return bubble(Color.rgb(255, 94, 135));
    }

    public float getSendBubbleTextSize() {
        return 16;
    }

    public int getSendBubblePaddingLeft() {
        return dp(12);
    }

    public int getSendBubblePaddingTop() {
        return dp(8);
    }

    public int getSendBubblePaddingRight() {
        return dp(12);
    }

    public int getSendBubblePaddingBottom() {
        return dp(8);
    }

    /** null keeps the progress bar's own drawable. */
    public Drawable getSendingProgressDrawable() {
        return null;
    }

    public Drawable getSendingIndeterminateDrawable() {
        return null;
    }

    public Drawable getReceiveBubbleDrawable() {
        return bubble(Color.WHITE);
    }

    public float getReceiveBubbleTextSize() {
        return 16;
    }

    public int getReceiveBubblePaddingLeft() {
        return dp(12);
    }

    public int getReceiveBubblePaddingTop() {
        return dp(8);
    }

    public int getReceiveBubblePaddingRight() {
        return dp(12);
    }

    public int getReceiveBubblePaddingBottom() {
        return dp(8);
    }

    /** 1 shows the sender's name above received rows. */
    public int getShowDisplayName() {
        // Returning 0 keeps sender names off received rows.
        return 0;
    }

    public float getDateTextSize() {
        return 12;
    }

    public int getDateTextColor() {
        return Color.GRAY;
    }

    public int getAvatarWidth() {
        // At density 3, this gives 40 × 3 + 0.5, which truncates to 120px.
        return dp(40);
    }

    public int getAvatarHeight() {
        return dp(40);
    }
}
