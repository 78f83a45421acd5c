package com.mm.michat.app;

import android.app.Application;
import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;

// Minimal placeholder until the lead's MiChatApplication is merged.
public class MiChatApplication extends Application {

    // empty: ApiUrls then uses HttpApi.BASE_URL (HttpApi must not load before the server setting is made)
    public static String HOST = "";

    private static MiChatApplication instance;

    public static Context getContext() {
        return instance;
    }

    public static MiChatApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlowManager.init(this);
    }
}
