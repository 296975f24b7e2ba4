package com.evdenia.services.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ads.l6;
import com.google.android.ads.oa;

/**
 * Loads on demand and shows the ad as soon as it arrives. activity.L() runs on every outcome,
 * pairing with the R call made before the load.
 */
class InterstitialShowCallback extends InterstitialAdLoadCallback {
    final AdmobAdsModule adsModule;
    final oa activity;

    InterstitialShowCallback(AdmobAdsModule adsModule, oa activity) {
        this.adsModule = adsModule;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // A null ad is handled as a failure.
        if (interstitialAd != null) {
            l6.f().a().interstitialAd = interstitialAd;
            l6.f().a().interstitialAd.setFullScreenContentCallback(new ShowOnDismissCallback(this));
            l6.f().a().interstitialAd.show(activity);
        } else {
            adsModule.notifyAdListener(false);
        }
        activity.L();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.L();
        adsModule.notifyAdListener(false);
        super.onAdFailedToLoad(loadAdError);
    }
}
