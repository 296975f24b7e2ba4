package com.google.android.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service: no event leaves the device; each event is written to
 * logcat under the tag "Analytics".
 */
public class Analytics {
    public void logEvent(Context context, String event, String detail) {
        Log.i("Analytics", event + ": " + detail);
    }
}
