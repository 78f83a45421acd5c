// Stand-in for the maker's library com.mm.framework (KLog), writing to android.util.Log.
package com.mm.framework.klog;

import android.util.Log;

public class KLog {

    private static final String TAG = "KLog";

    /** Logs that the calling method ran. */
    public static void d() { Log.d(TAG, "execute"); }

    public static void d(Object msg) { Log.d(TAG, String.valueOf(msg)); }

    public static void d(String tag, Object msg) { Log.d(tag, String.valueOf(msg)); }

    public static void i(String tag, Object msg) { Log.i(tag, String.valueOf(msg)); }

    public static void w(Object msg) { Log.w(TAG, String.valueOf(msg)); }

    public static void w(String tag, Object msg) { Log.w(tag, String.valueOf(msg)); }

    public static void e(Object msg) { Log.e(TAG, String.valueOf(msg)); }

    public static void e(String tag, Object msg) { Log.e(tag, String.valueOf(msg)); }

    public static void debug(String tag, Object msg) { Log.d(tag, String.valueOf(msg)); }
}
