package com.facebook.ads;

/* Stand-in for the Facebook Audience Network SDK, which cannot be had here: only the members this app calls. No ad ever loads. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
