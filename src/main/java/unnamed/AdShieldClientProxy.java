/*
 * Client side of the adshield client binder interface. Each method opens a request parcel that
 * already carries the interface token. It then writes its arguments in the order the stub reads
 * them and sends the transaction code that the stub's switch maps to the same method. Calls with a
 * result use transactForReply and must recycle the returned reply after reading it. Void calls use
 * transactForVoid, which recycles both parcels itself. Wrapped objects travel as strong binders
 * and come back through IObjectWrapper.Stub.asInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client-side binder proxy for {@link AdShieldClient}. Forwards
 * all calls to the remote binder via IPC.
 */
public final class AdShieldClientProxy extends BinderProxyBase implements AdShieldClient {
    AdShieldClientProxy(IBinder remote) {
        // The descriptor must equal the one the stub attaches and enforces, or the remote
        // enforceInterface check rejects every call.
        super(remote, "com.google.android.gms.ads.adshield.internal.IAdShieldClient");
    }

    @Override
    public final IObjectWrapper processUri(IObjectWrapper tokenUri, IObjectWrapper tokenContext) {
        Parcel data = this.newRequestParcel();
        ParcelHelper.writeInterface(data, tokenUri);
        ParcelHelper.writeInterface(data, tokenContext);
        // Code 6 selects processUri in the stub's switch, which reads the two wrappers back in
        // this same order, uri first and context second.
        Parcel reply = this.transactForReply(6, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its value has been read, because transactForReply
        // leaves that step to the caller.
        reply.recycle();
        return result;
    }

    @Override
    public final String getName() {
        Parcel data = this.newRequestParcel();
        Parcel reply = this.transactForReply(1, data);
        String name = reply.readString();
        reply.recycle();
        return name;
    }

    @Override
    public final String processEventMode(IObjectWrapper tokenContext) {
        Parcel data = this.newRequestParcel();
        ParcelHelper.writeInterface(data, tokenContext);
        Parcel reply = this.transactForReply(7, data);
        String mode = reply.readString();
        reply.recycle();
        return mode;
    }

    @Override
    public final String getSignals(IObjectWrapper tokenContext, String url) {
        Parcel data = this.newRequestParcel();
        ParcelHelper.writeInterface(data, tokenContext);
        data.writeString(url);
        Parcel reply = this.transactForReply(8, data);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final String getSignalsFromBytes(IObjectWrapper tokenContext, byte[] metadata) {
        Parcel data = this.newRequestParcel();
        ParcelHelper.writeInterface(data, tokenContext);
        // Parcel.writeByteArray marks a null array, so the stub's createByteArray gives null back
        // and the null digest reaches the remote getSignalsFromBytes unchanged.
        data.writeByteArray(metadata);
        Parcel reply = this.transactForReply(12, data);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void processTouch(IObjectWrapper tokenEvent) {
        Parcel data = this.newRequestParcel();
        ParcelHelper.writeInterface(data, tokenEvent);
        // Void calls still block until the remote answers and rethrow any exception it reported;
        // no result value is read.
        this.transactForVoid(9, data);
    }

    @Override
    public final void setValue(String mode) {
        Parcel data = this.newRequestParcel();
        data.writeString(mode);
        this.transactForVoid(5, data);
    }

    @Override
    public final void setValues(String key, String value) {
        Parcel data = this.newRequestParcel();
        data.writeString(key);
        data.writeString(value);
        this.transactForVoid(2, data);
    }

    @Override
    public final boolean checkUri(IObjectWrapper tokenUri) {
        Parcel data = this.newRequestParcel();
        ParcelHelper.writeInterface(data, tokenUri);
        Parcel reply = this.transactForReply(3, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean recordFlag(String key, boolean value) {
        Parcel data = this.newRequestParcel();
        data.writeString(key);
        // The boolean goes through ParcelHelper so that the stub can decode it with the matching
        // ParcelHelper.readBoolean.
        ParcelHelper.writeBoolean(data, value);
        Parcel reply = this.transactForReply(11, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper processClickUri(IObjectWrapper tokenUri, IObjectWrapper tokenContext) {
        Parcel data = this.newRequestParcel();
        ParcelHelper.writeInterface(data, tokenUri);
        ParcelHelper.writeInterface(data, tokenContext);
        // Code 10 selects processClickUri on the remote, which takes the helper's three-argument
        // path rather than the path processUri uses.
        Parcel reply = this.transactForReply(10, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final boolean checkClickUri(IObjectWrapper tokenUri) {
        Parcel data = this.newRequestParcel();
        ParcelHelper.writeInterface(data, tokenUri);
        Parcel reply = this.transactForReply(4, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
