package com.evdenia.widget.nativeadsview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdenia.dopewallpapers.R;
import com.google.android.ads.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The place of one native ad (root of admob_native_medium and admob_native_small). It stays hidden
 * until an ad is set, then shows the ad's headline.
 */
public class TemplateView extends FrameLayout {
    private NativeTemplateStyle styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        TextView headline = findViewById(R.id.txtNativeAdHeadline);
        headline.setText(nativeAd.getHeadline());
        setVisibility(VISIBLE);
    }
}
