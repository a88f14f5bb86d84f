package com.facebook.ads;

/* Stand-in for the Facebook Audience Network SDK, which cannot be had here: only the members this app calls. No ad ever loads. */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
