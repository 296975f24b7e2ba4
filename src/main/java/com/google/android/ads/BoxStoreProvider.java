package com.google.android.ads;

import android.content.Context;

import com.evdenia.services.data.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * Holds the app's ObjectBox store. AppController opens it once at start; when the store cannot
 * open (its native library is missing on this device, for one) getStore stays null and the
 * landing screen shows the error screen.
 */
public class BoxStoreProvider {
    private static BoxStore store;

    /**
     * Opens the store in the application's files directory. A store opened by an earlier
     * application in this process (each Robolectric test starts one) is closed first.
     */
    public static synchronized void init(Context context) {
        if (store != null) {
            store.close();
            store = null;
        }
        try {
            store = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
        } catch (Throwable t) {
            AppContainer.getInstance().getLogger().logError("BoxStoreProvider", "store did not open", t);
        }
    }

    public static BoxStore getStore() {
        return store;
    }
}
