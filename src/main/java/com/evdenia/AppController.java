/*
 * Application subclass that, on process start, stores itself as the static instance that
 * getInstance returns, then initialises AppContainer and BoxStoreProvider with this context.
 */
package com.evdenia;

import android.app.Application;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BoxStoreProvider;

public class AppController extends Application {
    private static AppController instance;
    private final String tag = AppController.class.getSimpleName();

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is assigned before the two init calls, so getInstance is already non-null
        // for any code those calls run.
        AppController.instance = this;
        AppContainer.init(this);
        BoxStoreProvider.init(this);
    }
}
