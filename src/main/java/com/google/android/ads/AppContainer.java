/*
 * Keeps one shared set of app services behind a static reference: init builds a new container that
 * holds only the application context. The first call to each module getter builds that module from
 * the context under the container's lock. The alias getters forward to those lazy getters, so
 * every name for a module returns the same object within one container. getApp reads the stored
 * configuration through BoxStoreProvider rather than from a cached field.
 */
package com.google.android.ads;

import android.content.Context;

import com.evdenia.dtos.entity.App;
import com.evdenia.services.ads.AdmobAdsModule;
import com.evdenia.services.data.db.DataModule;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;

/**
 * The app's service locator. AppController calls init with the application; each module is
 * created on first use from that context and shared afterwards (a later init, as each Robolectric
 * test's application makes, starts a fresh set). The code reaches the same module through
 * several getter names, all kept here.
 */
public class AppContainer {
    /**
     * Volatile so that a thread reading the reference after init sees the replaced container; the
     * first instance exists before any init and has no context.
     */
    private static volatile AppContainer INSTANCE = new AppContainer();

    /**
     * Application context set by init, which every lazily built module except the dialog helper
     * receives, so init has to run before a module is first requested on a container.
     */
    private Context context;
    private AdmobAdsModule adsModule;
    private AppFlowModule appFlowModule;
    private ImageShareManager imageShareManager;
    private NetworkModule networkModule;
    private DataModule dataModule;
    private DialogHelper dialogHelper;
    /**
     * Logger and analytics are built together with the container rather than on demand, so each
     * init also brings new ones.
     */
    private final Logger logger = new Logger();
    private final Analytics analytics = new Analytics();

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    public static AppContainer instance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        AppContainer container = new AppContainer();
        // Keeping the application context rather than the caller's context means modules that hold
        // it do not keep an activity alive.
        container.context = context.getApplicationContext();
        // The new container is published only after its context is set, and modules already built
        // on the old container are not carried over.
        INSTANCE = container;
    }

    public Logger getLogger() {
        return logger;
    }

    public Logger logger() {
        return logger;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public Analytics getAnalyticsHelper() {
        return analytics;
    }

    /**
     * Synchronized on the container, so two threads asking at once still get a single module; the
     * other lazy getters follow the same pattern.
     */
    public synchronized AdmobAdsModule getAdsModule() {
        if (adsModule == null) {
            adsModule = new AdmobAdsModule(context);
        }
        return adsModule;
    }

    public AdmobAdsModule getAdManager() {
        return getAdsModule();
    }

    public synchronized AppFlowModule getAppFlowModule() {
        if (appFlowModule == null) {
            appFlowModule = new AppFlowModule(context);
        }
        return appFlowModule;
    }

    public AppFlowModule getUiHelper() {
        return getAppFlowModule();
    }

    public AppFlowModule getActivityHelper() {
        return getAppFlowModule();
    }

    public AppFlowModule getAppUtils() {
        return getAppFlowModule();
    }

    public AppFlowModule getContextHelper() {
        return getAppFlowModule();
    }

    public AppFlowModule features() {
        return getAppFlowModule();
    }

    public synchronized ImageShareManager getImageShareManager() {
        if (imageShareManager == null) {
            imageShareManager = new ImageShareManager(context);
        }
        return imageShareManager;
    }

    public ImageShareManager getMediaHelper() {
        return getImageShareManager();
    }

    public ImageShareManager getFileHelper() {
        return getImageShareManager();
    }

    public ImageShareManager getPrefs() {
        return getImageShareManager();
    }

    public ImageShareManager getPreferences() {
        return getImageShareManager();
    }

    public ImageShareManager getFeedbackHelper() {
        return getImageShareManager();
    }

    public ImageShareManager getClickAnimator() {
        return getImageShareManager();
    }

    public ImageShareManager effects() {
        return getImageShareManager();
    }

    public synchronized NetworkModule getConnectivity() {
        if (networkModule == null) {
            networkModule = new NetworkModule(context);
        }
        return networkModule;
    }

    public NetworkModule getNetworkHelper() {
        return getConnectivity();
    }

    public NetworkModule getLinkService() {
        return getConnectivity();
    }

    public NetworkModule getSettings() {
        return getConnectivity();
    }

    public synchronized DataModule getLocalDb() {
        if (dataModule == null) {
            dataModule = new DataModule(context);
        }
        return dataModule;
    }

    public DataModule getDatabase() {
        return getLocalDb();
    }

    public DataModule getDbHelper() {
        return getLocalDb();
    }

    public DataModule getRepository() {
        return getLocalDb();
    }

    public DataModule getDataManager() {
        return getLocalDb();
    }

    public DataModule getDataLoader() {
        return getLocalDb();
    }

    public DataModule getTimestampStore() {
        return getLocalDb();
    }

    public DataModule repository() {
        return getLocalDb();
    }

    /**
     * The dialog helper is the one module built without the context.
     */
    public synchronized DialogHelper getDialogHelper() {
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper();
        }
        return dialogHelper;
    }

    /**
     * The app configuration last saved from the backend, or null before the first one is stored.
     */
    public App getApp() {
        BoxStore store = BoxStoreProvider.getStore();
        // Without a store no configuration can be read, and callers see the same null as for an
        // empty box.
        if (store == null) {
            return null;
        }
        // Try-with-resources closes the query after findFirst, which gives null when the box holds
        // no App.
        try (Query<App> query = store.boxFor(App.class).query().build()) {
            return query.findFirst();
        }
    }

    public App getAppConfig() {
        return getApp();
    }

    public App getConfig() {
        return getApp();
    }
}
