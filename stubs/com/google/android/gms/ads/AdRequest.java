package com.google.android.gms.ads;

/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members this app calls. No ad ever loads. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
