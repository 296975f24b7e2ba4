/*
 * Attaches the detail fragment's quote text view and its three action buttons by id within the
 * given root view, and clears them again on unbind.
 */
package com.evdenia.sections.staticdata.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class StaticDataDetailFragment_ViewBinding implements Unbinder {
  private StaticDataDetailFragment target;

  public StaticDataDetailFragment_ViewBinding(StaticDataDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // layout mismatches fail at bind time.
    target.TextView_quote = Utils.findRequiredViewAsType(source, R.id.TextView_quote, "field 'TextView_quote'", TextView.class);
    target.addFavBtn = Utils.findRequiredViewAsType(source, R.id.addFavBtn, "field 'addFavBtn'", FloatingActionButton.class);
    target.copyBtn = Utils.findRequiredViewAsType(source, R.id.copyBtn, "field 'copyBtn'", FloatingActionButton.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    StaticDataDetailFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextView_quote = null;
    target.addFavBtn = null;
    target.copyBtn = null;
    target.shareBtn = null;
  }
}
