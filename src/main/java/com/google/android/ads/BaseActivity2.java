package com.google.android.ads;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.evdenia.dopewallpapers.R;
import com.google.android.gms.ads.AdSize;

/**
 * A child screen: toolbar with the screen title and a back arrow, an optional bottom banner and an
 * optional orientation lock.
 */
public abstract class BaseActivity2 extends BaseActivity {

    /**
     * Title shown in the toolbar.
     */
    public abstract String getScreenTitle();

    /**
     * Id of the LinearLayout that takes the bottom banner, -1 for none.
     */
    public int getAdContainerId() {
        return View.NO_ID;
    }

    public AdSize getAdSize() {
        return AdSize.BANNER;
    }

    /**
     * An ActivityInfo.SCREEN_ORIENTATION_* value, or View.NO_ID to follow the device.
     */
    public int getOrientationLock() {
        return View.NO_ID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getOrientationLock() != View.NO_ID) {
            setRequestedOrientation(getOrientationLock());
        }
    }

    /**
     * The banner goes in once the subclass has set its content view, if ads may be requested by
     * then (the landing screen asks for consent first and loads it afterwards).
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (AppContainer.getInstance().getAdsModule().canRequestAds()) {
            loadBannerAd();
        }
    }

    /**
     * Puts a banner of getAdSize into the container of getAdContainerId, once.
     */
    protected void loadBannerAd() {
        int containerId = getAdContainerId();
        View container = containerId == View.NO_ID ? null : findViewById(containerId);
        if (container instanceof LinearLayout && ((LinearLayout) container).getChildCount() == 0) {
            AppContainer.getInstance().getAdsModule().addBannerAd((LinearLayout) container, getAdSize());
        }
    }

    /**
     * Shows the screen title and a back arrow on the toolbar, which becomes the action bar, or on
     * the theme's action bar when toolbar is null.
     */
    public void setupToolbar(Toolbar toolbar) {
        setTitle(getScreenTitle());
        if (toolbar != null) {
            toolbar.setTitle(getScreenTitle());
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            setSupportActionBar(toolbar);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The back arrow acts like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
