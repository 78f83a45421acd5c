/*
 * Plays a fixed vibration pattern once or in a loop until stop cancels it.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

import com.mm.michat.app.MiChatApplication;

/** Vibrates for an incoming call until stopped. */
public class VibratorHelper {
    /**
     * Start at once, buzz 1000 ms, then pause 1000 ms; repeating from index 1 loops the buzz and
     * the pause.
     */
    private static final long[] PATTERN = {0, 1000, 1000};

    private static Vibrator vibrator() {
        return (Vibrator) MiChatApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void vibrate(boolean repeat) {
        vibrator().vibrate(PATTERN, repeat ? 1 : -1);
    }

    public static void stop() {
        vibrator().cancel();
    }
}
