package com.google.android.gms.ads;

/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members this app calls. No ad ever loads. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
