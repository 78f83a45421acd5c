package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** The overlay permission the minimised call window needs. */
public class FloatPermissionManager {
    private static FloatPermissionManager instance;

    public static FloatPermissionManager getInstance() {
        if (instance == null) {
            instance = new FloatPermissionManager();
        }
        return instance;
    }

    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /** Opens the system page; the callback learns it was opened. */
    public void applyPermission(Activity activity, FloatPermissionCallback callback) {
        PermissionPageUtil.openFloatPermission(activity);
        callback.onRequested();
    }
}
