// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads
// SDK, not served): handed to the listener when MobileAds.initialize completes.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
