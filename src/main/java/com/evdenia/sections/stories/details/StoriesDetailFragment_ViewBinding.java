/*
 * Fills the fragment's WebView field from the inflated layout by id and clears it on unbind;
 * findRequiredViewAsType fails if the view is absent.
 */
package com.evdenia.sections.stories.details;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

/**
 * This class is used to bind views in fragment
 */
public class StoriesDetailFragment_ViewBinding implements Unbinder {

  private StoriesDetailFragment target;

  public StoriesDetailFragment_ViewBinding(StoriesDetailFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    StoriesDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.webview = null;
  }
}
