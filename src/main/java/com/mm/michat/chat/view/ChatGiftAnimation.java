/*
 * Builds a centred vertical layout holding the gift bitmap in a 120dp square and an "X count"
 * label, and adds it to the activity's content frame. The layout scales from 30% to full size over
 * 400 ms, then after a 1.5 s hold fades over 400 ms and is removed. Each call adds its own layout,
 * so gifts that overlap in time stack in the centre.
 */
package com.mm.michat.chat.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.utils.DimenUtil;

/**
 * Plays a sent gift over the screen: its picture and "X count" grow in the middle, stay a moment
 * and fade out.
 */
public class ChatGiftAnimation {

    private final Activity activity;

    public ChatGiftAnimation(Activity activity) {
        this.activity = activity;
    }

    public void showGiftAnimation(Bitmap bitmap, String count) {
        final ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        // With no content frame or no bitmap nothing is shown. The count is only concatenated, so
        // any string is accepted.
        if (root == null || bitmap == null) {
            return;
        }
        final LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int size = DimenUtil.dp2px(activity, 120.0F);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(bitmap);
        layout.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView num = new TextView(activity);
        num.setText("X " + count);
        num.setTextColor(Color.rgb(255, 200, 0));
        num.setTextSize(24);
        layout.addView(num);
        root.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layout.setScaleX(0.3f);
        layout.setScaleY(0.3f);
        layout.animate().scaleX(1f).scaleY(1f).setDuration(400).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The fade is chained from the scale's end action so the hold starts only once
                // growth is done: 400 + 1500 + 400 ms, about 2.3 s in all.
                layout.animate().alpha(0f).setStartDelay(1500).setDuration(400).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the layout after the fade keeps finished overlays from piling
                        // up in the root.
                        root.removeView(layout);
                    }
                });
            }
        });
    }
}
