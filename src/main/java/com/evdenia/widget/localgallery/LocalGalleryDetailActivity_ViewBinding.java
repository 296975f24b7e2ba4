/*
 * Binds LocalGalleryDetailActivity's toolbar from the source view and clears it on unbind; the
 * lookup throws if R.id.toolbar is missing or is not a Toolbar.
 */
package com.evdenia.widget.localgallery;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;


import com.evdenia.dopewallpapers.R;

public class LocalGalleryDetailActivity_ViewBinding implements Unbinder {
  private LocalGalleryDetailActivity target;

  public LocalGalleryDetailActivity_ViewBinding(LocalGalleryDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LocalGalleryDetailActivity target = this.target;
    // unbind works once; target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
