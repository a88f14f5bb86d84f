/*
 * Declares the calls a mediation adapter answers, from loading and showing banner, interstitial,
 * rewarded and native ads to pause, resume, cancel and destroy.
 */
package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface IMediationAdapter extends IInterface {
    Bundle getAdInfoBundle();

    IObjectWrapper getAdapterView();

    VideoController getVideoController();

    RewardedItem getAdapterCallback();

    NativeAppInstallAdMapper getNativeAppInstallMapper();

    NativeContentAdMapper getNativeContentMapper();

    void destroy();

    void initialize(IObjectWrapper wrapper);

    void initializeWithSignals(IObjectWrapper wrapper, SignalOptions signalOptions, List<String> list);

    void loadBannerAd(IObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, SignalOptions signalOptions, String s);

    void loadInterstitialAd(IObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, MediationAdapterListener listener);

    void loadRewardedAd(IObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, String s, MediationAdapterListener listener);

    void loadNativeAd(IObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, String s, MediationAdapterListener listener, NativeAdOptionsParcel options, List<String> list);

    void loadBannerAdSized(IObjectWrapper wrapper, AdSizeParcel adSize, AdRequestParcel adRequest, String adUnitId, MediationAdapterListener listener);

    void loadBannerAdWithAdUnit(IObjectWrapper wrapper, AdSizeParcel adSize, AdRequestParcel adRequest, String adUnitId, String s, MediationAdapterListener listener);

    void showInterstitial(AdRequestParcel adRequest, String adUnitId);

    void showVideo(AdRequestParcel adRequest, String adUnitId, String s);

    void setImmersiveMode(boolean immersive);

    boolean isInitialized();

    Bundle getSdkInfo();

    void pause();

    boolean isInterstitialReady();

    Bundle getVersionInfo();

    void resume();

    void cancelLoad();

    void cancelAd();
}
