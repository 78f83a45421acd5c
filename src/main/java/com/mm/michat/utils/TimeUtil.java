package com.mm.michat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * A past moment (milliseconds) as the lists show it: "刚刚" under a minute, "N分钟前" under an
     * hour, "今天 HH:mm", "昨天 HH:mm", else "yyyy-MM-dd". Future times show the date.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span >= 0 && span < MINUTE) {
            return "刚刚";
        }
        if (span >= 0 && span < HOUR) {
            return span / MINUTE + "分钟前";
        }
        long today = startOfDay(now);
        if (millis >= today && millis <= now) {
            return format("今天 HH:mm", millis);
        }
        if (millis >= today - 24 * HOUR && millis < today) {
            return format("昨天 HH:mm", millis);
        }
        return format("yyyy-MM-dd", millis);
    }

    /**
     * A message time (seconds, as IM timestamps are) for the chat list: "HH:mm" today,
     * "昨天 HH:mm", "M月d日 HH:mm" this year, else "yyyy年M月d日 HH:mm".
     */
    public static String getChatTimeStr(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        long millis = seconds * 1000;
        long now = System.currentTimeMillis();
        long today = startOfDay(now);
        if (millis >= today && millis < today + 24 * HOUR) {
            return format("HH:mm", millis);
        }
        if (millis >= today - 24 * HOUR && millis < today) {
            return format("昨天 HH:mm", millis);
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        if (then.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            return format("M月d日 HH:mm", millis);
        }
        return format("yyyy年M月d日 HH:mm", millis);
    }

    private static long startOfDay(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
