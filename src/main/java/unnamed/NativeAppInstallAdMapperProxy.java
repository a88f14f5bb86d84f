/*
 * Calls a remote app-install ad mapper through binder. Getters send an empty request under their
 * code, read one typed value from the reply and recycle it. trackView, untrackView and handleClick
 * each send a single object wrapper and read nothing back. Every code here equals the case
 * NativeAppInstallAdMapperStub uses for the same method. The content-ad mapper numbers the same
 * method names differently; for example, recordImpression is 10 here but 8 there.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public final class NativeAppInstallAdMapperProxy extends BinderProxyBase implements NativeAppInstallAdMapper {

    NativeAppInstallAdMapperProxy(IBinder binder) {
        // NativeAppInstallAdMapperStub attaches this same descriptor, and MediationAdapterProxy
        // looks it up before it falls back to this proxy.
        super(binder, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    @Override
    public final double getStarRating() {
        Parcel parcel = transactForReply(7, newRequestParcel());
        // The stub answers code 7 with writeDouble, so readDouble is the matching read.
        double starRating = parcel.readDouble();
        parcel.recycle();
        return starRating;
    }

    @Override
    public final Bundle getExtras() {
        Parcel parcel = transactForReply(15, newRequestParcel());
        // The stub writes extras with ParcelUtils.writeParcelable; reading with Bundle.CREATOR
        // here is its counterpart.
        Bundle extras = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return extras;
    }

    @Override
    public final IObjectWrapper getAdChoicesContent() {
        Parcel parcel = transactForReply(18, newRequestParcel());
        // Ad-choices content arrives as a binder and is turned back into a wrapper by
        // IObjectWrapper.Stub.asInterface.
        IObjectWrapper value = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return value;
    }

    @Override
    public final VideoController getVideoController() {
        Parcel parcel = transactForReply(17, newRequestParcel());
        VideoController videoController = VideoControllerStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return videoController;
    }

    @Override
    public final IImage getIcon() {
        Parcel parcel = transactForReply(5, newRequestParcel());
        // The stub sends the icon with ParcelUtils.writeValue under code 5. Here it is read as a
        // strong binder and turned into an IImage by ImageStub.asInterface.
        IImage icon = ImageStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return icon;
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
        // The stub writes the images with Parcel.writeList, which carries no element type, so they
        // come back as a raw ArrayList.
        ArrayList list = ParcelUtils.readArrayList(parcel);
        parcel.recycle();
        return list;
    }

    @Override
    public final void recordImpression() {
        // Recording an impression sends an empty request under code 10 and returns no value.
        transactForVoid(10, newRequestParcel());
    }

    @Override
    public final void trackView(IObjectWrapper wrapper) {
        Parcel parcel = newRequestParcel();
        // The wrapper is the only argument. The stub reads it back with readStrongBinder for codes
        // 11, 12 and 16.
        ParcelUtils.writeValue(parcel, wrapper);
        transactForVoid(11, parcel);
    }

    @Override
    public final boolean hasVideoContent() {
        Parcel parcel = transactForReply(13, newRequestParcel());
        // ParcelUtils.readBoolean matches the stub's ParcelUtils.writeBoolean for code 13;
        // getOverrideImpressionRecording does the same for code 14.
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
        transactForVoid(12, parcel);
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        Parcel parcel = transactForReply(14, newRequestParcel());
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
        transactForVoid(16, parcel);
    }

    @Override
    public final String getPrice() {
        Parcel parcel = transactForReply(8, newRequestParcel());
        String price = parcel.readString();
        parcel.recycle();
        return price;
    }

    @Override
    public final String getStore() {
        Parcel parcel = transactForReply(9, newRequestParcel());
        String store = parcel.readString();
        parcel.recycle();
        return store;
    }
}
