/*
 * Hosts one fragment under a toolbar, using its own layout and a back_button navigation icon, and
 * always offers the ad container id. onCreate binds the toolbar and reads the title, banner flag
 * and banner type from the extras. It then configures the toolbar and builds the fragment for
 * BUNDLE_KEY_FRAGMENT_ID through Router, placing it in fragment_container.
 */
package com.evdenia.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.Router;
import com.evdenia.dopewallpapers.R;

public class TransparentToolbarChildActivity extends BaseActivity2 {

    private final String tag = TransparentToolbarChildActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private boolean showBottomBanner;
    private int bottomBannerType;
    /**
     * Read from the extras with an empty-string default, and left null when there are no extras.
     */
    private String screenTitle = null;


    @Override
    public String getScreenTitle() {
        return "Dope Wallpapers: HD images, Free Pics download";
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    public AdSize getAdSize() {
        int type = this.bottomBannerType;
        // Codes 1 to 3 pick banner, large banner or medium rectangle. A missing key in a present
        // bundle gives 1, and 0 or any other value gives BANNER.
        if(type == 1){
            return AdSize.BANNER;
        }else if(type == 2){
            return AdSize.LARGE_BANNER;
        }else if(type == 3){
            return AdSize.MEDIUM_RECTANGLE;
        }else {
            return AdSize.BANNER;
        }
    }

    /**
     * Without extras the type stays 0, which getAdSize maps to BANNER.
     */
    public void loadArguments() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
            this.showBottomBanner = bundle.getBoolean("BUNDLE_KEY_SHOW_BOTTOM_BANNER", true);
            this.bottomBannerType = bundle.getInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE",1);
        } else {
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
        }
    }

    public void loadFragment() {
        // The fragment id is not checked here, so a missing extra passes -1 straight to
        // Router.createFragment.
        int fragmentId = this.getIntent().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1);
        Bundle bundle;
        // The extras are reused as the fragment's arguments, so the fragment sees the same keys.
        // An empty bundle is used when there are none.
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
        setContentView(R.layout.activity_transparent_toolbar_child);
        ButterKnife.bind(this);
        loadArguments();
        setupToolbar(toolbar);
        // Set after setupToolbar, so the back_button drawable replaces any navigation icon that
        // call may set.
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
        setSupportActionBar(toolbar);
        loadFragment();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up button acts as a system back press.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
