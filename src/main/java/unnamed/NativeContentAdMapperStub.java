/*
 * Receiving side of the content ad mapper. A subclass implements the NativeContentAdMapper
 * methods, and onTransact maps each code from 2 to 16 to one of them. Each case reads any wrapper
 * argument from data, calls the method, and writes the no-exception header followed by the result
 * into reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public abstract class NativeContentAdMapperStub extends BinderStubBase implements NativeContentAdMapper {

    public NativeContentAdMapperStub() {
        // Attaching the descriptor lets queryLocalInterface in this process return this object
        // directly instead of a proxy.
        attachInterface(this, "com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes that handleTransact accepts are answered by the base class and never reach the
        // switch.
        if (handleTransact(code, data, reply, flags)) return true;

        switch (code) {
            case 2:
                String headline = getHeadline();
                // The no-exception header goes before the value in every case, because the caller
                // reads it first.
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            case 3:
                List images = getImages();
                reply.writeNoException();
                // writeList carries no element type, so the proxy gets back a raw ArrayList.
                reply.writeList(images);
                return true;
            case 4:
                String body = getBody();
                reply.writeNoException();
                reply.writeString(body);
                return true;
            case 5:
                IImage logo = getLogo();
                reply.writeNoException();
                // The logo is written with ParcelUtils.writeValue, and the proxy decodes it as a
                // strong binder.
                ParcelUtils.writeValue(reply, logo);
                return true;
            case 6:
                String callToAction = getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            case 7:
                String advertiser = getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            case 8:
                recordImpression();
                reply.writeNoException();
                return true;
            case 9:
                // The view wrapper is the only value in data and is read as a strong binder; codes
                // 10 and 14 read it the same way.
                trackView(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 10:
                untrackView(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 11:
                boolean hasVideoContent = hasVideoContent();
                reply.writeNoException();
                // Booleans go through ParcelUtils.writeBoolean so that the proxy's
                // ParcelUtils.readBoolean can decode them; code 12 does the same.
                ParcelUtils.writeBoolean(reply, hasVideoContent);
                return true;
            case 12:
                boolean overrideClickHandling = getOverrideClickHandling();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, overrideClickHandling);
                return true;
            case 13:
                Bundle extras = getExtras();
                reply.writeNoException();
                // Extras use ParcelUtils.writeParcelable, which pairs with readParcelable and
                // Bundle.CREATOR in the proxy.
                ParcelUtils.writeParcelable(reply, extras);
                return true;
            case 14:
                handleClick(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 15:
                IObjectWrapper adChoicesContent = getAdChoicesContent();
                reply.writeNoException();
                ParcelUtils.writeValue(reply, adChoicesContent);
                return true;
            case 16:
                VideoController videoController = getVideoController();
                reply.writeNoException();
                ParcelUtils.writeValue(reply, videoController);
                return true;
            default:
                // Returning false marks the code as unrecognised by this stub.
                return false;
        }
    }
}
