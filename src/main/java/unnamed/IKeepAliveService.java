package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The keep-alive services' binder interface (an AIDL interface written out by hand; the services
 * share one process, so only the local binder is needed).
 */
public interface IKeepAliveService extends IInterface {

    String getServerName() throws RemoteException;

    void onLocalBound() throws RemoteException;

    void onRemoteBound() throws RemoteException;

    boolean isAlive() throws RemoteException;

    abstract class Stub extends Binder implements IKeepAliveService {
        private static final String DESCRIPTOR = "unnamed.IKeepAliveService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IKeepAliveService asInterface(IBinder obj) {
            return obj == null ? null : (IKeepAliveService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
