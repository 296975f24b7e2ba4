/*
 * Handles the result of a background interstitial load started by loadInterstitial. On success it
 * stores the ad on the ads module held by AppContainer for a later show and attaches
 * ReloadOnDismissCallback, which clears and reloads it after dismissal. On failure it clears the
 * cache, logs the error and reports false.
 */
package com.evdenia.services.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ads.AppContainer;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final AdmobAdsModule adsModule;
    final Context context;

    InterstitialLoadCallback(AdmobAdsModule adsModule, Context context) {
        this.adsModule = adsModule;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AppContainer.getInstance().getAdsModule().interstitialAd = interstitialAd;

        AppContainer.getInstance().getAdsModule().interstitialAd.setFullScreenContentCallback(new ReloadOnDismissCallback(this));
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AppContainer.getInstance().getAdsModule().interstitialAd = null;
        AppContainer.getInstance().getLogger().log("AdmobAdsModule","onAdFailedToLoad:" + loadAdError.getMessage());
        // Any listener still set hears false; when none is set this does nothing.
        adsModule.notifyAdListener(false);
    }
}
