package com.evdenia.services.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ads.l6;

/**
 * Loads in the background: the ad is cached for a later show, and on failure any waiting listener
 * hears false.
 */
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
        l6.f().a().interstitialAd = interstitialAd;

        // Each cached ad reloads its replacement once it is dismissed.
        l6.f().a().interstitialAd.setFullScreenContentCallback(new ReloadOnDismissCallback(this));
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        l6.f().a().interstitialAd = null;
        l6.f().g().a("AdmobAdsModule","onAdFailedToLoad:" + loadAdError.getMessage());
        adsModule.notifyAdListener(false);
    }
}
