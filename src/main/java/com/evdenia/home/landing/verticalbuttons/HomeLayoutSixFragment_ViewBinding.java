/*
 * Looks up the two panels by id in the given view, checking each is the declared type, and assigns
 * them to the fragment's fields; unbind sets those fields back to null and drops the reference to
 * the fragment.
 */
package com.evdenia.home.landing.verticalbuttons;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class HomeLayoutSixFragment_ViewBinding implements Unbinder {
  private HomeLayoutSixFragment target;

  public HomeLayoutSixFragment_ViewBinding(HomeLayoutSixFragment target, View source) {
    this.target = target;

    target.mainPanelButtons = Utils.findRequiredViewAsType(source, R.id.mainPanelButtons, "field 'mainPanelButtons'", TableLayout.class);
    target.mainPanelMenus = Utils.findRequiredViewAsType(source, R.id.mainPanelMenus, "field 'mainPanelMenus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeLayoutSixFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainPanelButtons = null;
    target.mainPanelMenus = null;
  }
}
