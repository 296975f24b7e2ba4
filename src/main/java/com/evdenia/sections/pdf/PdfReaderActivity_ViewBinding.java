/*
 * Connects the activity's toolbar field to the view with id toolbar and clears that field again
 * when unbound.
 */
package com.evdenia.sections.pdf;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class PdfReaderActivity_ViewBinding implements Unbinder {
  private PdfReaderActivity target;

  public PdfReaderActivity_ViewBinding(PdfReaderActivity target, View source) {
    this.target = target;

    // Throws if no Toolbar with this id exists in source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PdfReaderActivity target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
