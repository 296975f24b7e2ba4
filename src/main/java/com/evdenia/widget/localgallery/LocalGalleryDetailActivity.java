/*
 * Shows a swipeable pager of image Uris passed in by the launching screen, starting at a given
 * index, and counts page changes so an interstitial ad appears now and then. onCreate binds the
 * toolbar and reads the extras into screenTitle, files and initialPosition. It then finds the
 * pager, and setupViewPager builds the adapter and moves to the start page. The page listener
 * shares pageChangeCount and currentPosition with the activity.
 */
package com.evdenia.widget.localgallery;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.LocalGalleryPagerAdapter;
import com.evdenia.dopewallpapers.R;
import com.evdenia.utils.HackyViewPager;

import java.util.ArrayList;

public class LocalGalleryDetailActivity extends BaseActivity2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Index of the page last selected; only onPageSelected sets it, so it stays 0 until the first
     * page change.
     */
    int currentPosition;

    HackyViewPager viewPager;
    LocalGalleryPagerAdapter adapter;

    /**
     * The screen title
     */
    private String screenTitle = null;

    /**
     * Page selections since the last interstitial; reset to 0 each time one is shown.
     */
    int pageChangeCount = 0;

    /**
     * The files to preview
     */
    ArrayList<Uri> files = new ArrayList<>();
    /**
     * Page to open on, taken from the POSITION extra; 0 when the extra is absent.
     */
    int initialPosition = 0;

    private void setupViewPager() {
        // Built from files as left by readIntentExtras, so extras must be read before this runs.
        adapter =
                new LocalGalleryPagerAdapter(this, getSupportFragmentManager(), files);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

                // once scrolling settles after more than 20 page changes
                if (state == 0) {
                    // Strictly more than 20: the count reaches 21 on the 21st selection, the ad
                    // shows when the pager next goes idle, and counting restarts from 0.
                    if (pageChangeCount > 20) {
                        pageChangeCount = 0;
                        AppContainer.getInstance().getAdManager().showInterstitial(LocalGalleryDetailActivity.this, null);
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int newPosition) {
                // Each selection counts once, whichever way the swipe went.
                pageChangeCount++;
                currentPosition = newPosition;

            }
        });

        // Opens on the page the user tapped in the grid.
        viewPager.setCurrentItem(initialPosition);
    }


    @Override
    public String getScreenTitle() {
        String title = screenTitle;
        if (screenTitle == null) {
            title = getString(R.string.creations_gallery);
        }
        return title;
    }

    public void readIntentExtras() {
        final Bundle extras = getIntent().getExtras();
        // Without extras this returns early, leaving the title null, files as the empty default
        // list and initialPosition 0.
        if (extras == null) {
            AppContainer.getInstance().getLogger().log("PDFReaderActivity", "Bundle is null");
            return;
        }

        // Without a title extra, getScreenTitle falls back to creations_gallery.
        screenTitle = extras.getString("BUNDLE_KEY_SCREEN_TITLE");

        // Replaces the empty default list; if FILES is missing, getParcelableArrayList gives null
        // and that null goes to the adapter.
        files = extras.getParcelableArrayList("FILES");
        initialPosition = extras.getInt("POSITION", 0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localgallery_detail);
        ButterKnife.bind(this);

        setupToolbar(toolbar);
        // Runs before setupViewPager so the pager is built on the passed files and start index.
        readIntentExtras();


        // Looked up by hand rather than bound by ButterKnife, and it must be found before
        // setupViewPager uses it.
        viewPager = findViewById(R.id.HackyViewPager_pager);


        setupViewPager();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.optionmenu_search, menu);
        // Both menus inflate into the same Menu, so the app-link items come after the search
        // items.
        getMenuInflater().inflate(R.menu.optionmenu_app_links_common, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    public AdSize getAdSize() {
        return AdSize.LARGE_BANNER;
    }
}
