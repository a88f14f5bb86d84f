package com.google.android.gms.ads;

import android.content.Context;

/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members this app calls. No ad ever loads. */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
