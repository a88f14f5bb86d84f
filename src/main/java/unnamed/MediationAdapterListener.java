/*
 * Declares the callbacks a mediation adapter uses to report load results, rewards, app events and
 * ad lifecycle steps. Extending IInterface lets the listener be passed across a binder boundary.
 */
package unnamed;

import android.os.IInterface;

public interface MediationAdapterListener extends IInterface {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode) ;

    void onRewarded(RewardedItem rewardedItem, String advertisement);

    void onAdMetadataLoaded(MediationResponseMetadata mediationResponseMetadata);

    void onAppEvent(String appEventName, String appEventData);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();

    void onVideoComplete();
}
