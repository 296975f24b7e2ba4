/*
 * Binds and releases a parameter-list row holder's title text and edit button. The constructor
 * assigns both from the row view; unbind nulls them and throws on a second call, because the
 * holder reference is cleared first.
 */
package com.evdenia.features.templatemsg.params;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class TBMParamListAdapter$MenuViewHolder_ViewBinding implements Unbinder
{
    private TBMParamListAdapter.MenuViewHolder holder;

    public TBMParamListAdapter$MenuViewHolder_ViewBinding(TBMParamListAdapter.MenuViewHolder target, View source) {
        this.holder = target;
        // The quoted field name appears in the failure message when the required view is missing
        // or mistyped.
        target.TextView_title = Utils.findRequiredViewAsType(source, R.id.TextView_title, "field 'TextView_title'", TextView.class);
        target.btnEditKey = Utils.findRequiredViewAsType(source, R.id.btnEditKey, "field 'btnEditKey'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        TBMParamListAdapter.MenuViewHolder target = holder;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        target.TextView_title = null;
        target.btnEditKey = null;
    }
}
