/*
 * Reads the IMEI and the IMSI through the TelephonyManager of the application context.
 */
package com.mm.michat.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.mm.michat.app.MiChatApplication;

/**
 * Phone identifiers; "" when the permission or the value is missing.
 */
public class PhoneUtil {

    /**
     * Looked up again on each call and not cached.
     */
    private static TelephonyManager tm() {
        return (TelephonyManager) MiChatApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getIMEI() {
        try {
            // getDeviceId throws SecurityException when the phone-state permission is missing.
            // That exception and a null value both become "".
            String imei = tm().getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIMSI() {
        try {
            String imsi = tm().getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }
}
