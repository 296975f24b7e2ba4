/*
 * Fills MediaListCursorAdapter.ViewHolder's image and title fields from the row layout when the
 * holder's constructor calls ButterKnife.bind. The class name follows the holder's binary name,
 * which is how ButterKnife finds it.
 */
package com.evdenia.sections.imggallery.collections.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class MediaListCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaListCursorAdapter.ViewHolder holder;

  public MediaListCursorAdapter$ViewHolder_ViewBinding(MediaListCursorAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.ImageView_logo = Utils.findRequiredViewAsType(source, R.id.ImageView_logo, "field 'ImageView_logo'", ImageView.class);
    holder.TextView_title = Utils.findRequiredViewAsType(source, R.id.TextView_title, "field 'TextView_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaListCursorAdapter.ViewHolder holder = this.holder;
    // Drops the holder reference first so a repeat call throws, then nulls both view fields.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ImageView_logo = null;
    holder.TextView_title = null;
  }
}
