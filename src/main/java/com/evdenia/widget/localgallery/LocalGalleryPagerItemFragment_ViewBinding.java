/*
 * Binds LocalGalleryPagerItemFragment's four action buttons and its PhotoView from the inflated
 * root view, and clears all five on unbind.
 */
package com.evdenia.widget.localgallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.evdenia.dopewallpapers.R;

public class LocalGalleryPagerItemFragment_ViewBinding implements Unbinder {
  private LocalGalleryPagerItemFragment target;

  public LocalGalleryPagerItemFragment_ViewBinding(LocalGalleryPagerItemFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a different view type, so the fragment
    // layout must contain all five views.
    target.fabShareImage = Utils.findRequiredViewAsType(source, R.id.fabShareImage, "field 'fabShareImage'", FloatingActionButton.class);
    target.fabDeleteImage = Utils.findRequiredViewAsType(source, R.id.fabDeleteImage, "field 'fabDeleteImage'", FloatingActionButton.class);
    target.fabEditImage = Utils.findRequiredViewAsType(source, R.id.fabEditImage, "field 'fabEditImage'", FloatingActionButton.class);
    target.fabOpenInSystemGallery = Utils.findRequiredViewAsType(source, R.id.fabOpenInSystemGallery, "field 'fabOpenInSystemGallery'", FloatingActionButton.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    LocalGalleryPagerItemFragment target = this.target;
    // unbind works once; clearing target below makes a second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views once they are no longer
    // needed.
    target.fabShareImage = null;
    target.fabDeleteImage = null;
    target.fabEditImage = null;
    target.fabOpenInSystemGallery = null;
    target.photoView = null;
  }
}
