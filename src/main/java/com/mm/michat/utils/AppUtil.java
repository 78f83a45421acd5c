/*
 * Static helpers that read facts about the device and the app: model name, version name, package
 * name, channel meta-data, network state and whether another package is installed. The package and
 * channel lookups catch exceptions and return "" or false, so callers get a value instead of an
 * exception. The methods that take no Context get one from MiChatApplication.
 */
package com.mm.michat.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.mm.michat.app.MiChatApplication;

public class AppUtil {

    public static String getModelType() {
        return Build.MODEL;
    }

    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null in the manifest, and then it becomes "", the same as a
            // failed lookup.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /** The channel from the manifest meta-data "UMENG_CHANNEL", else "". */
    public static String getChannelName() {
        try {
            Context context = MiChatApplication.getContext();
            Object channel = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MiChatApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Images are loaded only while a network is up. */
    public static boolean canLoadImage() {
        return isNetworkAvailable();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, so reaching the
            // next line means the package is installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
