/*
 * Shows one branding layout as a fragment: onCreateView inflates the bottom layout, binds its
 * views with ButterKnife, and only then runs the inherited setupBrandingViews. The base class
 * learns which views to fill through the id getters and the design type. It gets its colors from
 * getTextColor and getTextBackgroundColor, which read stored preferences and fall back to resource
 * colors.
 */
package com.google.android.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdenia.dopewallpapers.R;

import butterknife.ButterKnife;

public class BrandingPersonalFiveFragment extends BaseBrandingFragment {

    private final String logTag = "BrandingDesignPersonalFiveFragment";

    /**
     * The counter goes into the argument bundle rather than a field, so Android restores it when
     * the fragment is re-created.
     */
    public static BrandingPersonalFiveFragment newInstance(int counter) {
        Bundle args = new Bundle();
        args.putInt("BUNDLE_KEY_COUNTER", counter);
        BrandingPersonalFiveFragment fragment = new BrandingPersonalFiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_personal_bd5_bottom, container, false);

        // Binding happens first so annotated view fields are already set by the time
        // setupBrandingViews runs.
        ButterKnife.bind(this, rootView);

        setupBrandingViews();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Stored color overrides the default when present and numeric
    @Override
    public int getTextBackgroundColor() {
        Integer bg_color = getResources().getColor(R.color.branding_bg_color);
        String mStr = AppContainer.getInstance().getPreferences().getString2(activity, "PersonalBrandingTextBGColor");
        // A null or blank preference keeps the resource default. A numeric string such as "-1"
        // replaces it with -1. A non-numeric one like "red" throws NumberFormatException, which is
        // ignored, so the default stays.
        if (mStr != null && mStr.trim().length() > 0) {
            try {
                bg_color = Integer.parseInt(mStr);
            } catch (Exception e) {}
        }
        return bg_color;
    }

    @Override
    public int getTextColor() {
        Integer text_color = getResources().getColor(R.color.branding_text_color);
        String mStr = AppContainer.getInstance().getPreferences().getString2(activity, "PersonalBrandingTextColor");
        // Same rule as the background color, using the PersonalBrandingTextColor key with
        // branding_text_color as the fallback.
        if (mStr != null && mStr.trim().length() > 0) {
            try {
                text_color = Integer.parseInt(mStr);
            } catch (Exception e) {}
        }
        return text_color;

    }

    @Override
    public int getBrandLogoImageId() {
        return R.id.imgBrandLogo;
    }

    @Override
    public int getBrandNameTextId() {
        return R.id.txtBrandName;
    }

    @Override
    public int getSocialIdImageId() {
        return R.id.imgBrandSocialId;
    }

    @Override
    public int getSocialIdTextId() {
        return R.id.txtBrandSocialId;
    }

    @Override
    public int getWebsiteImageId() {
        return R.id.imgBrandWebsite;
    }

    @Override
    public int getWebsiteTextId() {
        return R.id.txtBrandWebsite;
    }

    @Override
    public int getDesignType() {
        return 102;
    }

    @Override
    public int getContentParentId() {
        return R.id.contentParentRL;
    }

    @Override
    public int getContactImageId() {
        return R.id.imgBrandContact;
    }

    @Override
    public int getContactTextId() {
        return R.id.txtBrandContact;
    }

    @Override
    public int getAddressImageId() {
        return R.id.imgBrandAddress;
    }

    @Override
    public int getAddressTextId() {
        return R.id.txtBrandAddress;
    }
}
