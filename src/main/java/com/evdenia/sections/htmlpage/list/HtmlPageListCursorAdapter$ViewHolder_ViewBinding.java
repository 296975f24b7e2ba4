/*
 * Binds the title and detail TextViews of one list row into a
 * HtmlPageListCursorAdapter.ViewHolder, and clears both fields on unbind.
 */
package com.evdenia.sections.htmlpage.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class HtmlPageListCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HtmlPageListCursorAdapter.ViewHolder target;

    @UiThread
    public HtmlPageListCursorAdapter$ViewHolder_ViewBinding(HtmlPageListCursorAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming its field in the message, if the row layout lacks that id or
        // the view found is not a TextView.
        target.TextView_title = Utils.findRequiredViewAsType(source, R.id.TextView_title, "field 'TextView_title'", TextView.class);
        target.TextView_detail = Utils.findRequiredViewAsType(source, R.id.TextView_detail, "field 'TextView_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HtmlPageListCursorAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TextView_title = null;
        target.TextView_detail = null;
    }
}
