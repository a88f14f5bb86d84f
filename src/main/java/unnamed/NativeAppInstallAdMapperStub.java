/*
 * Receiving side of the app-install ad mapper. A subclass implements the NativeAppInstallAdMapper
 * methods, and onTransact maps each incoming code from 2 to 18 to one of them. For each code the
 * stub reads any wrapper argument from data, calls the method, and writes the no-exception header
 * followed by the result into reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public abstract class NativeAppInstallAdMapperStub extends BinderStubBase implements NativeAppInstallAdMapper {

    public NativeAppInstallAdMapperStub() {
        // attachInterface ties this object to the descriptor. In this process, queryLocalInterface
        // with the same string then returns the object itself rather than a proxy.
        attachInterface(this, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // handleTransact runs first. Only when it returns false does the code reach the switch, so
        // the base class can claim codes before any mapper method runs.
        if (!handleTransact(code, data, reply, flags)) {
            switch (code) {
                case 2: {
                    String headline = this.getHeadline();
                    // writeNoException must precede the value in every case, because the caller
                    // reads the exception header before the result.
                    reply.writeNoException();
                    reply.writeString(headline);
                    return true;
                }
                case 3: {
                    List adImages = this.getImages();
                    reply.writeNoException();
                    // writeList sends the images without an element type, and the proxy reads them
                    // back as a raw ArrayList.
                    reply.writeList(adImages);
                    return true;
                }
                case 4: {
                    String body = this.getBody();
                    reply.writeNoException();
                    reply.writeString(body);
                    return true;
                }
                case 5: {
                    IImage adIcon = this.getIcon();
                    reply.writeNoException();
                    // The icon goes out through ParcelUtils.writeValue, and the proxy decodes it
                    // with readStrongBinder.
                    ParcelUtils.writeValue(reply, adIcon);
                    return true;
                }
                case 6: {
                    String buttonMessage = this.getCallToAction();
                    reply.writeNoException();
                    reply.writeString(buttonMessage);
                    return true;
                }
                case 7: {
                    double starRating = this.getStarRating();
                    reply.writeNoException();
                    // The rating travels as a double, so a value such as 4.5 arrives as 4.5 with
                    // no rounding.
                    reply.writeDouble(starRating);
                    return true;
                }
                case 8: {
                    String price = this.getPrice();
                    reply.writeNoException();
                    reply.writeString(price);
                    return true;
                }
                case 9: {
                    String store = this.getStore();
                    reply.writeNoException();
                    reply.writeString(store);
                    return true;
                }
                case 10: {
                    // Actions without a result still write the no-exception header, so the caller
                    // can tell a normal return from a thrown error.
                    this.recordImpression();
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    // The view wrapper is the only value in data and is read as a strong binder;
                    // codes 12 and 16 read it the same way.
                    this.trackView(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    this.untrackView(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 13: {
                    boolean videoController = this.hasVideoContent();
                    reply.writeNoException();
                    // ParcelUtils.writeBoolean is used so that ParcelUtils.readBoolean in the
                    // proxy can decode the value; code 14 follows the same pattern.
                    ParcelUtils.writeBoolean(reply, videoController);
                    return true;
                }
                case 14: {
                    boolean video = this.getOverrideImpressionRecording();
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, video);
                    return true;
                }
                case 15: {
                    Bundle extras = this.getExtras();
                    reply.writeNoException();
                    // Extras go out through ParcelUtils.writeParcelable, which pairs with
                    // readParcelable and Bundle.CREATOR in the proxy.
                    ParcelUtils.writeParcelable(reply, extras);
                    return true;
                }
                case 16: {
                    this.handleClick(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 17: {
                    VideoController videoController = this.getVideoController();
                    reply.writeNoException();
                    // The video controller and, under code 18, the ad-choices content are written
                    // as values that the proxy reads back as strong binders.
                    ParcelUtils.writeValue(reply, videoController);
                    return true;
                }
                case 18: {
                    IObjectWrapper adChoicesContent = this.getAdChoicesContent();
                    reply.writeNoException();
                    ParcelUtils.writeValue(reply, adChoicesContent);
                    return true;
                }
                default:
                    // Returning false reports the code as unrecognised, so binder treats the
                    // transaction as not handled.
                    return false;
            }
        } else {
            return true;
        }
    }
}
