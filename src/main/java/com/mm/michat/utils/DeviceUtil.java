/*
 * Reads the Android ID and the Wi-Fi MAC address through the application context. It returns ""
 * when the system gives null or when the Wi-Fi lookup throws.
 */
package com.mm.michat.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.mm.michat.app.MiChatApplication;

public class DeviceUtil {

    public static String getAndroidID() {
        String id = Settings.Secure.getString(MiChatApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMacAddress() {
        try {
            // Failures here, such as a null WifiManager, are caught below and give "".
            WifiManager wm = (WifiManager) MiChatApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }
}
