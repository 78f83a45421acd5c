/*
 * Shows short or long toasts centred on the screen, optionally with an icon above the text. Every
 * public method ends in show, which ignores a null context or a null message. show builds the
 * toast on the application context. The overloads that take no Context use MiChatApplication's
 * context.
 */
package com.mm.michat.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mm.michat.app.MiChatApplication;

public class ToastUtil {

    public static void showShortToastCenter(String msg) {
        showShortToastCenter(MiChatApplication.getContext(), msg);
    }

    public static void showShortToastCenter(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showLongToastCenter(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, 0);
    }

    public static void showWithIcon(String msg, int iconRes) {
        show(MiChatApplication.getContext(), msg, Toast.LENGTH_SHORT, iconRes);
    }

    // Toasts may be asked for from network threads; they are shown on the main thread.
    private static void show(final Context context, final String msg, final int duration, final int iconRes) {
        if (context == null || msg == null) {
            return;
        }
        // The reposted call runs show again on the main thread, where this check passes and the
        // toast is built.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, msg, duration, iconRes);
                }
            });
            return;
        }
        // Using the application context means the toast does not keep a reference to an activity.
        // If the application context is null, the given context is used.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Toast toast = Toast.makeText(app, msg, duration);
        // An iconRes of 0 means no icon and keeps the default toast view. Any other value replaces
        // the view with a vertical layout that puts the icon above the text.
        if (iconRes != 0) {
            LinearLayout layout = new LinearLayout(app);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(app);
            icon.setImageResource(iconRes);
            TextView text = new TextView(app);
            text.setText(msg);
            layout.addView(icon);
            layout.addView(text);
            toast.setView(layout);
        }
        // The toast is centred with no offset, with or without an icon.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
