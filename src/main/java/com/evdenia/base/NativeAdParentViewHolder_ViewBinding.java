/*
 * Binds NativeAdParentViewHolder's adParentLL field to the LinearLayout_adViewContainer view in
 * the source view, and findRequiredViewAsType fails if that view is missing or is not a
 * LinearLayout. unbind nulls the field and the stored target, and calling unbind again throws
 * IllegalStateException.
 */
package com.evdenia.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenia.dopewallpapers.R;

public class NativeAdParentViewHolder_ViewBinding implements Unbinder {
    private NativeAdParentViewHolder target;

    public NativeAdParentViewHolder_ViewBinding(NativeAdParentViewHolder target, View source) {
        this.target = target;

        target.adParentLL = Utils.findRequiredViewAsType(source, R.id.LinearLayout_adViewContainer, "field 'adParentLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NativeAdParentViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.adParentLL = null;
    }
}
