/*
 * Binds and releases FavContactListFragment's recyclerView field. The constructor requires a
 * SuperRecyclerView with id recyclerView in the given root view and throws otherwise. unbind nulls
 * the field and the target, and calling it twice throws.
 */
package com.evdenia.sections.contacts.list;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class FavContactListFragment_ViewBinding implements Unbinder {
    private FavContactListFragment target;

    public FavContactListFragment_ViewBinding(FavContactListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        FavContactListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
