/*
 * Looks up eighteen views of the personal profile fragment in a root view and stores each one in
 * the fragment field of the same name. It then clears those fields when unbind is called. The
 * constructor and unbind share one target reference: construction fills every field, and unbind
 * nulls that reference before nulling the fields, so a second unbind fails. A caller binds once
 * after the fragment's view exists and unbinds once when that view is torn down.
 */
package com.evdenia.features.branding.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdenia.dopewallpapers.R;

public class UpdatePersonalProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null here marks the bindings as
   * already cleared.
   */
  private UpdatePersonalProfileFragment target;

  /**
   * Each lookup uses the Butterknife helper findRequiredViewAsType, which throws an
   * IllegalStateException naming the field when the id is absent from source or the view has a
   * different class. A layout that lacks any one of these ids therefore fails here at bind time,
   * not later with a null field. The lookups are independent of each other, so their order does
   * not matter.
   */
  public UpdatePersonalProfileFragment_ViewBinding(UpdatePersonalProfileFragment target, View source) {
    this.target = target;

    target.RadioGroup_personalSocialMediaLogo = Utils.findRequiredViewAsType(source, R.id.RadioGroup_personalSocialMediaLogo, "field 'RadioGroup_personalSocialMediaLogo'", RadioGroup.class);
    target.RadioGroup_personalTextColor = Utils.findRequiredViewAsType(source, R.id.RadioGroup_personalTextColor, "field 'RadioGroup_personalTextColor'", RadioGroup.class);
    target.TextView_personalPreviewTitle = Utils.findRequiredViewAsType(source, R.id.TextView_personalPreviewTitle, "field 'TextView_personalPreviewTitle'", TextView.class);
    target.TextView_personalPreviewDescription = Utils.findRequiredViewAsType(source, R.id.TextView_personalPreviewDescription, "field 'TextView_personalPreviewDescription'", TextView.class);
    target.TextView_personalLogoError = Utils.findRequiredViewAsType(source, R.id.TextView_personalLogoError, "field 'TextView_personalLogoError'", TextView.class);
    target.EditText_personalName = Utils.findRequiredViewAsType(source, R.id.EditText_personalName, "field 'EditText_personalName'", EditText.class);
    target.EditText_personalDesignation = Utils.findRequiredViewAsType(source, R.id.EditText_personalDesignation, "field 'EditText_personalDesignation'", EditText.class);
    target.EditText_personalMobile = Utils.findRequiredViewAsType(source, R.id.EditText_personalMobile, "field 'EditText_personalMobile'", EditText.class);
    target.EditText_personalWebsite = Utils.findRequiredViewAsType(source, R.id.EditText_personalWebsite, "field 'EditText_personalWebsite'", EditText.class);
    target.EditText_personalEmailId = Utils.findRequiredViewAsType(source, R.id.EditText_personalEmailId, "field 'EditText_personalEmailId'", EditText.class);
    target.EditText_personalSocialMediaId = Utils.findRequiredViewAsType(source, R.id.EditText_personalSocialMediaId, "field 'EditText_personalSocialMediaId'", EditText.class);
    target.ImageButton_editPersonalLogo = Utils.findRequiredViewAsType(source, R.id.ImageButton_editPersonalLogo, "field 'ImageButton_editPersonalLogo'", ImageButton.class);
    // This is the only field typed as a Material FloatingActionButton; the others are plain
    // Android widget types.
    target.btnSavePersonalProfile = Utils.findRequiredViewAsType(source, R.id.btnSavePersonalProfile, "field 'btnSavePersonalProfile'", FloatingActionButton.class);
    target.LinearLayout_personalColorChooserParent = Utils.findRequiredViewAsType(source, R.id.LinearLayout_personalColorChooserParent, "field 'LinearLayout_personalColorChooserParent'", LinearLayout.class);
    target.LinearLayout_personalPreviewBackground = Utils.findRequiredViewAsType(source, R.id.LinearLayout_personalPreviewBackground, "field 'LinearLayout_personalPreviewBackground'", LinearLayout.class);
    target.ImageButton_personalTextColorBtn = Utils.findRequiredViewAsType(source, R.id.ImageButton_personalTextColorBtn, "field 'ImageButton_personalTextColorBtn'", ImageButton.class);
    target.ImageButton_personalBgColorBtn = Utils.findRequiredViewAsType(source, R.id.ImageButton_personalBgColorBtn, "field 'ImageButton_personalBgColorBtn'", ImageButton.class);
    target.ImageView_personalLogo = Utils.findRequiredViewAsType(source, R.id.ImageView_personalLogo, "field 'ImageView_personalLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field nulled at once, so a repeated call reaches
    // the null check and throws instead of clearing twice.
    UpdatePersonalProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment no longer holds views
    // from a layout it has discarded.
    target.RadioGroup_personalSocialMediaLogo = null;
    target.RadioGroup_personalTextColor = null;
    target.TextView_personalPreviewTitle = null;
    target.TextView_personalPreviewDescription = null;
    target.TextView_personalLogoError = null;
    target.EditText_personalName = null;
    target.EditText_personalDesignation = null;
    target.EditText_personalMobile = null;
    target.EditText_personalWebsite = null;
    target.EditText_personalEmailId = null;
    target.EditText_personalSocialMediaId = null;
    target.ImageButton_editPersonalLogo = null;
    target.btnSavePersonalProfile = null;
    target.LinearLayout_personalColorChooserParent = null;
    target.LinearLayout_personalPreviewBackground = null;
    target.ImageButton_personalTextColorBtn = null;
    target.ImageButton_personalBgColorBtn = null;
    target.ImageView_personalLogo = null;
  }
}
