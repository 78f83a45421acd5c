/*
 * Checks whether IMEventService is running, matching its class name, and starts it by that name
 * when asked.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

/** Keeps the IM service (which hears incoming calls) running. */
public class ServiceGuard {
    private static final String SERVICE = "com.mm.michat.impush.IMEventService";

    public static boolean isRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services the system reports are checked.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(100)) {
            if (SERVICE.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void start(Context context) {
        try {
            // Any failure to start is printed and otherwise ignored, so the caller gets no sign of
            // it.
            context.startService(new Intent().setClassName(context, SERVICE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
