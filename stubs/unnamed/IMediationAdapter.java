package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMediationAdapter extends IInterface {
    Bundle getAdInfoBundle();

    ObjectWrapper getAdapterView();

    VideoController getVideoController();

    RewardedItem getAdapterCallback();

    NativeAppInstallAdMapper getNativeAppInstallMapper();

    NativeContentAdMapper getNativeContentMapper();

    void destroy();

    void initialize(ObjectWrapper wrapper);

    void initializeWithSignals(ObjectWrapper wrapper, SignalOptions signalOptions, List<String> list);

    void loadBannerAd(ObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, SignalOptions signalOptions, String s);

    void loadInterstitialAd(ObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, MediationAdapterListener listener);

    void loadRewardedAd(ObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, String s, MediationAdapterListener listener);

    void loadNativeAd(ObjectWrapper wrapper, AdRequestParcel adRequest, String adUnitId, String s, MediationAdapterListener listener, NativeAdOptionsParcel options, List<String> list);

    void loadBannerAdSized(ObjectWrapper wrapper, AdSizeParcel adSize, AdRequestParcel adRequest, String adUnitId, MediationAdapterListener listener);

    void loadBannerAdWithAdUnit(ObjectWrapper wrapper, AdSizeParcel adSize, AdRequestParcel adRequest, String adUnitId, String s, MediationAdapterListener listener);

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
