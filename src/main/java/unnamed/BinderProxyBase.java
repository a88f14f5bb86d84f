package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for client-side binder proxies. Handles descriptor token
 * writing and dispatches IPC transactions through the underlying Binder.
 */
public class BinderProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    /**
     * @param remote binder token
     * @param descriptor interface constant
     */
    protected BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Creates a fresh parcel with the interface token already written.
     * Callers add their arguments, then delegate to one of the transact methods.
     *
     * @return prepared Parcel
     */
    protected final Parcel newRequestParcel() {
        // The token goes first because the stub's enforceInterface reads it before any argument.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Transacts with the remote and returns the reply. Recycles the request parcel;
     * the reply is recycled only when a RuntimeException is rethrown.
     *
     * @param txnCode transaction code
     * @param data parcel with arguments
     * @return reply parcel ready for reading; caller must recycle
     */
    protected final Parcel transactForReply(int txnCode, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 is a synchronous call that waits for the reply.
                this.remote.transact(txnCode, data, reply, 0);
                // Rethrows an exception that the remote side wrote into the reply.
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                // The request parcel is recycled on every path, so the caller must not reuse it.
                data.recycle();
            }
            // On success the reply goes to the caller, who recycles it after reading.
            return reply;
        } catch (RemoteException e) {
            // RemoteException is checked, so it is rethrown without being declared.
            throw sneakyThrow(e);
        }
    }

    /**
     * Transacts with the remote, expecting a void (exception-only) reply.
     *
     * @param txnCode transaction code
     * @param data parcel with arguments
     */
    protected final void transactForVoid(int txnCode, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(txnCode, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends a oneway (fire-and-forget) transaction.
     *
     * @param txnCode transaction code
     * @param data parcel with arguments
     */
    protected final void transactOneway(int txnCode, Parcel data) {
        try {
            try {
                // A one-way call has no reply parcel and does not wait for the remote.
                this.remote.transact(txnCode, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an inferred unchecked T lets a checked exception pass the compiler. This
        // never returns; the return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
