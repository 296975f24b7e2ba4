/*
 * Links the fragment's recycler view field to the view with the RecyclerView_quotes id in the
 * inflated layout; binding fails right away if that view is absent.
 */
package com.evdenia.sections.staticdata.list;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

/**
 * This class is used to bind views in fragment
 */
public class StaticDataListFragment_ViewBinding implements Unbinder {

  private StaticDataListFragment target;

  public StaticDataListFragment_ViewBinding(StaticDataListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_quotes, "field 'recyclerView'",
        SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    StaticDataListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.recyclerView = null;
  }
}
