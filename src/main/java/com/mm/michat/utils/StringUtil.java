/*
 * String helpers: a blank check, a random string of letters and digits, and seconds formatted as
 * clock text.
 */
package com.mm.michat.utils;

import java.util.Locale;
import java.util.Random;

public class StringUtil {

    public static boolean isEmpty(String s) {
        // A string of only whitespace counts as empty, which TextUtils.isEmpty does not do.
        return s == null || s.trim().length() == 0;
    }

    /** A random string of letters and digits of the given length. */
    public static String getStringRandom(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // A new Random is made on each call. Each position is drawn from 62 characters, and a
        // length of 0 gives "".
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Seconds as hh:mm:ss. */
    public static String formatHourTime(int seconds) {
        // For example, 3725 s gives 3725/3600 = 1 hour, 125/60 = 2 minutes and 5 seconds, so the
        // result is "01:02:05".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Seconds as mm:ss. */
    public static String formatMinuteTime(int seconds) {
        // Minutes are not capped at 59, so 3725 s gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
