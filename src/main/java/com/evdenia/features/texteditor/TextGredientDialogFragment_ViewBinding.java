/*
 * Wires the gradient dialog's @BindView fields to views of the layout passed in, and sets them to
 * null again on unbind, which may be called only once.
 */
package com.evdenia.features.texteditor;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenia.dopewallpapers.R;

/**
 * Binds the dialog's six views from the inflated layout. onCreateView triggers this through ButterKnife.bind
 * before onViewCreated uses the views.
 */
public class TextGredientDialogFragment_ViewBinding implements Unbinder {
  private TextGredientDialogFragment target;

  public TextGredientDialogFragment_ViewBinding(TextGredientDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the layout lacks the ID or the view is not
    // an instance of the given class.
    target.resultGredientTextView = Utils.findRequiredViewAsType(source, R.id.resultGredientTextView, "field 'resultGredientTextView'", TextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // Only this control is looked up as a Button. Done and Cancel are taken as TextView, so any
    // TextView subclass in the layout satisfies them.
    target.btnSelectGredColors = Utils.findRequiredViewAsType(source, R.id.btnSelectGredColors, "field 'btnSelectGredColors'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    TextGredientDialogFragment target = this.target;
    if (target == null) {
      // target is cleared right after this check, so a second unbind throws here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.resultGredientTextView = null;
    target.btnDone = null;
    target.btnCancel = null;
    target.spinner = null;
    target.btnSelectGredColors = null;
    target.listView = null;
  }
}
