/*
 * Connects the fragment's pager field to the view with id HackyViewPager_pager and clears that
 * field again when unbound.
 */
package com.evdenia.sections.imggallery.details.gallery;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;
import com.evdenia.utils.HackyViewPager;

public class ImageGalleryFragment_ViewBinding implements Unbinder {
  private ImageGalleryFragment target;

  public ImageGalleryFragment_ViewBinding(ImageGalleryFragment target, View source) {
    this.target = target;

    // Throws if the view is missing from source or is not a HackyViewPager.
    target.HackyViewPager_pager = Utils.findRequiredViewAsType(source, R.id.HackyViewPager_pager, "field 'HackyViewPager_pager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    ImageGalleryFragment target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.HackyViewPager_pager = null;
  }
}
