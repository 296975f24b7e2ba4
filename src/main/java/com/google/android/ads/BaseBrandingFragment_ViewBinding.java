package com.google.android.ads;

import android.view.View;

import butterknife.Unbinder;

/**
 * The designs' ids come from their getters, so the binding keeps the design's root view, where
 * setupBrandingViews looks them up.
 */
public class BaseBrandingFragment_ViewBinding implements Unbinder {
  private BaseBrandingFragment target;

  public BaseBrandingFragment_ViewBinding(BaseBrandingFragment target, View source) {
    this.target = target;
    target.brandingView = source;
  }

  @Override
  public void unbind() {
    BaseBrandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.brandingView = null;
  }
}
