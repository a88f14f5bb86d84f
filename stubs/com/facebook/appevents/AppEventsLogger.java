package com.facebook.appevents;

import android.content.Context;

/* Stand-in for the Facebook SDK, which cannot be had here: only the members this app calls. */
public class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
