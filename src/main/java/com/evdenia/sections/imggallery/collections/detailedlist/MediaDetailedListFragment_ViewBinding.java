/*
 * Connects MediaDetailedListFragment's recyclerView field to the view with that id in the given
 * root. unbind clears the field and the stored target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.evdenia.sections.imggallery.collections.detailedlist;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class MediaDetailedListFragment_ViewBinding implements Unbinder {
    private MediaDetailedListFragment target;

    public MediaDetailedListFragment_ViewBinding(MediaDetailedListFragment target, View source) {
        this.target = target;

        // Fails right away if the layout lacks this id or the view is not a SuperRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        MediaDetailedListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
