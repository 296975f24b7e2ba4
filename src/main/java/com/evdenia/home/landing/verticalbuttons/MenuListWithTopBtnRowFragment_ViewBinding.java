/*
 * Finds the required TableLayout and LinearLayout by id in the inflated view, checking their
 * types, and stores them in the fragment's fields; unbind clears those fields and this object's
 * reference to the fragment.
 */
package com.evdenia.home.landing.verticalbuttons;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class MenuListWithTopBtnRowFragment_ViewBinding implements Unbinder {
  private MenuListWithTopBtnRowFragment target;

  public MenuListWithTopBtnRowFragment_ViewBinding(MenuListWithTopBtnRowFragment target,
      View source) {
    this.target = target;

    target.mainPanelButtons = Utils.findRequiredViewAsType(source, R.id.mainPanelButtons, "field 'mainPanelButtons'", TableLayout.class);
    target.mainPanelMenus = Utils.findRequiredViewAsType(source, R.id.mainPanelMenus, "field 'mainPanelMenus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenuListWithTopBtnRowFragment target = this.target;
    // Unbinding twice throws IllegalStateException since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainPanelButtons = null;
    target.mainPanelMenus = null;
  }
}
