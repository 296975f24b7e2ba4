/*
 * Connects the grid item holder's square image field to its view in the item layout. unbind clears
 * the field and the stored target. After that, any further unbind call throws
 * IllegalStateException.
 */
package com.evdenia.sections.imggallery.collections.grid;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;
import com.evdenia.utils.SquaredImageView;

public class MediaGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MediaGridAdapter.ViewHolder target;

    public MediaGridAdapter$ViewHolder_ViewBinding(MediaGridAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails if the item layout lacks this id or the view is not a SquaredImageView.
        target.SquaredImageView_image = Utils.findRequiredViewAsType(source, R.id.SquaredImageView_image, "field 'SquaredImageView_image'", SquaredImageView.class);
    }

    @Override
    public void unbind() {
        MediaGridAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.SquaredImageView_image = null;
    }
}
