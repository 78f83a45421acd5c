/*
 * Holds static call-screen state. init records the activity and creates a proximity wake lock
 * once, where the device supports it. sleepScreen acquires that lock so the ear sensor turns the
 * display off, and wakeScreen or release let go of it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

/** Keeps the call screen on and lit, and turns it off while the phone is held to the ear. */
public class ScreenWakeUtil {
    private static Activity activity;
    private static PowerManager.WakeLock proximityLock;

    public static void init(Activity a) {
        activity = a;
        PowerManager pm = (PowerManager) a.getSystemService(Context.POWER_SERVICE);
        // Without support the lock stays null, and the other methods skip it.
        if (proximityLock == null && pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            proximityLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "michat:call");
        }
    }

    public static void wakeScreen(Activity a) {
        a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        if (proximityLock != null && proximityLock.isHeld()) {
            proximityLock.release();
        }
    }

    public static void sleepScreen(Activity a) {
        if (proximityLock != null && !proximityLock.isHeld()) {
            // Acquired without a timeout, so it stays held until wakeScreen or release.
            proximityLock.acquire();
        }
    }

    public static void keepScreenOn() {
        // Acts only after init and before release, which clears the activity.
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void release() {
        if (proximityLock != null && proximityLock.isHeld()) {
            proximityLock.release();
        }
        activity = null;
    }
}
