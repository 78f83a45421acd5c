// Stand-in for the Tencent QAL SDK's QalService: only its static context, set by ILiveSDK.initSdk.
package com.tencent.qalsdk.service;

import android.content.Context;

public class QalService {
    public static Context context;
}
