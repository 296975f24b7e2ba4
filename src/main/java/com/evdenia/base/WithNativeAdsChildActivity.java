/*
 * Hosts one fragment under a toolbar, using the activity_transparent_native_ads_child layout, and
 * always returns the ad container id without overriding the ad size. onCreate binds the toolbar,
 * logs if there are no extras, and sets up the toolbar with the back_button icon. It then creates
 * the fragment named by BUNDLE_KEY_FRAGMENT_ID and places it in fragment_container.
 */
package com.evdenia.base;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.Router;
import com.evdenia.dopewallpapers.R;

public class WithNativeAdsChildActivity extends BaseActivity2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public String getScreenTitle() {
        return "Dope Wallpapers: HD images, Free Pics download";
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    public void loadArguments() {
        Bundle bundle = this.getIntent().getExtras();
        // No values are read from the extras; a missing bundle is only logged under a fixed tag.
        if (bundle == null) {
            AppContainer.getInstance().getLogger().log("WithNativeAdsChildActivity", "Bundle is null");
        }
    }

    public void loadFragment() {
        // When the extra is missing, -1 is passed on to Router unchanged.
        int fragmentId = this.getIntent().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1);
        Bundle bundle;
        // The extras serve as the fragment's arguments, with an empty bundle used when there are
        // none.
        if (getIntent() == null || getIntent().getExtras() == null) {
            bundle = new Bundle();
        } else {
            bundle = getIntent().getExtras();
        }
        Fragment fragment = Router.getInstance().createFragment(this, fragmentId, bundle);
        AppContainer.getInstance().getAppFlowModule().replaceFragment(this, R.id.fragment_container, fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent_native_ads_child);
        ButterKnife.bind(this);
        loadArguments();
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
        setSupportActionBar(toolbar);
        loadFragment();
    }
}
