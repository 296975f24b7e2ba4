/*
 * Binds the SuperRecyclerView with id RecyclerView_quotes into
 * FavHtmlPageListFragment.recyclerView, and clears that field on unbind.
 */
package com.evdenia.sections.htmlpage.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class FavHtmlPageListFragment_ViewBinding implements Unbinder {
    private FavHtmlPageListFragment target;

    @UiThread
    public FavHtmlPageListFragment_ViewBinding(FavHtmlPageListFragment target, View source) {
        this.target = target;

        // Throws, with the field named in the message, if the layout lacks this view or it has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_quotes, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavHtmlPageListFragment target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
