/*
 * Connects FavMediaGridFragment's recyclerView field to the matching view in the root. unbind
 * clears the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.evdenia.sections.imggallery.collections.grid;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class FavMediaGridFragment_ViewBinding implements Unbinder {
    private FavMediaGridFragment target;

    public FavMediaGridFragment_ViewBinding(FavMediaGridFragment target, View source) {
        this.target = target;

        // Fails at once if the id is missing or the view is not a SuperRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        FavMediaGridFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
