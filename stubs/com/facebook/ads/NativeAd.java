package com.facebook.ads;

import android.content.Context;

/* Stand-in for the Facebook Audience Network SDK, which cannot be had here: only the members this app calls. No ad ever loads. */
public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onError(this, AdError.NO_FILL);
    }

    public void destroy() {
    }
}
