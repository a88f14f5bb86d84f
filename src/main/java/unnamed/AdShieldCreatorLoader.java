/*
 * Produces AdShieldClient instances, preferring a client built by a creator that RemoteCreator
 * loads and falling back to a local AdShieldClientImpl. A single static loader obtains the creator
 * through getRemoteCreatorInstance, which relies on getRemoteCreator to turn the loaded binder
 * into an AdShieldCreator. Binders that belong to this process become direct objects; any other
 * binder is wrapped in a proxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.RemoteCreator;

/**
 * Loads the remote adshield creator and builds clients from it,
 * falling back to a local client.
 */
@SdkClass
public final class AdShieldCreatorLoader extends RemoteCreator<AdShieldCreator> {
    private static final AdShieldCreatorLoader instance = new AdShieldCreatorLoader();

    private AdShieldCreatorLoader() {
        super("com.google.android.gms.ads.adshield.AdShieldCreatorImpl");
    }

    public static AdShieldClient createClient(String configIdentifier, Context context, boolean reserved) {
        // A remote client is tried only when Google Play services is available. Otherwise, or when
        // that attempt yields null, the local implementation is used.
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            // Passing false selects the creator's createClientAsync path.
            AdShieldClient client = instance.createClientFromBinder(configIdentifier, context, false);
            if (client != null) {
                return client;
            }
        }

        // The fallback passes false as reserved, so the resulting AdShieldClientImpl also creates
        // an extra signal collector.
        return new AdShieldClientImpl(configIdentifier, context, false);
    }

    private final AdShieldClient createClientFromBinder(String configIdentifier, Context context, boolean localLoad) {
        IObjectWrapper wrappedContext = ObjectWrapper.wrap(context);

        try {
            IBinder clientBinder;
            if (localLoad) {
                clientBinder = this.getRemoteCreatorInstance(context).createClient(configIdentifier, wrappedContext);
            } else {
                clientBinder = this.getRemoteCreatorInstance(context).createClientAsync(configIdentifier, wrappedContext);
            }

            if (clientBinder == null) {
                return null;
            } else {
                // A binder from this process returns the stub object itself, which avoids parcel
                // marshalling; a binder from another process gives null here and is wrapped in
                // AdShieldClientProxy.
                IInterface localInterface = clientBinder.queryLocalInterface("com.google.android.gms.ads.adshield.internal.IAdShieldClient");
                return localInterface instanceof AdShieldClient ? (AdShieldClient) localInterface : new AdShieldClientProxy(clientBinder);
            }

        } catch (RemoteException | RemoteCreatorException ignored) {
            // Failures are turned into null so that createClient can fall back to the local
            // client.
            return null;
        }
    }

    @Override
    protected final AdShieldCreator getRemoteCreator(IBinder binder) {
        if (binder == null) {
            return null;
        }

        // This makes the same local-or-proxy choice as for client binders, keyed on the creator
        // descriptor.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.adshield.internal.IAdShieldCreator");
        return (iInterface instanceof AdShieldCreator ?
                (AdShieldCreator) iInterface :
                new AdShieldCreatorProxy(binder));
    }
}
