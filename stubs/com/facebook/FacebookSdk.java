package com.facebook;

import android.content.Context;

/* Stand-in for the Facebook SDK, which cannot be had here: only the members this app calls. */
public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
