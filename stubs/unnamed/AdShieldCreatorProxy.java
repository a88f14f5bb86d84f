package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class AdShieldCreatorProxy extends BinderProxyBase implements AdShieldCreator {
    AdShieldCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.adshield.internal.IAdShieldCreator");
    }

    @Override
    public IBinder createClient(String configIdentifier, IObjectWrapper tokenContext) {
        return create(1, configIdentifier, tokenContext);
    }

    @Override
    public IBinder createClientAsync(String configIdentifier, IObjectWrapper tokenContext) {
        return create(2, configIdentifier, tokenContext);
    }

    private IBinder create(int code, String configIdentifier, IObjectWrapper tokenContext) {
        Parcel data = newRequestParcel();
        data.writeString(configIdentifier);
        ParcelHelper.writeInterface(data, tokenContext);
        Parcel reply = transactForReply(code, data);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
