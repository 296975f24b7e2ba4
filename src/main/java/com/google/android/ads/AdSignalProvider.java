/*
 * Declares a source of JSON signal objects that can be reset and fed touch events.
 */
package com.google.android.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface AdSignalProvider {

    JSONObject getDisplaySignals();

    JSONObject getSignals();

    void reset();

    void onTouch(MotionEvent ev);

}
