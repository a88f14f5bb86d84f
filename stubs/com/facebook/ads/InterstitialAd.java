package com.facebook.ads;

/* Stand-in for the Facebook Audience Network SDK, which cannot be had here: only the members this app calls. No ad ever loads. */
public class InterstitialAd implements Ad {
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
