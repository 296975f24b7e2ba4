/*
 * Fills TextEditorActivity's thirteen view fields from the inflated layout when constructed, and
 * nulls them all again on unbind, which may run only once.
 */
package com.evdenia.features.texteditor;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdenia.dopewallpapers.R;

public class TextEditorActivity_ViewBinding implements Unbinder {
  private TextEditorActivity target;

  public TextEditorActivity_ViewBinding(TextEditorActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the ID is missing from the layout or the
    // view cannot be cast to the given class. The class passed must match the field's declared
    // type.
    target.bannerTextView = Utils.findRequiredViewAsType(source, R.id.bannerTextView, "field 'bannerTextView'", EditText.class);
    // btnTextSize through btnQuoteSelection are all looked up as FloatingActionButton, so those
    // IDs must name views of that type in the layout.
    target.btnTextSize = Utils.findRequiredViewAsType(source, R.id.btnTextSize, "field 'btnTextSize'", FloatingActionButton.class);
    target.btnTextColor = Utils.findRequiredViewAsType(source, R.id.btnTextColor, "field 'btnTextColor'", FloatingActionButton.class);
    target.btnGredient = Utils.findRequiredViewAsType(source, R.id.btnGredient, "field 'btnGredient'", FloatingActionButton.class);
    target.btnTextFont = Utils.findRequiredViewAsType(source, R.id.btnTextFont, "field 'btnTextFont'", FloatingActionButton.class);
    target.btnDateFormatSelection = Utils.findRequiredViewAsType(source, R.id.btnDateFormatSelection, "field 'btnDateFormatSelection'", FloatingActionButton.class);
    target.btnBgImage = Utils.findRequiredViewAsType(source, R.id.btnBgImage, "field 'btnBgImage'", FloatingActionButton.class);
    target.btnTextBgColor = Utils.findRequiredViewAsType(source, R.id.btnTextBgColor, "field 'btnTextBgColor'", FloatingActionButton.class);
    target.btnQuoteSelection = Utils.findRequiredViewAsType(source, R.id.btnQuoteSelection, "field 'btnQuoteSelection'", FloatingActionButton.class);
    target.btnSelectDate = Utils.findRequiredViewAsType(source, R.id.btnSelectDate, "field 'btnSelectDate'", Button.class);
    target.checkboxTransparentBg = Utils.findRequiredViewAsType(source, R.id.checkboxTransparentBg, "field 'checkboxTransparentBg'", CheckBox.class);
    target.chkBoxParentLL = Utils.findRequiredViewAsType(source, R.id.chkBoxParentLL, "field 'chkBoxParentLL'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TextEditorActivity target = this.target;
    // target doubles as the bound flag: it is null once unbind has run, so a repeat call throws
    // instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After these fields are cleared, any further access to them from the activity fails with a
    // NullPointerException. The activity must therefore not touch them after unbinding.
    target.bannerTextView = null;
    target.btnTextSize = null;
    target.btnTextColor = null;
    target.btnGredient = null;
    target.btnTextFont = null;
    target.btnDateFormatSelection = null;
    target.btnBgImage = null;
    target.btnTextBgColor = null;
    target.btnQuoteSelection = null;
    target.btnSelectDate = null;
    target.checkboxTransparentBg = null;
    target.chkBoxParentLL = null;
    target.toolbar = null;
  }
}
