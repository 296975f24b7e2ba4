/*
 * Connects the views of the business profile layout to the matching fields of an
 * UpdateBusinessProfileFragment. The constructor looks up each view by id under the given root and
 * assigns it, and unbind sets the same fields back to null. The binding holds the fragment only
 * until unbind, which may be called once.
 */
package com.evdenia.features.branding.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdenia.dopewallpapers.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can hold this object and release its views
 * through that interface.
 */
public class UpdateBusinessProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private UpdateBusinessProfileFragment target;

  /**
   * source must be the root of the inflated business layout, since every view is looked up under
   * it.
   */
  public UpdateBusinessProfileFragment_ViewBinding(UpdateBusinessProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into that message, so a layout change surfaces here.
    target.RadioGroup_businessSocialMediaLogo = Utils.findRequiredViewAsType(source, R.id.RadioGroup_businessSocialMediaLogo, "field 'RadioGroup_businessSocialMediaLogo'", RadioGroup.class);
    target.RadioButton_textColorOption0 = Utils.findRequiredViewAsType(source, R.id.RadioButton_textColorOption0, "field 'RadioButton_textColorOption0'", RadioButton.class);
    target.RadioButton_textColorOption1 = Utils.findRequiredViewAsType(source, R.id.RadioButton_textColorOption1, "field 'RadioButton_textColorOption1'", RadioButton.class);
    target.RadioButton_textColorOption2 = Utils.findRequiredViewAsType(source, R.id.RadioButton_textColorOption2, "field 'RadioButton_textColorOption2'", RadioButton.class);
    target.RadioButton_textColorOption3 = Utils.findRequiredViewAsType(source, R.id.RadioButton_textColorOption3, "field 'RadioButton_textColorOption3'", RadioButton.class);
    target.TextView_brandingPreviewTitle = Utils.findRequiredViewAsType(source, R.id.TextView_brandingPreviewTitle, "field 'TextView_brandingPreviewTitle'", TextView.class);
    target.TextView_brandingPreviewDescription = Utils.findRequiredViewAsType(source, R.id.TextView_brandingPreviewDescription, "field 'TextView_brandingPreviewDescription'", TextView.class);
    target.TextView_brandLogoError = Utils.findRequiredViewAsType(source, R.id.TextView_brandLogoError, "field 'TextView_brandLogoError'", TextView.class);
    target.EditText_brandAddress = Utils.findRequiredViewAsType(source, R.id.EditText_brandAddress, "field 'EditText_brandAddress'", EditText.class);
    target.EditText_brandContactNumber = Utils.findRequiredViewAsType(source, R.id.EditText_brandContactNumber, "field 'EditText_brandContactNumber'", EditText.class);
    target.EditText_brandWebsite = Utils.findRequiredViewAsType(source, R.id.EditText_brandWebsite, "field 'EditText_brandWebsite'", EditText.class);
    target.EditText_brandEmailId = Utils.findRequiredViewAsType(source, R.id.EditText_brandEmailId, "field 'EditText_brandEmailId'", EditText.class);
    target.EditText_brandName = Utils.findRequiredViewAsType(source, R.id.EditText_brandName, "field 'EditText_brandName'", EditText.class);
    target.EditText_brandTwitterId = Utils.findRequiredViewAsType(source, R.id.EditText_brandTwitterId, "field 'EditText_brandTwitterId'", EditText.class);
    target.ImageButton_editBrandLogo = Utils.findRequiredViewAsType(source, R.id.ImageButton_editBrandLogo, "field 'ImageButton_editBrandLogo'", ImageButton.class);
    // Bound as a FloatingActionButton, so the layout's view with this id must be one.
    target.btnSaveBusinessProfile = Utils.findRequiredViewAsType(source, R.id.btnSaveBusinessProfile, "field 'btnSaveBusinessProfile'", FloatingActionButton.class);
    target.RadioGroup_textColor = Utils.findRequiredViewAsType(source, R.id.RadioGroup_textColor, "field 'RadioGroup_textColor'", RadioGroup.class);
    target.LinearLayout_textColorChooserParent = Utils.findRequiredViewAsType(source, R.id.LinearLayout_textColorChooserParent, "field 'LinearLayout_textColorChooserParent'", LinearLayout.class);
    target.LinearLayout_brandingPreviewBackground = Utils.findRequiredViewAsType(source, R.id.LinearLayout_brandingPreviewBackground, "field 'LinearLayout_brandingPreviewBackground'", LinearLayout.class);
    target.ImageButton_selectTextColorBtn = Utils.findRequiredViewAsType(source, R.id.ImageButton_selectTextColorBtn, "field 'ImageButton_selectTextColorBtn'", ImageButton.class);
    target.ImageButton_selectBgColorBtn = Utils.findRequiredViewAsType(source, R.id.ImageButton_selectBgColorBtn, "field 'ImageButton_selectBgColorBtn'", ImageButton.class);
    // The last lookup; once the constructor returns, every field above is non-null.
    target.ImageView_brandLogo = Utils.findRequiredViewAsType(source, R.id.ImageView_brandLogo, "field 'ImageView_brandLogo'", ImageView.class);
  }

  /**
   * Releases every bound view so the fragment keeps no reference to a layout that has been torn
   * down.
   */
  @Override
  public void unbind() {
    UpdateBusinessProfileFragment target = this.target;
    // Calling unbind twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the fragment once unbind
    // returns.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there must also be added to
    // this list, or its view outlives the unbind.
    target.RadioGroup_businessSocialMediaLogo = null;
    target.RadioButton_textColorOption0 = null;
    target.RadioButton_textColorOption1 = null;
    target.RadioButton_textColorOption2 = null;
    target.RadioButton_textColorOption3 = null;
    target.TextView_brandingPreviewTitle = null;
    target.TextView_brandingPreviewDescription = null;
    target.TextView_brandLogoError = null;
    target.EditText_brandAddress = null;
    target.EditText_brandContactNumber = null;
    target.EditText_brandWebsite = null;
    target.EditText_brandEmailId = null;
    target.EditText_brandName = null;
    target.EditText_brandTwitterId = null;
    target.ImageButton_editBrandLogo = null;
    target.btnSaveBusinessProfile = null;
    target.RadioGroup_textColor = null;
    target.LinearLayout_textColorChooserParent = null;
    target.LinearLayout_brandingPreviewBackground = null;
    target.ImageButton_selectTextColorBtn = null;
    target.ImageButton_selectBgColorBtn = null;
    target.ImageView_brandLogo = null;
  }
}
