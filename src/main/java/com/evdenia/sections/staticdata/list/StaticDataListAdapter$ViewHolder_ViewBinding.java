/*
 * Attaches a list row holder's title and description text views by id within the row view, and
 * sets both to null on unbind.
 */
package com.evdenia.sections.staticdata.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class StaticDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaticDataListAdapter.ViewHolder target;

  public StaticDataListAdapter$ViewHolder_ViewBinding(StaticDataListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong view type makes binding throw instead of
    // leaving a null field.
    target.TextView_title = Utils.findRequiredViewAsType(source, R.id.TextView_title, "field 'TextView_title'", TextView.class);
    target.TextView_description = Utils.findRequiredViewAsType(source, R.id.TextView_description, "field 'TextView_description'", TextView.class);
  }

  @Override
  public void unbind() {
    StaticDataListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind twice throws.
    this.target = null;

    target.TextView_title = null;
    target.TextView_description = null;
  }
}
