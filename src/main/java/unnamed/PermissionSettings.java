package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** Opens the system pages where the user grants this app a permission. */
public class PermissionSettings {

    public static void openNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            open(context, new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()));
        } else {
            openAppDetails(context);
        }
    }

    /** Microphone and camera are granted on the app's own settings page. */
    public static void openAudio(Context context) {
        openAppDetails(context);
    }

    public static void openOverlay(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            open(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName())));
        } else {
            openAppDetails(context);
        }
    }

    /** Auto start has no standard page; the app's settings page is the nearest. */
    public static void openAutoStart(Context context) {
        openAppDetails(context);
    }

    private static void openAppDetails(Context context) {
        open(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName())));
    }

    private static void open(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
