/*
 * Assigns the fragment's recyclerView field from the recyclerView id in the inflated layout and
 * clears it on unbind. The lookup throws if the view is missing or is not a SuperRecyclerView, and
 * a second unbind throws because target is already null.
 */
package com.evdenia.home.landing.verticalmenu;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class MenuListFragment_ViewBinding implements Unbinder {
  private MenuListFragment target;

  public MenuListFragment_ViewBinding(MenuListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
