package com.google.android.ads;

/**
 * Answer of AdmobAdsModule.initConsent: true when ads may be requested.
 */
public interface ConsentCallback {
    void onConsentResult(boolean success);
}
