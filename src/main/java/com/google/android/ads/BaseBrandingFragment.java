package com.google.android.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.BrandingEntity;

/**
 * Base of the branding designs: draws the saved profile into a design's strip. Design type 102
 * shows the personal profile, any other the business one; each design names its views and colours.
 */
public abstract class BaseBrandingFragment extends Fragment {
    /** Social-media logos in the order of the profile forms' radio buttons. */
    static final int[] SOCIAL_MEDIA_LOGOS = {R.drawable.ic_social_twitter, R.drawable.ic_social_facebook,
            R.drawable.ic_social_instagram};
    protected Context activity;
    /** The design's root view, set by ButterKnife.bind (BaseBrandingFragment_ViewBinding). */
    View brandingView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = context;
    }

    public abstract int getTextBackgroundColor();
    public abstract int getTextColor();
    public abstract int getBrandLogoImageId();
    public abstract int getBrandNameTextId();
    public abstract int getSocialIdImageId();
    public abstract int getSocialIdTextId();
    public abstract int getWebsiteImageId();
    public abstract int getWebsiteTextId();
    public abstract int getDesignType();
    public abstract int getContentParentId();
    public abstract int getContactImageId();
    public abstract int getContactTextId();
    public abstract int getAddressImageId();
    public abstract int getAddressTextId();

    /**
     * Fills the strip from the saved profile: the colours, the logo and one line per field; a line
     * whose field is empty is hidden with its icon. The personal profile has no address, its
     * designation takes that line.
     */
    public void setupBrandingViews() {
        BrandingEntity branding = AppContainer.getInstance().getRepository().getBranding();
        boolean personal = getDesignType() == 102;
        brandingView.findViewById(getContentParentId()).setBackgroundColor(getTextBackgroundColor());
        String logo = personal ? branding.getPersonalLogo() : branding.getBusinessLogo();
        ImageView logoView = brandingView.findViewById(getBrandLogoImageId());
        logoView.setVisibility(logo == null ? View.GONE : View.VISIBLE);
        if (logo != null) {
            logoView.setImageURI(Uri.parse(logo));
        }
        showLine(0, getBrandNameTextId(), personal ? branding.getPersonalName() : branding.getBusinessName());
        showLine(getSocialIdImageId(), getSocialIdTextId(),
                personal ? branding.getPersonalSocialMediaId() : branding.getBusinessSocialMediaId());
        int socialMediaLogo = personal ? branding.getPersonalSocialMediaLogo() : branding.getBusinessSocialMediaLogo();
        if (socialMediaLogo >= 0 && socialMediaLogo < SOCIAL_MEDIA_LOGOS.length) {
            ((ImageView) brandingView.findViewById(getSocialIdImageId())).setImageResource(SOCIAL_MEDIA_LOGOS[socialMediaLogo]);
        }
        showLine(getWebsiteImageId(), getWebsiteTextId(),
                personal ? branding.getPersonalWebsite() : branding.getBusinessWebsite());
        showLine(getContactImageId(), getContactTextId(),
                personal ? branding.getPersonalMobile() : branding.getBusinessMobile());
        showLine(getAddressImageId(), getAddressTextId(),
                personal ? branding.getPersonalDesignation() : branding.getBusinessAddress());
    }

    private void showLine(int imageId, int textId, String value) {
        int visibility = value == null || value.length() == 0 ? View.GONE : View.VISIBLE;
        TextView textView = brandingView.findViewById(textId);
        textView.setText(value);
        textView.setTextColor(getTextColor());
        textView.setVisibility(visibility);
        if (imageId != 0) {
            brandingView.findViewById(imageId).setVisibility(visibility);
        }
    }
}
