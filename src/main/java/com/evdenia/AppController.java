package com.evdenia;

import android.app.Application;

import com.google.android.ads.d50;
import com.google.android.ads.nz0;

public class AppController extends Application {
    private static AppController instance;
    private final String tag = AppController.class.getSimpleName();

    /**
     * Holds the running application; stays null until onCreate assigns it.
     */
    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the two setup calls, so getInstance is non-null while they run.
        AppController.instance = this;
        d50.q(this);
        nz0.b(this);
    }
}
