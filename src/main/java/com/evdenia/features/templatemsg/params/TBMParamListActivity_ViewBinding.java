/*
 * Binds the parameter list activity's three views and releases them. The constructor looks up each
 * required view in the source by id and type and assigns it to the matching activity field. unbind
 * drops the activity reference before nulling those fields, so a second unbind throws.
 */
package com.evdenia.features.templatemsg.params;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class TBMParamListActivity_ViewBinding implements Unbinder
{
    private TBMParamListActivity activity;

    public TBMParamListActivity_ViewBinding(TBMParamListActivity activity, View source) {
        this.activity = activity;
        // Each lookup fails with a message naming the field if the id is missing or the view has
        // another type.
        activity.recyclerViewMsgTemplateList = Utils.findRequiredViewAsType(source, R.id.recyclerViewMsgTemplateList, "field 'recyclerViewMsgTemplateList'", RecyclerView.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.emptyViewMessage = Utils.findRequiredViewAsType(source, R.id.emptyViewMessage, "field 'emptyViewMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        TBMParamListActivity target = activity;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.recyclerViewMsgTemplateList = null;
        target.toolbar = null;
        target.emptyViewMessage = null;
    }
}
