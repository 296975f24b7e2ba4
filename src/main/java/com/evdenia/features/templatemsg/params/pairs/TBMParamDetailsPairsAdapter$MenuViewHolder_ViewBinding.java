/*
 * Binds and releases the four views of a key-value pair row: the key and value labels and the edit
 * and delete buttons. The constructor assigns each one from the row view by id and type. unbind
 * nulls them after clearing the holder reference, so calling it twice throws.
 */
package com.evdenia.features.templatemsg.params.pairs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class TBMParamDetailsPairsAdapter$MenuViewHolder_ViewBinding implements Unbinder
{
    private TBMParamDetailsPairsAdapter.MenuViewHolder holder;

    public TBMParamDetailsPairsAdapter$MenuViewHolder_ViewBinding(TBMParamDetailsPairsAdapter.MenuViewHolder target, View source) {
        this.holder = target;
        target.TextView_key = Utils.findRequiredViewAsType(source, R.id.TextView_key, "field 'TextView_key'", TextView.class);
        // Both buttons must be ImageButtons in the row layout, or the lookup fails with a message
        // naming the field.
        target.btnSelectKey = Utils.findRequiredViewAsType(source, R.id.btnSelectKey, "field 'btnSelectKey'", ImageButton.class);
        target.btnDeleteKey = Utils.findRequiredViewAsType(source, R.id.btnDeleteKey, "field 'btnDeleteKey'", ImageButton.class);
        target.TextView_value = Utils.findRequiredViewAsType(source, R.id.TextView_value, "field 'TextView_value'", TextView.class);
    }

    @Override
    public void unbind() {
        TBMParamDetailsPairsAdapter.MenuViewHolder target = holder;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        target.TextView_key = null;
        target.btnSelectKey = null;
        target.btnDeleteKey = null;
        target.TextView_value = null;
    }
}
