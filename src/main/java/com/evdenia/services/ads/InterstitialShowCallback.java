/*
 * Handles the on-demand load started by showOrLoadInterstitial. A loaded ad is cached, given
 * ShowOnDismissCallback and shown at once, so its dismissal reports true to the listener. A null
 * ad or a failed load reports false instead.
 */
package com.evdenia.services.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;

/**
 * Loads on demand and shows the ad as soon as it arrives. activity.hideProgress() runs on every outcome,
 * pairing with the showProgress call made before the load.
 */
class InterstitialShowCallback extends InterstitialAdLoadCallback {
    final AdmobAdsModule adsModule;
    final BaseActivity activity;

    InterstitialShowCallback(AdmobAdsModule adsModule, BaseActivity activity) {
        this.adsModule = adsModule;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        if (interstitialAd != null) {
            AppContainer.getInstance().getAdsModule().interstitialAd = interstitialAd;
            AppContainer.getInstance().getAdsModule().interstitialAd.setFullScreenContentCallback(new ShowOnDismissCallback(this));
            // The ad is shown before the progress indicator is hidden.
            AppContainer.getInstance().getAdsModule().interstitialAd.show(activity);
        } else {
            adsModule.notifyAdListener(false);
        }
        activity.hideProgress();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.hideProgress();
        adsModule.notifyAdListener(false);
        // The progress indicator is hidden and the listener is told before the base class handles
        // the error.
        super.onAdFailedToLoad(loadAdError);
    }
}
