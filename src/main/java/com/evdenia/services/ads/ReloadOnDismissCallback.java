/*
 * Runs when the user dismisses an interstitial cached by InterstitialLoadCallback. It reports the
 * ad as viewed, drops the used ad and starts loading a replacement, which loadInterstitial skips
 * without consent.
 */
package com.evdenia.services.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.ads.AppContainer;

class ReloadOnDismissCallback extends FullScreenContentCallback {
    final InterstitialLoadCallback loadCallback;

    ReloadOnDismissCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        loadCallback.adsModule.notifyAdListener(true);
        AppContainer.getInstance().getAdsModule().interstitialAd = null;
        // Reuses the context from the original load for the replacement.
        loadCallback.adsModule.loadInterstitial(loadCallback.context);
    }

}
