package com.mm.michat.app;

import android.app.Application;
import android.content.Context;

import com.mm.michat.common.api.HttpApi;
import com.raizlabs.android.dbflow.config.FlowManager;

// Minimal placeholder until the lead's MiChatApplication is merged.
public class MiChatApplication extends Application {

    public static String HOST = HttpApi.BASE_URL;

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
