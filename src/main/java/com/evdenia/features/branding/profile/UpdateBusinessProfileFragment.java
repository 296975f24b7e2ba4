/*
 * Edits the business side of the branding profile inside EditBrandingActivity, to which it casts
 * its host. onCreateView binds the views, reads the arguments, wires the listeners and fills the
 * form from the repository's BrandingEntity, in that order. The logo comes through the host's
 * image and crop flow, with pendingTarget 100 steering the cropped URI back here. Preview colors
 * come from preset radio options or two color pickers and are kept in preferences as decimal
 * strings. saveForm validates the logo and six text fields, copies values into the entity only
 * when committing, and saves the entity asynchronously on every call.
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
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.ads.AppContainer;
import com.google.android.ads.ImageUtils;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.BrandingEntity;

public class UpdateBusinessProfileFragment extends BrandingFragmentBase
        implements View.OnClickListener {
    /**
     * The checked button's position is stored as the business social media logo.
     */
    @BindView(R.id.RadioGroup_businessSocialMediaLogo) RadioGroup RadioGroup_businessSocialMediaLogo;
    @BindView(R.id.RadioButton_textColorOption0) RadioButton RadioButton_textColorOption0;
    @BindView(R.id.RadioButton_textColorOption1) RadioButton RadioButton_textColorOption1;
    @BindView(R.id.RadioButton_textColorOption2) RadioButton RadioButton_textColorOption2;
    @BindView(R.id.RadioButton_textColorOption3) RadioButton RadioButton_textColorOption3;

    @BindView(R.id.TextView_brandingPreviewTitle) TextView TextView_brandingPreviewTitle;
    @BindView(R.id.TextView_brandingPreviewDescription)
    TextView TextView_brandingPreviewDescription;

    @BindView(R.id.TextView_brandLogoError) TextView TextView_brandLogoError;
    @BindView(R.id.EditText_brandAddress) EditText EditText_brandAddress;
    @BindView(R.id.EditText_brandContactNumber) EditText EditText_brandContactNumber;
    @BindView(R.id.EditText_brandWebsite) EditText EditText_brandWebsite;
    @BindView(R.id.EditText_brandEmailId) EditText EditText_brandEmailId;
    @BindView(R.id.EditText_brandName) EditText EditText_brandName;
    @BindView(R.id.EditText_brandTwitterId) EditText EditText_brandTwitterId;

    @BindView(R.id.ImageButton_editBrandLogo) ImageButton ImageButton_editBrandLogo;
    @BindView(R.id.btnSaveBusinessProfile) FloatingActionButton btnSaveBusinessProfile;
    @BindView(R.id.RadioGroup_textColor) RadioGroup RadioGroup_textColor;
    @BindView(R.id.LinearLayout_textColorChooserParent) LinearLayout LinearLayout_textColorChooserParent;
    @BindView(R.id.LinearLayout_brandingPreviewBackground) LinearLayout LinearLayout_brandingPreviewBackground;
    @BindView(R.id.ImageButton_selectTextColorBtn) ImageButton ImageButton_selectTextColorBtn;
    @BindView(R.id.ImageButton_selectBgColorBtn) ImageButton ImageButton_selectBgColorBtn;
    @BindView(R.id.ImageView_brandLogo) ImageView ImageView_brandLogo;
    /**
     * Current logo URI as a string. It is set from the stored entity or a crop result, and
     * saveForm requires it.
     */
    public String brandLogoUri;
    /**
     * Used only by the custom color option, and refilled from preferences each time that option is
     * chosen.
     */
    Integer savedTextColor;
    Integer savedBgColor;
    private String screenTitle = null;
    /**
     * Host activity, set in onCreateView. It is also the context for preferences, dialogs and
     * bitmap loading.
     */
    EditBrandingActivity activity;

    /**
     * The arguments are the host's whole extras bundle, and readScreenTitle later reads the title
     * from them.
     */
    public static BrandingFragmentBase newInstance(Bundle argsBundle) {
        UpdateBusinessProfileFragment fragment = new UpdateBusinessProfileFragment();
        fragment.setArguments(argsBundle);
        return fragment;
    }

    /**
     * Called from onCreateView after binding, so every view field is set. Setting the crop
     * listener here makes this fragment the host's only crop receiver until another listener
     * replaces it.
     */
    private void setupListeners() {
        ImageButton_editBrandLogo.setOnClickListener(this);
        btnSaveBusinessProfile.setOnClickListener(this);
        activity.setCropListener(new EditBrandingActivity.OnCropListener() {
            @Override
            public void onCropped(Uri imageUri, int targetId) {
                // 100 marks a crop requested for the business logo
                if (targetId == 100) {
                    brandLogoUri = imageUri.toString();
                    ImageView_brandLogo.setImageURI(imageUri);
                    // Refreshes the error markers so the logo error clears. This call also saves
                    // the entity without the new URI, which is only written on a commit.
                    saveForm(false);
                }
            }
        });
        ImageButton_selectTextColorBtn.setOnClickListener(this);
        ImageButton_selectBgColorBtn.setOnClickListener(this);
        // Registered before the saved option is checked below, so restoring that option goes
        // through applyTextColorOption and redraws the preview.
        RadioGroup_textColor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                applyTextColorOption(checkedId);
            }
        });
        AppContainer.getInstance().getPreferences()
                .getInt(activity, "BusinessBrandingTextColor");
        // The saved value is the option's position in RadioGroup_textColor.
        int optionNumber = AppContainer.getInstance().getPreferences()
                .getInt(activity, "BusinessBrandingTextColorOptionNumber");
        // Example: a stored 2 selects the third child. If that child is
        // RadioButton_textColorOption2, the preview turns black on white and both colors are
        // written back to preferences. A position outside the group gives null and leaves the
        // group unchecked.
        View selectedOptionView = RadioGroup_textColor.getChildAt(optionNumber);
        if (selectedOptionView != null) {
            ((RadioButton) selectedOptionView).setChecked(true);
        }
    }

    /**
     * Updates the preview and stores both colors as decimal strings; for example, opaque black
     * 0xFF000000 is stored as "-16777216". Option 3 later reads these same keys.
     */
    private void applyColors(int textColor, int bgColor) {
        TextView_brandingPreviewTitle.setTextColor(textColor);
        TextView_brandingPreviewDescription.setTextColor(textColor);
        LinearLayout_brandingPreviewBackground.setBackgroundColor(bgColor);

        AppContainer.getInstance().getPreferences()
                .putString2(activity,
                        "BusinessBrandingTextColor",
                        String.valueOf(textColor));
        AppContainer.getInstance().getPreferences()
                .putString2(activity,
                        "BusinessBrandingTextBGColor",
                        String.valueOf(bgColor));
    }

    /**
     * Takes the checked button's view id. The three presets hide the custom color chooser and
     * store their fixed pair of colors. Option 3 shows the chooser and restores the last stored
     * custom colors without writing anything. An unknown id, such as -1 when the check is cleared,
     * does nothing.
     */
    private void applyTextColorOption(int selectedOption) {
        switch (selectedOption) {
            case R.id.RadioButton_textColorOption0: {
                LinearLayout_textColorChooserParent.setVisibility(View.INVISIBLE);
                applyColors(getResources().getColor(R.color.branding_text_color),
                        getResources().getColor(R.color.branding_bg_color));
            }
            break;
            case R.id.RadioButton_textColorOption1: {
                LinearLayout_textColorChooserParent.setVisibility(View.INVISIBLE);
                applyColors(getResources().getColor(R.color.white),
                        getResources().getColor(R.color.black));
            }
            break;
            case R.id.RadioButton_textColorOption2: {
                LinearLayout_textColorChooserParent.setVisibility(View.INVISIBLE);
                applyColors(getResources().getColor(R.color.black),
                        getResources().getColor(R.color.white));
            }
            break;
            case R.id.RadioButton_textColorOption3: {
                LinearLayout_textColorChooserParent.setVisibility(View.VISIBLE);
                savedTextColor = AppContainer.getInstance().getPreferences()
                        .getInt(activity,
                                "BusinessBrandingTextColor");
                // A missing value falls back to the default. A stored opaque white (0xFFFFFFFF,
                // which is -1) is kept.
                savedTextColor = AppContainer.getInstance().getPreferences().getString2(activity, "BusinessBrandingTextColor") == null
                        ? getResources().getColor(R.color.branding_text_color)
                        : savedTextColor;

                // Same fallback as for the text color, with the background key and default.
                savedBgColor = AppContainer.getInstance().getPreferences()
                        .getInt(activity,
                                "BusinessBrandingTextBGColor");
                savedBgColor = AppContainer.getInstance().getPreferences().getString2(activity, "BusinessBrandingTextBGColor") == null
                        ? getResources().getColor(R.color.branding_bg_color)
                        : savedBgColor;
                TextView_brandingPreviewTitle.setTextColor(savedTextColor);
                TextView_brandingPreviewDescription.setTextColor(savedTextColor);
                LinearLayout_brandingPreviewBackground.setBackgroundColor(savedBgColor);
            }
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_update_business_profile, container, false);
        // Taken before binding and setupListeners, which both use it. A host of any other type
        // throws a ClassCastException here.
        activity = (EditBrandingActivity) getActivity();
        ButterKnife.bind(this, rootView);
        readScreenTitle();
        setupListeners();
        // Runs last. It checks the stored social media button and ends with a non-committing
        // saveForm that marks empty fields.
        populateFields();
        return rootView;
    }

    @Override
    public void onDetach() {
        // Commits the form whenever the fragment leaves its host, including when the bottom bar
        // swaps it out. On activity teardown this runs after the host's own onDestroy save, so the
        // form is committed a second time.
        saveForm(true);
        super.onDetach();
    }

    @Override
    public String getTitle() {
       return getString(R.string.business_profile);
    }

    @Override
    public boolean saveForm(boolean isCommittingChanges) {
        // A fresh entity is fetched from the repository on each call, so any value not written
        // below keeps what was stored.
        BrandingEntity brandingEntity = AppContainer.getInstance().getRepository().getBranding();
        //clear error states:
        boolean isError = false;
        // All markers are cleared first, so only the failures of this call stay visible.
        TextView_brandLogoError.setVisibility(View.GONE);

        EditText_brandAddress.setError(null);
        EditText_brandContactNumber.setError(null);
        EditText_brandWebsite.setError(null);
        EditText_brandEmailId.setError(null);
        EditText_brandName.setError(null);
        EditText_brandTwitterId.setError(null);
        //LOGO:
        if (brandLogoUri == null || brandLogoUri.length() <= 0) {
            TextView_brandLogoError.setVisibility(View.VISIBLE);
            isError = true;
        } else {
            // The logo is stored as its URI and, when the bitmap loads, also as a Base64 string.
            // If loading returns null, the entity's Base64 value is left as it was.
            if (isCommittingChanges) {
                brandingEntity.setBusinessLogo(brandLogoUri);
                Bitmap selectedBusinessLogoBitmap = ImageUtils.loadBitmap(activity,
                        Uri.parse(brandLogoUri));
                if (selectedBusinessLogoBitmap != null) {
                    String logoBase64 = ImageUtils.toBase64(selectedBusinessLogoBitmap);
                    brandingEntity.setBusinessLogoBase64(logoBase64);
                }
            }
        }
        //Address
        if (EditText_brandAddress.getText() == null
                || EditText_brandAddress.getText().length() <= 0) {
            // As with every text field, only emptiness is checked here, so any non-empty text,
            // even spaces, passes.
            isError = true;
            EditText_brandAddress
                    .setError(getString(R.string.branding_error_mandatory_field));
        } else {
            if (isCommittingChanges) {
                brandingEntity.setBusinessAddress(
                        EditText_brandAddress.getText().toString()
                );
            }
        }
        //Mobile
        if (EditText_brandContactNumber.getText() == null
                || EditText_brandContactNumber.getText().length() <= 0) {
            isError = true;
            EditText_brandContactNumber
                    .setError(getString(R.string.branding_error_mandatory_field));
        } else {
            if (isCommittingChanges) {
                brandingEntity.setBusinessMobile(
                        EditText_brandContactNumber.getText().toString()
                );
            }
        }
        //Website
        if (EditText_brandWebsite.getText() == null
                || EditText_brandWebsite.getText().length() <= 0) {
            isError = true;
            EditText_brandWebsite
                    .setError(getString(R.string.branding_error_mandatory_field));
        } else {
            if (isCommittingChanges) {
                brandingEntity.setBusinessWebsite(
                        EditText_brandWebsite.getText().toString()
                );
            }
        }
        //EmailId
        if (EditText_brandEmailId.getText() == null
                || EditText_brandEmailId.getText().length() <= 0) {
            isError = true;
            EditText_brandEmailId
                    .setError(getString(R.string.branding_error_mandatory_field));
        } else {
            if (isCommittingChanges) {
                brandingEntity.setBusinessEmailId(
                        EditText_brandEmailId.getText().toString()
                );
            }
        }
        //Name
        if (EditText_brandName.getText() == null
                || EditText_brandName.getText().length() <= 0) {
            isError = true;
            EditText_brandName
                    .setError(getString(R.string.branding_error_mandatory_field));
        } else {
            if (isCommittingChanges) {
                brandingEntity.setBusinessName(
                        EditText_brandName.getText().toString()
                );
            }
        }
        //TwitterId
        if (EditText_brandTwitterId.getText() == null
                || EditText_brandTwitterId.getText().length() <= 0) {
            isError = true;
            EditText_brandTwitterId
                    .setError(getString(R.string.branding_error_mandatory_field));
        } else {
            if (isCommittingChanges) {
                brandingEntity.setBusinessSocialMediaId(
                        EditText_brandTwitterId.getText().toString()
                );
            }
        }
        //Set business social media logo: the position of the checked button (view ids change
        // between builds)
        brandingEntity.setBusinessSocialMediaLogo(RadioGroup_businessSocialMediaLogo.indexOfChild(
                rootView.findViewById(RadioGroup_businessSocialMediaLogo.getCheckedRadioButtonId())));
        // The social media position above is written even on a non-committing call. With nothing
        // checked it is -1, because findViewById(-1) returns null and indexOfChild(null) gives -1.
        // Only the text color option waits for a commit.
        if (isCommittingChanges) {
            //Set Text Color option: its position, as for the logo
            int textColorOption = RadioGroup_textColor.indexOfChild(
                    rootView.findViewById(RadioGroup_textColor.getCheckedRadioButtonId()));
            AppContainer.getInstance().getPreferences().putString2(
                    activity,
                    "BusinessBrandingTextColorOptionNumber",
                    String.valueOf(textColorOption));
        }
        // Runs on every call, so a non-committing call from populateFields or a crop still saves
        // the entity, including the social media position.
        AppContainer.getInstance().getRepository().saveBrandingAsync(brandingEntity);
        return !isError;
    }

    /**
     * A missing key yields an empty title. A missing bundle is logged and leaves screenTitle null.
     */
    public void readScreenTitle() {
        Bundle b = getArguments();
        if (b == null) {
            AppContainer.getInstance().getLogger().log("UpdateBusinessProfileFragment", "Bundle is null");
            return;
        }
        screenTitle = b.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    /**
     * Fills the fields from the stored entity and shows the logo only when a URI is stored. The
     * closing saveForm(false) marks empty required fields as soon as the form opens.
     */
    public void populateFields() {
        BrandingEntity brandingEntity = AppContainer.getInstance().getRepository().getBranding();
        EditText_brandAddress.setText(brandingEntity.getBusinessAddress());
        EditText_brandTwitterId.setText(brandingEntity.getBusinessSocialMediaId());
        EditText_brandName.setText(brandingEntity.getBusinessName());
        EditText_brandEmailId.setText(brandingEntity.getBusinessEmailId());
        EditText_brandWebsite.setText(brandingEntity.getBusinessWebsite());
        EditText_brandContactNumber.setText(brandingEntity.getBusinessMobile());
        String uriString = brandingEntity.getBusinessLogo();
        if (uriString != null) {
            brandLogoUri = uriString;
            ImageView_brandLogo.setImageURI(Uri.parse(uriString));
        }
        int selectedBusinessSocialMediaId = brandingEntity.getBusinessSocialMediaLogo();
        // A position that is not in the group finds nothing, and then no button is checked.
        RadioButton selectedBsmButton = (RadioButton) RadioGroup_businessSocialMediaLogo.getChildAt(selectedBusinessSocialMediaId);
        if (selectedBsmButton != null) {
            selectedBsmButton.setChecked(true);
        }
        saveForm(false);
    }

    @Override
    public void onClick(View v) {
        // Handles the logo, save and two color buttons; any other id falls through to default.
        int id = v.getId();
        switch (id) {
            case R.id.ImageButton_editBrandLogo: {
                // Set before the request, so the crop result, which carries this value back,
                // reaches the logo branch of the crop listener.
                activity.pendingTarget = 100;
                activity.requestPermissionThen(3,
                        getResources().getString(R.string.branding_label_brand_logo));
                break;
            }
            case R.id.btnSaveBusinessProfile: {
                String message;
                // saveForm(true) writes the valid fields and saves even when it returns false; its
                // result only picks the message.
                if ( saveForm(true) ) {
                    message = getString(R.string.business_profile_saved_successfully);
                    activity.showMessage(Gravity.CENTER, message);
                } else {
                    message = activity.getResources().getString(
                            R.string.branding_warn_msg_to_provide_input);
                    activity.showMessage(Gravity.CENTER, message);
                }
                break;
            }
            case R.id.ImageButton_selectTextColorBtn: {
                // The picked text color is stored and shown only on OK, and cancelling leaves both
                // untouched. The custom radio option later reads the same key.
                Dialog colorDialog = ColorPickerDialogBuilder.with(activity)
                        .setTitle(getString(R.string.choose_branding_text_color))
                        .density(12)
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .setPositiveButton(getString(R.string.ok), new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                AppContainer.getInstance().getPreferences()
                                        .putString2(activity,
                                                "BusinessBrandingTextColor",
                                                String.valueOf(selectedColor));
                                TextView_brandingPreviewTitle.setTextColor(selectedColor);
                                TextView_brandingPreviewDescription.setTextColor(selectedColor);
                                dialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                        .build();
                // A dialog can't be shown on a finishing or destroyed activity, so in that case
                // the click is ignored.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    colorDialog.show();
                }
                break;
            }
            case R.id.ImageButton_selectBgColorBtn: {
                // Works like the text color picker, but with the background key and the preview
                // background.
                Dialog colorDialog = ColorPickerDialogBuilder.with(activity)
                        .setTitle(getString(R.string.choose_color))
                        .density(12)
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .setPositiveButton(getString(R.string.ok), new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                AppContainer.getInstance().getPreferences()
                                        .putString2(activity,
                                                "BusinessBrandingTextBGColor",
                                                String.valueOf(selectedColor));
                                LinearLayout_brandingPreviewBackground.setBackgroundColor(selectedColor);

                                dialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                        .build();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    colorDialog.show();
                }
                break;
            }
            default:
                break;
        }
    }
}
