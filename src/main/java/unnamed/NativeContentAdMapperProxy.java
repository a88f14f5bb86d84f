/*
 * Calls a remote content ad mapper through binder. Getters send an empty request, read one typed
 * value from the reply and recycle it, while the view and click methods send one object wrapper
 * and read nothing. Every code from 2 to 16 here matches the case NativeContentAdMapperStub uses
 * for the same method. The numbers differ from the app-install mapper's; for example, getExtras is
 * 13 here and 15 there.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public final class NativeContentAdMapperProxy extends BinderProxyBase implements NativeContentAdMapper {

    NativeContentAdMapperProxy(IBinder binder) {
        // NativeContentAdMapperStub attaches this same descriptor, and MediationAdapterProxy
        // queries it before it wraps a binder in this proxy.
        super(binder, "com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
    }

    @Override
    public final Bundle getExtras() {
        Parcel parcel = transactForReply(13, newRequestParcel());
        // The stub writes extras with ParcelUtils.writeParcelable under code 13, and this read
        // with Bundle.CREATOR is its counterpart.
        Bundle extras = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return extras;
    }

    @Override
    public final IObjectWrapper getAdChoicesContent() {
        Parcel parcel = transactForReply(15, newRequestParcel());
        // Ad-choices content (code 15) and the video controller (code 16) each come back as a
        // strong binder that the matching asInterface turns into an interface object.
        IObjectWrapper value = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return value;
    }

    @Override
    public final VideoController getVideoController() {
        Parcel parcel = transactForReply(16, newRequestParcel());
        VideoController videoController = VideoControllerStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return videoController;
    }

    @Override
    public final IImage getLogo() {
        Parcel parcel = transactForReply(5, newRequestParcel());
        // The logo uses code 5, the same slot the app-install mapper uses for its icon, and is
        // read back as an IImage.
        IImage logo = ImageStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return logo;
    }

    @Override
    public final String getHeadline() {
        Parcel parcel = transactForReply(2, newRequestParcel());
        String headline = parcel.readString();
        parcel.recycle();
        return headline;
    }

    @Override
    public final List getImages() {
        Parcel parcel = transactForReply(3, newRequestParcel());
        // The stub sends the images with Parcel.writeList, so the result is a raw ArrayList
        // without element type information.
        ArrayList list = ParcelUtils.readArrayList(parcel);
        parcel.recycle();
        return list;
    }

    @Override
    public final void recordImpression() {
        // Code 8 records an impression here, while the app-install mapper uses 10 for the same
        // name.
        transactForVoid(8, newRequestParcel());
    }

    @Override
    public final void trackView(IObjectWrapper wrapper) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        // The wrapper is the only argument, and the stub reads it back as a strong binder;
        // untrackView (10) and handleClick (14) work the same way.
        transactForVoid(9, parcel);
    }

    @Override
    public final boolean hasVideoContent() {
        Parcel parcel = transactForReply(11, newRequestParcel());
        // ParcelUtils.readBoolean matches the stub's ParcelUtils.writeBoolean for code 11.
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final String getBody() {
        Parcel parcel = transactForReply(4, newRequestParcel());
        String body = parcel.readString();
        parcel.recycle();
        return body;
    }

    @Override
    public final void untrackView(IObjectWrapper wrapper) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        transactForVoid(10, parcel);
    }

    @Override
    public final boolean getOverrideClickHandling() {
        // Code 12 asks whether click handling is overridden, an answer this interface has and the
        // app-install mapper does not.
        Parcel parcel = transactForReply(12, newRequestParcel());
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final String getCallToAction() {
        Parcel parcel = transactForReply(6, newRequestParcel());
        String callToAction = parcel.readString();
        parcel.recycle();
        return callToAction;
    }

    @Override
    public final void handleClick(IObjectWrapper wrapper) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        transactForVoid(14, parcel);
    }

    @Override
    public final String getAdvertiser() {
        Parcel parcel = transactForReply(7, newRequestParcel());
        // The advertiser text is code 7, written by the stub with writeString, so readString is
        // the matching read.
        String advertiser = parcel.readString();
        parcel.recycle();
        return advertiser;
    }
}
