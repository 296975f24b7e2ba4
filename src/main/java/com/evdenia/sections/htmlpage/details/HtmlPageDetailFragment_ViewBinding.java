/*
 * Binds the view with id webview from the fragment's layout into HtmlPageDetailFragment.webview,
 * and clears that field again on unbind.
 */
package com.evdenia.sections.htmlpage.details;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class HtmlPageDetailFragment_ViewBinding implements Unbinder {
    private HtmlPageDetailFragment target;

    @UiThread
    public HtmlPageDetailFragment_ViewBinding(HtmlPageDetailFragment target, View source) {
        this.target = target;

        // Throws, with the field named in the message, if the layout has no such view or it is not
        // a WebView.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HtmlPageDetailFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
