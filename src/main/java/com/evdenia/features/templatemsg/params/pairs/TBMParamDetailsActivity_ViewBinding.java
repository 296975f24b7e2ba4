/*
 * Binds the parameter details activity's six views and releases them: the toolbar, the id and date
 * labels, the inline add button, the pair list and the floating add button. The constructor
 * assigns each field from the source view by id and type. unbind clears the activity reference
 * first, so a second call throws, and then nulls every field.
 */
package com.evdenia.features.templatemsg.params.pairs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class TBMParamDetailsActivity_ViewBinding implements Unbinder
{
    private TBMParamDetailsActivity activity;

    public TBMParamDetailsActivity_ViewBinding(TBMParamDetailsActivity activity, View source) {
        this.activity = activity;
        // Every lookup is required: a missing id or a view of another type fails with a message
        // naming the field.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.TextView_id = Utils.findRequiredViewAsType(source, R.id.TextView_id, "field 'TextView_id'", TextView.class);
        activity.TextView_date = Utils.findRequiredViewAsType(source, R.id.TextView_date, "field 'TextView_date'", TextView.class);
        activity.btnAddParams = Utils.findRequiredViewAsType(source, R.id.btnAddParams, "field 'btnAddParams'", Button.class);
        activity.msgtParamsRecyclerView = Utils.findRequiredViewAsType(source, R.id.msgtParamsRecyclerView, "field 'msgtParamsRecyclerView'", RecyclerView.class);
        activity.btnAddParamPair = Utils.findRequiredViewAsType(source, R.id.btnAddParamPair, "field 'btnAddParamPair'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        TBMParamDetailsActivity target = activity;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.toolbar = null;
        target.TextView_id = null;
        target.TextView_date = null;
        target.btnAddParams = null;
        target.msgtParamsRecyclerView = null;
        target.btnAddParamPair = null;
    }
}
