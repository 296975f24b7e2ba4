/*
 * Copies the activity's four @BindView fields from the inflated layout when constructed, and sets
 * them back to null on unbind.
 */
package com.evdenia.features.templatemsg.templates;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.dopewallpapers.R;

public class TBMTemplateShareActivity_ViewBinding implements Unbinder {
  private TBMTemplateShareActivity target;

  public TBMTemplateShareActivity_ViewBinding(TBMTemplateShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by ID and casts it. It fails, with the quoted field
    // name in its message, when the view is missing or is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTemplateTitle = Utils.findRequiredViewAsType(source, R.id.txtTemplateTitle, "field 'txtTemplateTitle'", TextView.class);
    target.btnTemplateInfo = Utils.findRequiredViewAsType(source, R.id.btnTemplateInfo, "field 'btnTemplateInfo'", ImageButton.class);
    target.paramsRecyclerView = Utils.findRequiredViewAsType(source, R.id.paramsRecyclerView, "field 'paramsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TBMTemplateShareActivity target = this.target;
    // Unbinding works only once: target is cleared below, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.txtTemplateTitle = null;
    target.btnTemplateInfo = null;
    target.paramsRecyclerView = null;
  }
}
