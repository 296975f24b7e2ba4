package com.evdenia.widget.localgallery;

import android.view.View;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.ads.k12;
import com.evdenia.dopewallpapers.R;

public class LocalGalleryPagerItemFragment_ViewBinding implements Unbinder {
  private LocalGalleryPagerItemFragment target;

  public LocalGalleryPagerItemFragment_ViewBinding(LocalGalleryPagerItemFragment target,
      View source) {
    this.target = target;

    // Each id must match the @BindView annotation on the field it fills. The five assignments do
    // not depend on each other.
    target.fabShareImage = k12.c(source, R.id.fabShareImage, "field 'fabShareImage'", FloatingActionButton.class);
    target.fabDeleteImage = k12.c(source, R.id.fabDeleteImage, "field 'fabDeleteImage'", FloatingActionButton.class);
    target.fabEditImage = k12.c(source, R.id.fabEditImage, "field 'fabEditImage'", FloatingActionButton.class);
    target.fabOpenInSystemGallery = k12.c(source, R.id.fabOpenInSystemGallery, "field 'fabOpenInSystemGallery'", FloatingActionButton.class);
    target.photoView = k12.c(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    LocalGalleryPagerItemFragment target = this.target;
    // Unbinding twice throws, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the fragment's references to the old view hierarchy.
    target.fabShareImage = null;
    target.fabDeleteImage = null;
    target.fabEditImage = null;
    target.fabOpenInSystemGallery = null;
    target.photoView = null;
  }
}
