package com.mm.michat.common.KeepLiveService;

import android.app.Service;

import unnamed.ServiceRegistry;

/** Base of the services that keep the IM session alive; leaves ServiceRegistry when destroyed. */
public abstract class KeepliveService extends Service {

    @Override
    public void onDestroy() {
        ServiceRegistry.getInstance().unregister(this);
        super.onDestroy();
    }
}
