package com.evdenia.sections.weburl.details;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.google.android.ads.k12;
import com.evdenia.dopewallpapers.R;

public class WebUrlInternalFragment_ViewBinding implements Unbinder {
  private WebUrlInternalFragment target;

  public WebUrlInternalFragment_ViewBinding(WebUrlInternalFragment target, View source) {
    this.target = target;

    target.webview = k12.c(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebUrlInternalFragment target = this.target;
    // unbind may run only once; the first call clears target, so a second call throws instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
