/*
 * Connects WebUrlListFragment to its layout by finding the required RecyclerView_quotes view and
 * storing it in recyclerView; unbind clears the field and throws IllegalStateException on a second
 * call.
 */
package com.evdenia.sections.weburl.list;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class WebUrlListFragment_ViewBinding implements Unbinder {
  private WebUrlListFragment target;

  public WebUrlListFragment_ViewBinding(WebUrlListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_quotes, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    WebUrlListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
