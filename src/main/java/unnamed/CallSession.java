/*
 * Keeps the running call's state in static fields so it survives the call screen closing and
 * reopening. A main-thread Handler drives two repeating timers: a one-second ticker that posts
 * elapsed time and a one-minute billed-minute counter. onCallConnected stamps the start, and
 * startCallTiming measures from that stamp. release stops both timers and clears the notification.
 * resetParam also zeroes the counters and flags.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.CallIntentManager;
import com.tencent.callsdk.ILVIncomingNotification;

import org.greenrobot.eventbus.EventBus;

/**
 * State of the current call that outlives the call screen (minimised or restored), and its timing:
 * once connected, a CallEvent type 3 carrying the elapsed ms is posted every second.
 */
public class CallSession {
    public static final String windowTypeKey = "windowType";
    /**
     * showNotification and release share this id, so a new notification replaces the old one and
     * release removes it.
     */
    private static final int NOTIFY_ID = 1000;

    public static int callMode = -1;
    public static String friendId = "";
    public static int callId = 0;
    public static int callType = 2;
    public static ILVIncomingNotification notification;
    public static int videoState = 0;
    public static int speakerMode = 0;
    public static boolean speakerOn = true;
    public static boolean micState = false;
    public static int cameraId = 0;
    public static long callDuration = 0;
    public static boolean isFloating = false;
    public static boolean callConfirmed = false;
    public static int currentState = 0;
    public static int pendingState = 1;
    public static Runnable billingTimer;
    /** Whole minutes billed since the call was confirmed. */
    public static int billedMinutes = 0;

    private static CallSession instance;
    /**
     * Bound to the main looper, so both timers run, and post their events, on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Zero means no start has been stamped yet; startCallTiming then starts counting from the
     * moment it is called.
     */
    private long startTime = 0;
    private Runnable ticker;

    public static CallSession getInstance() {
        if (instance == null) {
            instance = new CallSession();
        }
        return instance;
    }

    public void onCallConnected() {
        currentState = 1;
        // elapsedRealtime is monotonic and keeps counting during deep sleep, so changes to the
        // wall clock do not distort the duration.
        startTime = SystemClock.elapsedRealtime();
    }

    /** Ticks from the connect time; a restored screen keeps the running count. */
    public void startCallTiming() {
        // Cancelling any previous ticker first prevents two tickers from each posting every second
        // when timing is restarted.
        stopCallTiming();
        if (startTime == 0) {
            startTime = SystemClock.elapsedRealtime();
        }
        ticker = new Runnable() {
            @Override
            public void run() {
                // Recomputed from startTime on each tick rather than incremented, so late ticks do
                // not add up to drift. For example, a start at 10000 ms and a tick at 73500 ms
                // gives 63500.
                callDuration = SystemClock.elapsedRealtime() - startTime;
                EventBus.getDefault().post(new CallEvent(3, callDuration));
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(ticker, 1000);
    }

    public void stopCallTiming() {
        if (ticker != null) {
            handler.removeCallbacks(ticker);
            ticker = null;
        }
    }

    /**
     * The first minute is counted 60 s after this call, and the count then rises by one each
     * minute until release removes the runnable; after 150 s billedMinutes is 2.
     */
    public void startBillingTimer() {
        billingTimer = new Runnable() {
            @Override
            public void run() {
                billedMinutes++;
                handler.postDelayed(this, 60000);
            }
        };
        handler.postDelayed(billingTimer, 60000);
    }

    /** Stops the timers and hides the notification; the call's numbers stay until resetParam. */
    public void release() {
        stopCallTiming();
        if (billingTimer != null) {
            handler.removeCallbacks(billingTimer);
            billingTimer = null;
        }
        NotificationManager nm = (NotificationManager) MiChatApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the notification posted by showNotification, if one is still shown.
        nm.cancel(NOTIFY_ID);
    }

    /** Called when the call has ended. */
    public void resetParam() {
        release();
        // Setting this back to zero makes the next call's timing start fresh. Fields not listed
        // here, such as friendId, callId and callType, keep their values.
        startTime = 0;
        callDuration = 0;
        billedMinutes = 0;
        isFloating = false;
        callConfirmed = false;
        currentState = 0;
        micState = false;
        cameraId = 0;
        speakerOn = true;
        CallTimeHolder.durationText = "";
    }

    /** A notification that brings the running call's screen back. */
    public void showNotification(String text) {
        Context ctx = MiChatApplication.getContext();
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // API 26 and later require a channel; creating a channel with an existing id again does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("call", "call", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(ctx, "call");
        } else {
            builder = new Notification.Builder(ctx);
        }
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with request code
        // 0, and FLAG_IMMUTABLE is required on newer Android versions.
        PendingIntent pi = PendingIntent.getActivity(ctx, 0, CallIntentManager.restoreIntent(ctx),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel removes the notification once it is tapped.
        builder.setContentTitle(ctx.getString(R.string.appname)).setContentText(text)
                .setSmallIcon(R.drawable.head_default).setContentIntent(pi).setAutoCancel(true);
        nm.notify(NOTIFY_ID, builder.build());
    }
}
