/*
 * Tracks the app's foreground state from activity lifecycle callbacks once init has registered it.
 * A counter of started activities answers isForeground. The last resumed activity is kept as
 * current until that same activity pauses.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tells whether any of the app's activities is started, and which one is in front. */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static final AppForegroundTracker INSTANCE = new AppForegroundTracker();

    private int started;
    private Activity current;

    public static AppForegroundTracker getInstance() {
        return INSTANCE;
    }

    /** Called once from the Application's onCreate. */
    public void init(Application app) {
        // The counter starts at zero here, so activities started before registration are never
        // counted.
        started = 0;
        current = null;
        app.registerActivityLifecycleCallbacks(this);
    }

    public boolean isForeground() {
        return started > 0;
    }

    /** The resumed activity, or null. */
    public Activity getCurrentActivity() {
        return current;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero so that a stop with no counted start, such as one from an activity
        // started before init, cannot drive the count negative.
        started = Math.max(started - 1, 0);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the pausing activity is the current one, so a late pause from an old
        // activity does not wipe a newer resumed one.
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
