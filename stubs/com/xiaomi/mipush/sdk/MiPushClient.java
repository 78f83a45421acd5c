// Stand-in for the Xiaomi push SDK's MiPushClient: there is no push service to leave, so unregistering only logs.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    public static void unregisterPush(Context context) {
        Log.i("MiPushClient", "unregisterPush");
    }
}
