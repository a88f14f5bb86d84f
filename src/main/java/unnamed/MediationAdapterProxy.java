/*
 * Client side of a mediation adapter that lives behind a binder, with each method sending one
 * transaction under its own code. Calls that return something use transactForReply, read the
 * result from the returned reply parcel and then recycle it. The other calls use transactForVoid
 * and return nothing. Load and initialize calls carry object wrappers, request and size parcels,
 * ad unit strings and often a MediationAdapterListener. Each code from 1 to 26 is taken by exactly
 * one method here, so the remote side must use the same numbering.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public final class MediationAdapterProxy extends BinderProxyBase implements IMediationAdapter {
    MediationAdapterProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    @Override
    public final Bundle getAdInfoBundle() {
        // The Bundle is read before recycle, because a recycled parcel goes back to the pool and
        // its contents can no longer be relied on.
        Parcel parcel = transactForReply(17, newRequestParcel());
        Bundle bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    @Override
    public final IObjectWrapper getAdapterView() {
        Parcel parcel = transactForReply(2, newRequestParcel());
        // The adapter view comes back as a strong binder and is wrapped through
        // IObjectWrapper.Stub.
        IObjectWrapper adapterView = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return adapterView;
    }

    @Override
    public final VideoController getVideoController() {
        Parcel parcel = transactForReply(26, newRequestParcel());
        VideoController videoController = VideoControllerStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return videoController;
    }

    @Override
    public final RewardedItem getAdapterCallback() {
        Parcel parcel = transactForReply(24, newRequestParcel());
        RewardedItem rewardedItem = RewardedItemStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return rewardedItem;
    }

    @Override
    public final NativeAppInstallAdMapper getNativeAppInstallMapper() {
        Parcel parcel = transactForReply(15, newRequestParcel());
        IBinder binder = parcel.readStrongBinder();
        NativeAppInstallAdMapper nativeAppInstallAdMapper;
        // A null binder in the reply means no app-install mapper, and null is returned. Calling
        // queryLocalInterface on a null binder would throw.
        if (binder == null) {
            nativeAppInstallAdMapper = null;
        } else {
            // Prefer the local implementation when the binder lives in this process
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
            // A null result from queryLocalInterface, which is what a binder from another process
            // gives, leads to a NativeAppInstallAdMapperProxy that sends each call as a
            // transaction.
            nativeAppInstallAdMapper = localInterface instanceof NativeAppInstallAdMapper ? (NativeAppInstallAdMapper) localInterface : new NativeAppInstallAdMapperProxy(binder);
        }
        parcel.recycle();
        return nativeAppInstallAdMapper;
    }

    @Override
    public final NativeContentAdMapper getNativeContentMapper() {
        Parcel parcel = transactForReply(16, newRequestParcel());
        IBinder binder = parcel.readStrongBinder();
        NativeContentAdMapper nativeContentAdMapper;
        // The content-ad mapper follows the same rules: a null binder gives null, a local object
        // is used as is, and anything else gets a NativeContentAdMapperProxy.
        if (binder == null) {
            nativeContentAdMapper = null;
        } else {
            // Prefer the local implementation when the binder lives in this process
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
            nativeContentAdMapper = localInterface instanceof NativeContentAdMapper ? (NativeContentAdMapper) localInterface : new NativeContentAdMapperProxy(binder);
        }
        // Both branches reach this recycle, and only after the binder has been read from the
        // reply.
        parcel.recycle();
        return nativeContentAdMapper;
    }

    @Override
    public final void destroy() {
        transactForVoid(4, newRequestParcel());
    }

    @Override
    public final void initialize(IObjectWrapper wrapper) {
        Parcel parcel = newRequestParcel();
        // Arguments are decoded by position on the remote side, so the write order here is part of
        // the contract.
        ParcelUtils.writeValue(parcel, wrapper);
        transactForVoid(21, parcel);
    }

    @Override
    public final void initializeWithSignals(IObjectWrapper wrapper, SignalOptions signalOptions, List<String> list) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        ParcelUtils.writeValue(parcel, signalOptions);
        // The string list is written last, after the wrapper and the signal options.
        parcel.writeStringList(list);
        transactForVoid(23, parcel);
    }

    /**
     * Unlike the other load calls, this banner load sends no listener. It writes wrapper, request,
     * ad unit id, options and then the trailing string, under code 10.
     */
    @Override
    public final void loadBannerAd(IObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, SignalOptions signalOptions, String s) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        ParcelUtils.writeValue(parcel, adRequest);
        parcel.writeString(adUnitId);
        ParcelUtils.writeValue(parcel, signalOptions);
        parcel.writeString(s);
        transactForVoid(10, parcel);
    }

    @Override
    public final void loadInterstitialAd(IObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, MediationAdapterListener listener) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        ParcelUtils.writeValue(parcel, adRequest);
        parcel.writeString(adUnitId);
        // The listener is written after the ad unit id. The method returns nothing, so the outcome
        // of the load can only arrive through the listener's callbacks.
        ParcelUtils.writeValue(parcel, listener);
        transactForVoid(3, parcel);
    }

    @Override
    public final void loadRewardedAd(IObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, String s, MediationAdapterListener listener) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        ParcelUtils.writeValue(parcel, adRequest);
        parcel.writeString(adUnitId);
        parcel.writeString(s);
        ParcelUtils.writeValue(parcel, listener);
        // For rewarded loads, the extra string sits between the ad unit id and the listener.
        transactForVoid(7, parcel);
    }

    @Override
    public final void loadNativeAd(IObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, String s, MediationAdapterListener listener, NativeAdOptionsParcel nativeAdOptionsParcel, List<String> list) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        ParcelUtils.writeValue(parcel, adRequest);
        parcel.writeString(adUnitId);
        parcel.writeString(s);
        ParcelUtils.writeValue(parcel, listener);
        ParcelUtils.writeValue(parcel, nativeAdOptionsParcel);
        parcel.writeStringList(list);
        // Native loads write seven values in this order: wrapper, request, ad unit id, string,
        // listener, native options and string list, all under code 14.
        transactForVoid(14, parcel);
    }

    /**
     * Sized banner loads put the AdSizeParcel right after the wrapper and before the request.
     * loadBannerAdWithAdUnit keeps that order, adds one string before the listener, and uses code
     * 6 instead of 1.
     */
    @Override
    public final void loadBannerAdSized(IObjectWrapper wrapper, AdSizeParcel adSize, AdRequestParcel adRequest, String adUnitId, MediationAdapterListener listener) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        ParcelUtils.writeValue(parcel, adSize);
        ParcelUtils.writeValue(parcel, adRequest);
        parcel.writeString(adUnitId);
        ParcelUtils.writeValue(parcel, listener);
        transactForVoid(1, parcel);
    }

    @Override
    public final void loadBannerAdWithAdUnit(IObjectWrapper wrapper, AdSizeParcel adSize, AdRequestParcel adRequest, String adUnitId, String s, MediationAdapterListener listener) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, wrapper);
        ParcelUtils.writeValue(parcel, adSize);
        ParcelUtils.writeValue(parcel, adRequest);
        parcel.writeString(adUnitId);
        parcel.writeString(s);
        ParcelUtils.writeValue(parcel, listener);
        transactForVoid(6, parcel);
    }

    /**
     * Show calls send no wrapper, only the request and the ad unit id. showVideo adds one more
     * string and uses code 20.
     */
    @Override
    public final void showInterstitial(AdRequestParcel adRequest, String adUnitId) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, adRequest);
        parcel.writeString(adUnitId);
        transactForVoid(11, parcel);
    }

    @Override
    public final void showVideo(AdRequestParcel adRequest, String adUnitId, String s) {
        Parcel parcel = newRequestParcel();
        ParcelUtils.writeValue(parcel, adRequest);
        parcel.writeString(adUnitId);
        parcel.writeString(s);
        transactForVoid(20, parcel);
    }

    @Override
    public final void setImmersiveMode(boolean z) {
        Parcel parcel = newRequestParcel();
        // The flag is encoded with ParcelUtils.writeBoolean, so the remote side must decode it
        // with the matching ParcelUtils read.
        ParcelUtils.writeBoolean(parcel, z);
        transactForVoid(25, parcel);
    }

    @Override
    public final boolean isInitialized() {
        Parcel parcel = transactForReply(13, newRequestParcel());
        // ParcelUtils.readBoolean is the counterpart of the ParcelUtils.writeBoolean that the
        // stubs in this package use for boolean replies.
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }


    @Override
    public final Bundle getSdkInfo() {
         Parcel parcel = transactForReply(18, newRequestParcel());
        Bundle bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }


    /**
     * pause (5) and resume (8) carry no arguments, so the transaction code alone tells the remote
     * side which action to take.
     */
    @Override
    public final void pause() {
        transactForVoid(5, newRequestParcel());
    }


    @Override
    public final boolean isInterstitialReady() {
         Parcel parcel = transactForReply(22, newRequestParcel());
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }


    @Override
    public final Bundle getVersionInfo() {
         Parcel parcel = transactForReply(19, newRequestParcel());
        Bundle bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }


    @Override
    public final void resume() {
        transactForVoid(8, newRequestParcel());
    }


    /**
     * cancelLoad (9) and cancelAd (12) are separate transactions with empty requests.
     */
    @Override
    public final void cancelLoad() {
        transactForVoid(9, newRequestParcel());
    }


    @Override
    public final void cancelAd() {
        transactForVoid(12, newRequestParcel());
    }
}
