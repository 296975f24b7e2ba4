// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served): the
// request that ad loads take; it carries nothing, as the stand-in asks no network.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
