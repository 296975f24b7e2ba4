/*
 * Connects MediaListFragment's recyclerView field to the recyclerView id in its layout.
 * ButterKnife.bind constructs this object and returns it as an Unbinder.
 */
package com.evdenia.sections.imggallery.collections.list;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class MediaListFragment_ViewBinding implements Unbinder {
  private MediaListFragment target;

  public MediaListFragment_ViewBinding(MediaListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MediaListFragment target = this.target;
    // Clearing target first makes a second unbind throw. The field is then nulled so the fragment
    // no longer holds the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
