/*
 * Server side of MediationResponseMetadata. A subclass supplies getResponseCode, and transaction 1
 * answers with that value as an int after the no-exception header.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class MediationResponseMetadataStub extends BinderStubBase implements MediationResponseMetadata {

    public MediationResponseMetadataStub() {
        attachInterface(this, "com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes that the base class handles in handleTransact are answered there and never reach
        // the switch.
        if (handleTransact(code, data, reply, flags)) return true;

        switch (code) {
            case 1:
                int responseCode = getResponseCode();
                reply.writeNoException();
                reply.writeInt(responseCode);
                return true;
            default:
                // Returning false reports the code as unknown to this stub.
                return false;
        }
    }
}
