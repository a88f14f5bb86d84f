package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder interface for the adshield creator.
 *
 * Provides two ways to obtain an {@link AdShieldClient} binder.
 */
public interface AdShieldCreator extends IInterface {
    /**
     * Creates an adshield client binder.
     *
     * @param configIdentifier  identifier for the client
     * @param tokenContext      wrapped context
     * @return {@link AdShieldClient} binder, or {@code null}
     */
    IBinder createClient(String configIdentifier, IObjectWrapper tokenContext) throws RemoteException;

    /**
     * Creates an adshield client binder through the second creation path.
     *
     * @param configIdentifier  identifier for the client
     * @param tokenContext      wrapped context
     * @return {@link AdShieldClient} binder, or {@code null}
     */
    IBinder createClientAsync(String configIdentifier, IObjectWrapper tokenContext) throws RemoteException;
}
