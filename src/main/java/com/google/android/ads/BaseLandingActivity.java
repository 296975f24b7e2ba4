package com.google.android.ads;

import android.os.Bundle;

/**
 * Base of the landing screen (DrawerMenuActivity): it picks its theme before the window is made,
 * and loads its ads only once consent is known.
 */
public abstract class BaseLandingActivity extends BaseActivity2 {

    /**
     * Theme hook: sets the theme of the screen; runs before super.onCreate.
     */
    public abstract void applyTheme();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
    }

    /**
     * Called once consent is known: puts in the banner and preloads the interstitial that later
     * screens show.
     */
    public void loadAds() {
        loadBannerAd();
        AppContainer.getInstance().getAdsModule().loadInterstitial(this);
    }
}
