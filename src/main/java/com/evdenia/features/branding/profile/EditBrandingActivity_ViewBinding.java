/*
 * Connects an EditBrandingActivity to its toolbar and bottom navigation bar. The constructor looks
 * both views up by id under source and assigns them to the activity's fields, and unbind clears
 * them. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.evdenia.features.branding.profile;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class EditBrandingActivity_ViewBinding implements Unbinder {
  private EditBrandingActivity target;

  public EditBrandingActivity_ViewBinding(EditBrandingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    EditBrandingActivity target = this.target;
    // A second unbind fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bottomNavigationView = null;
  }
}
