/*
 * Points WebUrlInternalFragment's webview field at the R.id.webview view under the fragment's root
 * view and sets it back to null on unbind. The lookup fails with a message naming the field if
 * that view is missing.
 */
package com.evdenia.sections.weburl.details;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class WebUrlInternalFragment_ViewBinding implements Unbinder {
  private WebUrlInternalFragment target;

  public WebUrlInternalFragment_ViewBinding(WebUrlInternalFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebUrlInternalFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
