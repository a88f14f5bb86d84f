/*
 * Server side of the adshield client interface, extended by implementations such as
 * AdShieldClientImpl. onTransact first lets handleTransact deal with system codes and verify the
 * interface token. It then maps codes 1 to 12 onto the AdShieldClient methods. Each case reads its
 * arguments in the order AdShieldClientProxy writes them, calls the method, and writes a
 * no-exception header followed by any result. Unknown call codes return false so that Binder
 * treats them as unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Base class for adshield client binder stubs. Dispatches transactions
 * to the methods defined on {@link AdShieldClient}.
 */
public abstract class AdShieldClientStub extends BinderStubBase implements AdShieldClient {

    public AdShieldClientStub() {
        // Registering this object under the descriptor lets queryLocalInterface hand it straight
        // to callers in the same process, so they skip the proxy.
        this.attachInterface(this, "com.google.android.gms.ads.adshield.internal.IAdShieldClient");
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // This returns true only for system codes above LAST_CALL_TRANSACTION. For call codes it
        // enforces the interface token, which throws on a mismatch, and then falls through to the
        // switch.
        if (super.handleTransact(code, data, reply, flags)) {
            return true;
        } else {
            String request;
            boolean result;
            switch(code) {
                case 1:
                    request = this.getName();
                    // writeNoException must come before any result, because the proxy calls
                    // readException before it reads a value.
                    reply.writeNoException();
                    reply.writeString(request);
                    break;
                case 2:
                    // Java evaluates arguments left to right, so the first string read becomes the
                    // key and the second the value, which matches the proxy's write order.
                    this.setValues(data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 3:
                    result = this.checkUri(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, result);
                    break;
                case 4:
                    result = this.checkClickUri(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, result);
                    break;
                case 5:
                    this.setValue(data.readString());
                    reply.writeNoException();
                    break;
                case 6:
                    // The first binder read is the uri wrapper and the second is the context
                    // wrapper, matching processUri's parameter order.
                    IObjectWrapper uriResult = this.processUri(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    ParcelHelper.writeInterface(reply, uriResult);
                    break;
                case 7:
                    request = this.processEventMode(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeString(request);
                    break;
                case 8:
                    request = this.getSignals(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString());
                    reply.writeNoException();
                    reply.writeString(request);
                    break;
                case 9:
                    this.processTouch(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case 10:
                    IObjectWrapper clickResult = this.processClickUri(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    ParcelHelper.writeInterface(reply, clickResult);
                    break;
                case 11:
                    result = this.recordFlag(data.readString(), ParcelHelper.readBoolean(data));
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, result);
                    break;
                case 12:
                    // createByteArray returns null when the proxy wrote a null array, and that
                    // null is passed on to getSignalsFromBytes.
                    request = this.getSignalsFromBytes(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.createByteArray());
                    reply.writeNoException();
                    reply.writeString(request);
                    break;
                default:
                    return false;
            }

            return true;
        }
    }
}
