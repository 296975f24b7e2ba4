/*
 * Binds WithNativeAdsChildActivity's toolbar field to the R.id.toolbar view in the source view,
 * and findRequiredViewAsType fails if that view is missing or is not a Toolbar. unbind nulls the
 * field and the stored target, and calling unbind again throws IllegalStateException.
 */
package com.evdenia.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenia.dopewallpapers.R;

public class WithNativeAdsChildActivity_ViewBinding implements Unbinder {
    private WithNativeAdsChildActivity target;

    public WithNativeAdsChildActivity_ViewBinding(WithNativeAdsChildActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        WithNativeAdsChildActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
    }
}
