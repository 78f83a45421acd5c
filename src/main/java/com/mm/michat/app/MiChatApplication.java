package com.mm.michat.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import com.mm.michat.chat.bean.CallUserListBean;
import com.mm.michat.common.KeepLiveService.LiveServiceA;
import com.mm.michat.common.api.HttpApi;
import com.mm.michat.impush.IMEventService;
import com.raizlabs.android.dbflow.config.FlowManager;

import unnamed.AppForegroundTracker;
import unnamed.CallManager;
import unnamed.NetworkChangeEvent;

/**
 * The app's process-wide state: the context, the API host and the call and IM flags that the
 * services and screens share.
 */
public class MiChatApplication extends Application {

    private static MiChatApplication instance;

    /** Base of the API server; the newer URL helpers take it as their host. */
    public static String HOST = HttpApi.BASE_URL;

    /** "1" while the store review build hides paid parts. */
    public static String isappcheck = "0";

    public static boolean isLoginOk = false;

    /** 0 idle, 1 calling out, 2 called. */
    public static int callStatus = 0;
    public static int pendingCallStatus = 0;
    public static String callerId = "";
    public static int callNoticeMode = 0;
    /** The calls the incoming listener was told of during the current call. */
    public static List<CallUserListBean> callUserList = new ArrayList<>();
    public static List<CallUserListBean> callRecordList = new ArrayList<>();

    public static int unreadCount = 0;
    public static String currentChatPeer = "";
    public static String currentCallPeer = "";

    public static MiChatApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlowManager.init(this);
        // The call SDK once per process; IMEventService adds the call listeners (CallManager.init).
        CallManager.getInstance().initSdk(this);
        AppForegroundTracker.getInstance().init(this);
        registerReceiver(new NetworkChangeEvent.Receiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The IM session, message notifications and the incoming-call handler live in IMEventService.
        startService(new Intent(this, IMEventService.class));
        startService(new Intent(this, LiveServiceA.class));
    }
}
