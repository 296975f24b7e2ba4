/*
 * Binds a menu row holder's three view fields to the matching children of the row view and later
 * clears them. The constructor looks up each id in the given source view. unbind nulls the fields
 * and may run only once, because it sets target to null first.
 */
package com.evdenia.home.landing.verticalmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class ListMenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private ListMenuAdapter.MenuViewHolder target;

  public ListMenuAdapter$MenuViewHolder_ViewBinding(ListMenuAdapter.MenuViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or its view is not of the
    // requested class, so menus_list_item must contain all three.
    target.ImageView_logo = Utils.findRequiredViewAsType(source, R.id.ImageView_logo, "field 'ImageView_logo'", ImageView.class);
    target.TextView_title = Utils.findRequiredViewAsType(source, R.id.TextView_title, "field 'TextView_title'", TextView.class);
    target.LinearLayout_parent = Utils.findRequiredViewAsType(source, R.id.LinearLayout_parent, "field 'LinearLayout_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListMenuAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImageView_logo = null;
    target.TextView_title = null;
    target.LinearLayout_parent = null;
  }
}
