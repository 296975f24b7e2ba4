/*
 * Connects FavWebUrlListFragment to its layout: the constructor finds the required
 * RecyclerView_quotes view and stores it in recyclerView, and unbind clears it.
 */
package com.evdenia.sections.weburl.list;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class FavWebUrlListFragment_ViewBinding implements Unbinder {
  private FavWebUrlListFragment target;

  public FavWebUrlListFragment_ViewBinding(FavWebUrlListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_quotes, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    FavWebUrlListFragment target = this.target;
    // A second unbind finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
