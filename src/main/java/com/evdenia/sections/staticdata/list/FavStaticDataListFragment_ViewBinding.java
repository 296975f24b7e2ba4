/*
 * Attaches the favourites fragment's recycler view by id within the given root view and clears it
 * again on unbind.
 */
package com.evdenia.sections.staticdata.list;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class FavStaticDataListFragment_ViewBinding implements Unbinder {
  private FavStaticDataListFragment target;

  public FavStaticDataListFragment_ViewBinding(FavStaticDataListFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a SuperRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_quotes, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    FavStaticDataListFragment target = this.target;
    // A second unbind call throws, because the target is set to null first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
