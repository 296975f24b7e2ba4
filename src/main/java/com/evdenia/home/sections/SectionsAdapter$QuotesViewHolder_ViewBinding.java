/*
 * Assigns a section row holder's title and logo fields from the row view, failing if either id is
 * missing or has another type, and sets both back to null on unbind. unbind may run only once: it
 * nulls target first, so a second call finds target null and throws.
 */
package com.evdenia.home.sections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class SectionsAdapter$QuotesViewHolder_ViewBinding implements Unbinder {
  private SectionsAdapter.QuotesViewHolder target;

  public SectionsAdapter$QuotesViewHolder_ViewBinding(SectionsAdapter.QuotesViewHolder target,
      View source) {
    this.target = target;

    target.TextView_title = Utils.findRequiredViewAsType(source, R.id.TextView_title, "field 'TextView_title'", TextView.class);
    target.ImageView_logo = Utils.findRequiredViewAsType(source, R.id.ImageView_logo, "field 'ImageView_logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SectionsAdapter.QuotesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextView_title = null;
    target.ImageView_logo = null;
  }
}
