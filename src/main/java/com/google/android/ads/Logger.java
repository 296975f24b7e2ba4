package com.google.android.ads;

import android.util.Log;

/**
 * The app's log: messages go to logcat under the caller's tag.
 */
public class Logger {
    public void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void logError(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
