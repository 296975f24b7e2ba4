/*
 * Edits the personal branding profile stored in the repository. onCreateView binds the views,
 * wires the buttons, crop result and colour options, then fills the fields from the stored
 * BrandingEntity and calls saveForm(false) so empty mandatory fields are marked at once. saveForm
 * is the one path that writes: it rereads the entity, validates, copies filled values when
 * committing and saves asynchronously; the save button and onDetach call it with true. Colour
 * choices go to preferences as strings, the chosen option as its position in its radio group.
 */
package com.evdenia.features.branding.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.ads.AppContainer;
import com.google.android.ads.ImageUtils;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.BrandingEntity;

/**
 * The personal twin of UpdateBusinessProfileFragment: logo, name, designation, mobile, website,
 * e-mail and social-media id, all mandatory, and the text colours that BrandingPersonalFiveFragment
 * reads ("PersonalBrandingTextColor", "PersonalBrandingTextBGColor").
 */
public class UpdatePersonalProfileFragment extends BrandingFragmentBase
        implements View.OnClickListener {
    /** pendingTarget of a crop requested for the personal logo (the business logo uses 100). */
    static final int PERSONAL_LOGO_TARGET = 101;

    /**
     * Filled by ButterKnife.bind in onCreateView; every method below that touches a view assumes
     * that has happened.
     */
    @BindView(R.id.RadioGroup_personalSocialMediaLogo) RadioGroup RadioGroup_personalSocialMediaLogo;
    @BindView(R.id.RadioGroup_personalTextColor) RadioGroup RadioGroup_personalTextColor;
    @BindView(R.id.TextView_personalPreviewTitle) TextView TextView_personalPreviewTitle;
    @BindView(R.id.TextView_personalPreviewDescription) TextView TextView_personalPreviewDescription;
    @BindView(R.id.TextView_personalLogoError) TextView TextView_personalLogoError;
    @BindView(R.id.EditText_personalName) EditText EditText_personalName;
    @BindView(R.id.EditText_personalDesignation) EditText EditText_personalDesignation;
    @BindView(R.id.EditText_personalMobile) EditText EditText_personalMobile;
    @BindView(R.id.EditText_personalWebsite) EditText EditText_personalWebsite;
    @BindView(R.id.EditText_personalEmailId) EditText EditText_personalEmailId;
    @BindView(R.id.EditText_personalSocialMediaId) EditText EditText_personalSocialMediaId;
    @BindView(R.id.ImageButton_editPersonalLogo) ImageButton ImageButton_editPersonalLogo;
    @BindView(R.id.btnSavePersonalProfile) FloatingActionButton btnSavePersonalProfile;
    @BindView(R.id.LinearLayout_personalColorChooserParent) LinearLayout LinearLayout_personalColorChooserParent;
    @BindView(R.id.LinearLayout_personalPreviewBackground) LinearLayout LinearLayout_personalPreviewBackground;
    @BindView(R.id.ImageButton_personalTextColorBtn) ImageButton ImageButton_personalTextColorBtn;
    @BindView(R.id.ImageButton_personalBgColorBtn) ImageButton ImageButton_personalBgColorBtn;
    @BindView(R.id.ImageView_personalLogo) ImageView ImageView_personalLogo;
    /**
     * Set from the stored profile or a finished crop; null or empty makes saveForm show the logo
     * error.
     */
    public String personalLogoUri;
    /**
     * The cast in onCreateView means this fragment only works inside an EditBrandingActivity,
     * which supplies the crop callback, the permission request and the message display.
     */
    EditBrandingActivity activity;

    public static BrandingFragmentBase newInstance(Bundle argsBundle) {
        UpdatePersonalProfileFragment fragment = new UpdatePersonalProfileFragment();
        fragment.setArguments(argsBundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_update_personal_profile, container, false);
        activity = (EditBrandingActivity) getActivity();
        // Binding must come first, since setupListeners and populateFields use the bound views.
        ButterKnife.bind(this, rootView);
        setupListeners();
        populateFields();
        return rootView;
    }

    private void setupListeners() {
        ImageButton_editPersonalLogo.setOnClickListener(this);
        btnSavePersonalProfile.setOnClickListener(this);
        ImageButton_personalTextColorBtn.setOnClickListener(this);
        ImageButton_personalBgColorBtn.setOnClickListener(this);
        // The crop result comes back through the activity; only a crop requested with
        // PERSONAL_LOGO_TARGET is taken, so one for the business logo is ignored.
        activity.setCropListener(new EditBrandingActivity.OnCropListener() {
            @Override
            public void onCropped(Uri imageUri, int targetId) {
                if (targetId == PERSONAL_LOGO_TARGET) {
                    personalLogoUri = imageUri.toString();
                    ImageView_personalLogo.setImageURI(imageUri);
                    // With false, the logo error mark is refreshed and only the social-media logo
                    // choice is written before the entity is saved; the new logo itself is stored
                    // on the next commit.
                    saveForm(false);
                }
            }
        });
        RadioGroup_personalTextColor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked id into the option's position in the group;
                // applyTextColorOption acts only on 0 to 3, and any other value just hides the
                // colour buttons.
                applyTextColorOption(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // The saved value is the option's position in the group.
        View selectedOption = RadioGroup_personalTextColor.getChildAt(AppContainer.getInstance()
                .getPreferences().getInt(activity, "PersonalBrandingTextColorOptionNumber"));
        // getChildAt gives null for a position outside the group, so a bad stored value leaves no
        // option checked; checking one fires the listener above, which applies its colours, which
        // is why the listener is set first.
        if (selectedOption != null) {
            ((RadioButton) selectedOption).setChecked(true);
        }
    }

    /**
     * Besides painting the preview, stores both colours as decimal strings, e.g. opaque black
     * -16777216 is saved as "-16777216", the form storedColor parses back.
     */
    private void applyColors(int textColor, int bgColor) {
        TextView_personalPreviewTitle.setTextColor(textColor);
        TextView_personalPreviewDescription.setTextColor(textColor);
        LinearLayout_personalPreviewBackground.setBackgroundColor(bgColor);
        AppContainer.getInstance().getPreferences()
                .putString2(activity, "PersonalBrandingTextColor", String.valueOf(textColor));
        AppContainer.getInstance().getPreferences()
                .putString2(activity, "PersonalBrandingTextBGColor", String.valueOf(bgColor));
    }

    /**
     * Options 0 to 2 are the fixed pairs of the business form; option 3 shows the colour buttons
     * and repaints the preview from the stored colours.
     */
    private void applyTextColorOption(int option) {
        // INVISIBLE rather than GONE keeps the chooser's space, so the layout does not shift
        // between options.
        LinearLayout_personalColorChooserParent.setVisibility(option == 3 ? View.VISIBLE : View.INVISIBLE);
        if (option == 0) {
            applyColors(getResources().getColor(R.color.branding_text_color), getResources().getColor(R.color.branding_bg_color));
        } else if (option == 1) {
            applyColors(getResources().getColor(R.color.white), getResources().getColor(R.color.black));
        } else if (option == 2) {
            applyColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        } else if (option == 3) {
            // Option 3 only reads the stored pair and writes nothing, so the colours picked in the
            // dialog stay as they were.
            int textColor = storedColor("PersonalBrandingTextColor", R.color.branding_text_color);
            int bgColor = storedColor("PersonalBrandingTextBGColor", R.color.branding_bg_color);
            TextView_personalPreviewTitle.setTextColor(textColor);
            TextView_personalPreviewDescription.setTextColor(textColor);
            LinearLayout_personalPreviewBackground.setBackgroundColor(bgColor);
        }
    }

    private int storedColor(String key, int defaultColorRes) {
        String value = AppContainer.getInstance().getPreferences().getString2(activity, key);
        // With no stored value the resource colour is used; a stored value is parsed back from the
        // string form that applyColors and the dialog write.
        return value == null ? getResources().getColor(defaultColorRes) : Integer.parseInt(value);
    }

    @Override
    public void onDetach() {
        // Leaving the form commits it, so filled fields are kept even when others are still empty.
        saveForm(true);
        super.onDetach();
    }

    @Override
    public String getTitle() {
        return getString(R.string.personal_profile);
    }

    /** Returns the field's text, or null after marking the field when it is empty. */
    private String mandatory(EditText field) {
        // Clearing first removes a mark left by an earlier check once the field is filled.
        field.setError(null);
        // Only zero length counts as empty; a field of spaces passes.
        if (field.getText() == null || field.getText().length() <= 0) {
            field.setError(getString(R.string.branding_error_mandatory_field));
            return null;
        }
        return field.getText().toString();
    }

    /**
     * As the business form: each filled field is written when committing, and true comes back only
     * when the logo and all six fields are filled.
     */
    @Override
    public boolean saveForm(boolean isCommittingChanges) {
        // Reread on each call, so the values written here go onto the current stored profile.
        BrandingEntity brandingEntity = AppContainer.getInstance().getRepository().getBranding();
        boolean isError = false;
        TextView_personalLogoError.setVisibility(View.GONE);
        if (personalLogoUri == null || personalLogoUri.length() <= 0) {
            TextView_personalLogoError.setVisibility(View.VISIBLE);
            isError = true;
        } else if (isCommittingChanges) {
            brandingEntity.setPersonalLogo(personalLogoUri);
            Bitmap logo = ImageUtils.loadBitmap(activity, Uri.parse(personalLogoUri));
            if (logo != null) {
                brandingEntity.setPersonalLogoBase64(ImageUtils.toBase64(logo));
            }
        }
        // All six checks run as separate statements before they are combined, so every empty field
        // gets its mark, not just the first.
        String name = mandatory(EditText_personalName);
        String designation = mandatory(EditText_personalDesignation);
        String mobile = mandatory(EditText_personalMobile);
        String website = mandatory(EditText_personalWebsite);
        String emailId = mandatory(EditText_personalEmailId);
        String socialMediaId = mandatory(EditText_personalSocialMediaId);
        isError |= name == null || designation == null || mobile == null || website == null
                || emailId == null || socialMediaId == null;
        if (isCommittingChanges) {
            // An empty field is skipped, so it does not erase the value already stored for it.
            if (name != null) brandingEntity.setPersonalName(name);
            if (designation != null) brandingEntity.setPersonalDesignation(designation);
            if (mobile != null) brandingEntity.setPersonalMobile(mobile);
            if (website != null) brandingEntity.setPersonalWebsite(website);
            if (emailId != null) brandingEntity.setPersonalEmailId(emailId);
            if (socialMediaId != null) brandingEntity.setPersonalSocialMediaId(socialMediaId);
            // Stores the checked option's position as a string; setupListeners reads this key back
            // to check that option again.
            AppContainer.getInstance().getPreferences().putString2(activity, "PersonalBrandingTextColorOptionNumber",
                    String.valueOf(RadioGroup_personalTextColor.indexOfChild(
                            rootView.findViewById(RadioGroup_personalTextColor.getCheckedRadioButtonId()))));
        }
        // Written on every call, committed or not, so even saveForm(false) saves the current
        // social-media logo choice.
        brandingEntity.setPersonalSocialMediaLogo(RadioGroup_personalSocialMediaLogo.indexOfChild(
                rootView.findViewById(RadioGroup_personalSocialMediaLogo.getCheckedRadioButtonId())));
        // The save runs asynchronously; the result returned reflects only validation, not whether
        // the save finished.
        AppContainer.getInstance().getRepository().saveBrandingAsync(brandingEntity);
        // True only when the logo and all six fields are filled, e.g. one empty mobile field makes
        // it false while the filled fields are still committed.
        return !isError;
    }

    public void populateFields() {
        BrandingEntity brandingEntity = AppContainer.getInstance().getRepository().getBranding();
        EditText_personalName.setText(brandingEntity.getPersonalName());
        EditText_personalDesignation.setText(brandingEntity.getPersonalDesignation());
        EditText_personalMobile.setText(brandingEntity.getPersonalMobile());
        EditText_personalWebsite.setText(brandingEntity.getPersonalWebsite());
        EditText_personalEmailId.setText(brandingEntity.getPersonalEmailId());
        EditText_personalSocialMediaId.setText(brandingEntity.getPersonalSocialMediaId());
        // A profile with no logo leaves personalLogoUri as it is, so a crop already taken is kept.
        if (brandingEntity.getPersonalLogo() != null) {
            personalLogoUri = brandingEntity.getPersonalLogo();
            ImageView_personalLogo.setImageURI(Uri.parse(personalLogoUri));
        }
        // The stored value is a position in the group, as written by saveForm; out of range gives
        // null and nothing is checked.
        View socialMediaButton = RadioGroup_personalSocialMediaLogo.getChildAt(brandingEntity.getPersonalSocialMediaLogo());
        if (socialMediaButton != null) {
            ((RadioButton) socialMediaButton).setChecked(true);
        }
        // Runs a non-committing check so empty fields show their marks as soon as the form opens.
        saveForm(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ImageButton_editPersonalLogo) {
            // Set before the request so onCropped can tell this crop from one for the business
            // logo.
            activity.pendingTarget = PERSONAL_LOGO_TARGET;
            activity.requestPermissionThen(3, getString(R.string.branding_label_brand_logo));
        } else if (id == R.id.btnSavePersonalProfile) {
            // The message depends on the committed save's result; the filled values are saved
            // either way.
            activity.showMessage(Gravity.CENTER, getString(saveForm(true)
                    ? R.string.personal_profile_saved_successfully
                    : R.string.branding_warn_msg_to_provide_input));
        } else if (id == R.id.ImageButton_personalTextColorBtn) {
            showColorDialog(R.string.choose_branding_text_color, "PersonalBrandingTextColor");
        } else if (id == R.id.ImageButton_personalBgColorBtn) {
            showColorDialog(R.string.choose_color, "PersonalBrandingTextBGColor");
        }
    }

    private void showColorDialog(int titleRes, final String prefKey) {
        // On OK the picked colour is stored under prefKey and option 3 repaints the preview from
        // both stored colours; the radio selection itself is not changed.
        Dialog colorDialog = ColorPickerDialogBuilder.with(activity)
                .setTitle(getString(titleRes))
                .density(12)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .setPositiveButton(getString(R.string.ok), (dialog, selectedColor, allColors) -> {
                    AppContainer.getInstance().getPreferences().putString2(activity, prefKey, String.valueOf(selectedColor));
                    applyTextColorOption(3);
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .build();
        // The dialog is skipped while the activity is finishing or destroyed, so no window opens
        // over an activity that is going away.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            colorDialog.show();
        }
    }
}
