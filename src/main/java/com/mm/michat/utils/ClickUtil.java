package com.mm.michat.utils;

public class ClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static int lastId;
    private static long lastTime;

    /** True for a repeat tap on the same view id within half a second. */
    public static boolean isFastClick(int id) {
        long now = System.currentTimeMillis();
        boolean fast = id == lastId && now - lastTime < MIN_INTERVAL;
        lastId = id;
        lastTime = now;
        return fast;
    }
}
