package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side binder stub base. Provides the common onTransact dispatch
 * logic including interface token validation.
 */
public class BinderStubBase extends Binder implements IInterface {
    public IBinder asBinder() {
        return this;
    }

    /**
     * Pre-dispatch check for standard binder transactions. Validates the
     * interface descriptor for method calls or delegates to the parent for
     * system-level transactions like INTERFACE_TRANSACTION.
     *
     * @param code transaction code
     * @param data parcel
     * @param reply output parcel
     * @param flags transaction flags
     * @return true if handled, false to continue dispatch
     * @throws RemoteException on failure
     */
    protected final boolean handleTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last call transaction are system transactions that Binder handles
        // itself.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        } else {
            // Throws SecurityException when the token does not match. Returning false hands the
            // call on to the subclass's switch.
            data.enforceInterface(this.getInterfaceDescriptor());
            return false;
        }
    }
}
