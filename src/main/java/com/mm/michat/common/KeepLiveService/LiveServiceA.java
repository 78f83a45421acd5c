/*
 * Registers itself with ServiceRegistry on each start command and asks to be restarted as sticky.
 * Binders get a fixed IKeepAliveService stub that names the service and always reports alive.
 * Unregistration happens in the base class's onDestroy.
 */
package com.mm.michat.common.KeepLiveService;

import android.content.Intent;
import android.os.IBinder;

import unnamed.IKeepAliveService;
import unnamed.ServiceRegistry;

/** The keep-alive partner that IMEventService stays bound to; restarted by the system when killed. */
public class LiveServiceA extends KeepliveService {

    private final IBinder binder = new IKeepAliveService.Stub() {
        @Override
        public String getServerName() {
            return "LiveServiceA";
        }

        @Override
        public void onLocalBound() {
        }

        @Override
        public void onRemoteBound() {
        }

        @Override
        public boolean isAlive() {
            return true;
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceRegistry.getInstance().register(this);
        // START_STICKY lets the system recreate the service after killing it, calling
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
