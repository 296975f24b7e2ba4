/*
 * Hosts one fragment, chosen by an intent extra, under a toolbar, with an optional bottom banner
 * whose presence and size come from the same extras. onCreate inflates the layout, binds the
 * toolbar, reads the banner settings through loadArguments, makes the toolbar the action bar, and
 * then builds and places the fragment through loadFragment.
 */
package com.evdenia.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.Router;
import com.evdenia.dopewallpapers.R;

public class ChildActivity extends BaseActivity2 {

    private final String tag = ChildActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * With no extras both fields keep their defaults, false and 0. False makes getAdContainerId
     * return -1, and 0 makes getAdSize fall back to BANNER.
     */
    private boolean showBottomBanner;
    private int bottomBannerType;


    @Override
    public String getScreenTitle() {
        return "Dope Wallpapers: HD images, Free Pics download";
    }

    @Override
    public int getAdContainerId() {
        // When extras are present the flag defaults to true, so the container id is returned
        // unless the caller passed false explicitly.
        if (this.showBottomBanner) {
            return R.id.LinearLayout_adViewContainer;
        }
        return -1;
    }

    @Override
    public AdSize getAdSize() {
        int type = this.bottomBannerType;
        // Codes 1, 2 and 3 select banner, large banner and medium rectangle. Any other value, such
        // as 0 or 7, yields the standard banner.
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

    public void loadArguments() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.showBottomBanner = bundle.getBoolean("BUNDLE_KEY_SHOW_BOTTOM_BANNER", true);
            this.bottomBannerType = bundle.getInt("BUNDLE_KEY_BOTTOM_BANNER_TYPE",1);
        } else {
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
        }
    }

    public void loadFragment() {
        // Without the fragment id extra nothing is placed in fragment_container. Otherwise the
        // full extras bundle, or an empty one, goes to Router so the fragment sees the same keys.
        int fragmentId = this.getIntent().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1);
        if (fragmentId != -1) {
            Bundle bundle;
            if (getIntent() == null || getIntent().getExtras() == null) {
                bundle = new Bundle();
            } else {
                bundle = getIntent().getExtras();
            }
            Fragment fragment = Router.getInstance().createFragment(this, fragmentId, bundle);
            AppContainer.getInstance().getAppFlowModule().replaceFragment(this, R.id.fragment_container, fragment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child);
        ButterKnife.bind(this);

        loadArguments();

        setupToolbar(toolbar);
        setSupportActionBar(toolbar);
        loadFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up button behaves as a system back press.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
