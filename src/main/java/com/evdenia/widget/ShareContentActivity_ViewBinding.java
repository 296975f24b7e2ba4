/*
 * Connects ShareContentActivity's nine annotated view fields to views found under a source view,
 * and clears them again on unbind. The constructor looks up each id, checks its type and stores it
 * in the matching field, using the quoted field name to describe a missing or mistyped view.
 * unbind may run only once per binding: it drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.evdenia.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.evdenia.dopewallpapers.R;

public class ShareContentActivity_ViewBinding implements Unbinder {
  private ShareContentActivity target;

  public ShareContentActivity_ViewBinding(ShareContentActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent under source or the view is not of the requested
    // class, so the layout must contain all nine views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ImageView_preview = Utils.findRequiredViewAsType(source, R.id.ImageView_preview, "field 'ImageView_preview'", ImageView.class);
    target.TextView_preview = Utils.findRequiredViewAsType(source, R.id.TextView_preview, "field 'TextView_preview'", TextView.class);
    target.fabWhataapp = Utils.findRequiredViewAsType(source, R.id.fabWhataapp, "field 'fabWhataapp'", FloatingActionButton.class);
    target.fabFacebook = Utils.findRequiredViewAsType(source, R.id.fabFacebook, "field 'fabFacebook'", FloatingActionButton.class);
    target.fabInstagram = Utils.findRequiredViewAsType(source, R.id.fabInstagram, "field 'fabInstagram'", FloatingActionButton.class);
    target.fabShare = Utils.findRequiredViewAsType(source, R.id.fabShare, "field 'fabShare'", FloatingActionButton.class);
    target.fabDownload = Utils.findRequiredViewAsType(source, R.id.fabDownload, "field 'fabDownload'", FloatingActionButton.class);
    target.fabSetAs = Utils.findRequiredViewAsType(source, R.id.fabSetAs, "field 'fabSetAs'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ShareContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, which is what the null check
    // above relies on.
    this.target = null;

    target.toolbar = null;
    target.ImageView_preview = null;
    target.TextView_preview = null;
    target.fabWhataapp = null;
    target.fabFacebook = null;
    target.fabInstagram = null;
    target.fabShare = null;
    target.fabDownload = null;
    target.fabSetAs = null;
  }
}
