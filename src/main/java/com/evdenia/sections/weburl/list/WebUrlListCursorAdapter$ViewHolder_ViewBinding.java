/*
 * Fills a WebUrlListCursorAdapter.ViewHolder's title and detail TextViews from its row view by id,
 * and unbind sets both fields back to null.
 */
package com.evdenia.sections.weburl.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class WebUrlListCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebUrlListCursorAdapter.ViewHolder target;

  public WebUrlListCursorAdapter$ViewHolder_ViewBinding(WebUrlListCursorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the row lacks the id, so a layout
    // missing either TextView fails at holder creation.
    target.TextView_title = Utils.findRequiredViewAsType(source, R.id.TextView_title, "field 'TextView_title'", TextView.class);
    target.TextView_detail = Utils.findRequiredViewAsType(source, R.id.TextView_detail, "field 'TextView_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    WebUrlListCursorAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of succeeding
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextView_title = null;
    target.TextView_detail = null;
  }
}
