/*
 * Binds LocalGalleryGridActivity's recycler view and toolbar from the source view and clears both
 * on unbind.
 */
package com.evdenia.widget.localgallery;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;


import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class LocalGalleryGridActivity_ViewBinding implements Unbinder {
  private LocalGalleryGridActivity target;

  public LocalGalleryGridActivity_ViewBinding(LocalGalleryGridActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a different view type, so the layout must
    // contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LocalGalleryGridActivity target = this.target;
    // unbind works once; target is cleared just below, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
