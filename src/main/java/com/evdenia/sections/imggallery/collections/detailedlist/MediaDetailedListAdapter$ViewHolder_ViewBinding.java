/*
 * Connects the detailed-list item holder to its layout through ButterKnife. The constructor finds
 * the banner image and its parent layout in the item view and stores them in the holder. unbind
 * clears those holder fields and the stored target, so the two calls must pair one to one.
 */
package com.evdenia.sections.imggallery.collections.detailedlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class MediaDetailedListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MediaDetailedListAdapter.ViewHolder target;

    public MediaDetailedListAdapter$ViewHolder_ViewBinding(MediaDetailedListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the layout has no view with this id or the view
        // is of another type, so a broken layout surfaces when the holder is created.
        target.ImageView_banner = Utils.findRequiredViewAsType(source, R.id.ImageView_banner, "field 'ImageView_banner'", ImageView.class);
        target.bannerParent = Utils.findRequiredViewAsType(source, R.id.bannerParent, "field 'bannerParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MediaDetailedListAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ImageView_banner = null;
        target.bannerParent = null;
    }
}
