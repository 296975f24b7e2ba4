/*
 * Binds and releases ContactListFragment's recyclerView field. The constructor looks up
 * R.id.recyclerView in the given root view and fails if it is missing or is not a
 * SuperRecyclerView. unbind nulls the field and the target, and a second unbind throws.
 */
package com.evdenia.sections.contacts.list;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class ContactListFragment_ViewBinding implements Unbinder {
    private ContactListFragment target;

    public ContactListFragment_ViewBinding(ContactListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
