/*
 * Runs when the user dismisses an interstitial shown by InterstitialShowCallback. It clears the
 * used ad, reports true and loads a replacement with the activity as context. That load goes
 * through InterstitialLoadCallback, so the next ad is only cached, not shown.
 */
package com.evdenia.services.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.ads.AppContainer;

class ShowOnDismissCallback extends FullScreenContentCallback {
    final InterstitialShowCallback showCallback;

    ShowOnDismissCallback(InterstitialShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppContainer.getInstance().getAdsModule().interstitialAd = null;
        showCallback.adsModule.notifyAdListener(true);
        showCallback.adsModule.loadInterstitial(showCallback.activity);
    }

}
