/*
 * Assigns the fragment's recyclerView field from the RecyclerView_sections id, so the field name
 * and the layout id differ, and nulls the field on unbind. A missing or wrongly typed view throws
 * during binding, and a second unbind throws.
 */
package com.evdenia.home.sections;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.dopewallpapers.R;

public class SectionsFragment_ViewBinding implements Unbinder {
  private SectionsFragment target;

  public SectionsFragment_ViewBinding(SectionsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_sections, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    SectionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
