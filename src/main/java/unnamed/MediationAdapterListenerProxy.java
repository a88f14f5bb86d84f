/*
 * Forwards each listener callback to a remote object over binder. Every method builds a request
 * parcel, writes its arguments in a fixed order and sends it under its own transaction code,
 * reading nothing back. The codes run from 1 to 10, one per callback, so the receiving side must
 * map the same numbers to the same callbacks.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MediationAdapterListenerProxy extends BinderProxyBase implements MediationAdapterListener {

    MediationAdapterListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public final void onAdLoaded() {
        transactForVoid(1, newRequestParcel());
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // The error code is the only argument, so the receiver reads exactly one int for code 3.
        Parcel parcel = newRequestParcel();
        parcel.writeInt(errorCode);
        transactForVoid(3, parcel);
    }

    @Override
    public final void onRewarded(RewardedItem rewardedItem, String advertisement) {
        Parcel parcel = newRequestParcel();
        // The reward item is written first and the string second, and the receiver must read them
        // in that order.
        ParcelUtils.writeValue(parcel, rewardedItem);
        parcel.writeString(advertisement);
        transactForVoid(10, parcel);
    }

    @Override
    public final void onAdMetadataLoaded(MediationResponseMetadata mediationResponseMetadata) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, mediationResponseMetadata);
        transactForVoid(7, parcel);
    }

    @Override
    public final void onAppEvent(String appEventName, String appEventData) {
        Parcel parcel = newRequestParcel();
        // The event name is written before its data; a receiver that reads them the other way
        // round would get the two values swapped.
        parcel.writeString(appEventName);
        parcel.writeString(appEventData);
        transactForVoid(9, parcel);
    }

    @Override
    public final void onAdOpened() {
        transactForVoid(2, newRequestParcel());
    }

    @Override
    public final void onAdClosed() {
        transactForVoid(4, newRequestParcel());
    }

    @Override
    public final void onAdClicked() {
        transactForVoid(5, newRequestParcel());
    }

    @Override
    public final void onAdImpression() {
        transactForVoid(6, newRequestParcel());
    }

    @Override
    public final void onVideoComplete() {
        transactForVoid(8, newRequestParcel());
    }
}
