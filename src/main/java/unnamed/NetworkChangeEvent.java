/*
 * Carries one connected-or-not flag from a connectivity broadcast to EventBus subscribers; the
 * nested receiver builds and posts a new event on each broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

/** Posted on the EventBus when the network comes or goes. */
public class NetworkChangeEvent {

    private final boolean connected;

    public NetworkChangeEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Registered by the app for ConnectivityManager.CONNECTIVITY_ACTION; posts the event. */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no ConnectivityManager or no active network the event reports false, and an
            // active network that is not yet connected also counts as false.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            EventBus.getDefault().post(new NetworkChangeEvent(info != null && info.isConnected()));
        }
    }
}
