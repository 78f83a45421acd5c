/*
 * Shows the minimised call as a 240×320 px overlay in the top-end corner of the screen. The
 * overlay subscribes to EventBus only while it exists: CallEvent updates its clock, and
 * CallStatusEvent or a tap closes it. A tap also clears CallSession.isFloating and reopens the
 * call screen. Stopping the service removes the view and unregisters the subscriber.
 */
package com.mm.michat.chat.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mm.michat.call.CallIntentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CallEvent;
import unnamed.CallSession;
import unnamed.CallStatusEvent;

/**
 * The minimised call: a small overlay showing the call time. Tapping it brings the call screen
 * back; the call's end removes it.
 */
public class FloatVideoWindowService extends Service {
    private WindowManager windowManager;
    private TextView floatView;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only a start whose window-type extra is 1000 shows the window, and only while none is
        // shown, so repeated starts never stack overlays.
        if (floatView == null && intent != null && intent.getIntExtra(CallSession.windowTypeKey, 0) == 1000) {
            showWindow();
        }
        return START_NOT_STICKY;
    }

    private void showWindow() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY, and TYPE_PHONE is used below
        // it. Either type needs the draw-over-other-apps permission.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(240, 320, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.END;
        floatView = new TextView(this);
        floatView.setBackgroundColor(0xcc000000);
        floatView.setTextColor(0xffffffff);
        floatView.setGravity(Gravity.CENTER);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallSession.isFloating = false;
                startActivity(CallIntentManager.restoreIntent(FloatVideoWindowService.this));
                // Stopping the service runs onDestroy, which removes the view.
                stopSelf();
            }
        });
        windowManager.addView(floatView, lp);
        // Registers only after the view exists. onDestroy unregisters only when floatView is set,
        // so registration and unregistration stay paired.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CallEvent event) {
        if (event.type == 3) {
            // event.time is in milliseconds. The minutes are not taken modulo 60, so an hour-long
            // call shows 60:00 and more. Example: 125000 ms gives 02 and 125 % 60 = 05, shown as
            // "02:05".
            floatView.setText(String.format("%02d:%02d", event.time / 60000, event.time / 1000 % 60));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CallStatusEvent event) {
        // Status 4 and 6 both clear the floating flag and close the overlay.
        if (event.status == 4 || event.status == 6) {
            CallSession.isFloating = false;
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (floatView != null) {
            EventBus.getDefault().unregister(this);
            windowManager.removeView(floatView);
            floatView = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
