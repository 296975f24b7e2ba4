package com.evdenia.features.branding.editor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.BrandingPersonalFiveFragment;
import com.google.android.ads.Router;
import com.evdenia.dopewallpapers.R;

/**
 * Shows the branding design of the chosen type (BUNDLE_KEY_SELECTED_ITEM 1 business, 2 personal)
 * over the image of BUNDLE_KEY_URL, if any. The edit button opens the matching profile form
 * (101 business, 102 personal); the design is drawn again from the profile when the form returns.
 */
public class AddBrandingActivity extends BaseActivity2 {
    int selectedItem;

    @Override
    public String getScreenTitle() {
        return getString(R.string.add_branding);
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_branding);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        selectedItem = getIntent().getIntExtra("BUNDLE_KEY_SELECTED_ITEM", 1);
        String url = getIntent().getStringExtra("BUNDLE_KEY_URL");
        if (url != null) {
            Glide.with(this).load(url).into((ImageView) findViewById(R.id.imgBrandingBackground));
        }
        findViewById(R.id.btnEditBranding).setOnClickListener(v -> Router.getInstance()
                .openBrandingEditor(this, selectedItem == 2 ? 102 : 101, resultLauncher));
        setActivityResultListener(result -> showDesign());
        showDesign();
    }

    /** Only a personal design exists; the business type shows a hint to fill the profile instead. */
    void showDesign() {
        boolean personal = selectedItem == 2;
        findViewById(R.id.txtNoDesign).setVisibility(personal ? View.GONE : View.VISIBLE);
        if (personal) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flBrandingDesign, BrandingPersonalFiveFragment.newInstance(0))
                    .commitAllowingStateLoss();
        }
    }
}
