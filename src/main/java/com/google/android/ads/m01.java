package com.google.android.ads;

/**
 * Answer of AdmobAdsModule.initConsent: true when ads may be requested.
 */
public interface m01 {
    void a(boolean success);
}
