// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served): a banner
// view that takes its size and unit and loads nothing, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad network here: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
