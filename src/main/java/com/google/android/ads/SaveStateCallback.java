/*
 * Holds an activity and the bundle it is saving, and forwards both to onActivitySaveInstanceState
 * of whichever lifecycle callbacks object dispatchSaveInstanceState receives.
 */
package com.google.android.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class SaveStateCallback implements LifecycleDispatcher {

    final Activity activity;
    final Bundle outState;

    SaveStateCallback(final StateHost stateHost, final Activity activity, final Bundle outState) {
        this.activity = activity;
        this.outState = outState;
    }

    @Override
    public final void dispatchSaveInstanceState(final Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivitySaveInstanceState(this.activity, this.outState);
    }
}
