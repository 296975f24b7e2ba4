/*
 * Shows a section's media files, or the favorites, as swipeable pages and shows an interstitial ad
 * after enough page changes. onCreateView inflates and binds the view, reads the arguments,
 * creates the presenter and the pager adapter, then either asks the presenter for media or shows
 * the list this instance already holds. The presenter answers through showMedia, which hands the
 * list to the adapter and jumps to selectedPosition. The page listener keeps selectedPosition
 * current and counts selections in pageChangeCount until an ad is shown.
 */
package com.evdenia.sections.imggallery.details.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.RootViewFragment;
import com.google.android.ads.SectionPresenter;
import com.google.android.ads.MediaView;
import com.google.android.ads.GalleryPagerAdapter;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;
import com.evdenia.utils.HackyViewPager;

import java.util.Collections;
import java.util.List;

public class ImageGalleryFragment extends RootViewFragment implements MediaView {
    private final String tag = "ImageGalleryFragment";
    @BindView(R.id.HackyViewPager_pager)
    HackyViewPager HackyViewPager_pager;
    BaseActivity activity;
    List<MediaFile> mediaFiles;
    /**
     * Zero-based page to show. It starts from the argument and is then updated on every page
     * selection, so a later showMedia returns to the page last selected.
     */
    int selectedPosition;
    SectionPresenter presenter;
    GalleryPagerAdapter galleryAdapter;
    /**
     * Selections since the last interstitial; it is reset to 0 when one is shown.
     */
    int pageChangeCount = 0;
    private Section section = null;
    private String screenTitle = null;
    private boolean favSection;

    public ImageGalleryFragment() {

    }

    public static Fragment newInstance(Bundle extras) {
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        fragment.setArguments(extras);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);

        this.activity = (BaseActivity) getActivity();
        ButterKnife.bind(this, rootView);

        // Must run before setupViewPager and loadMedia, because the adapter takes screenTitle and
        // favSection, and loadMedia reads favSection and section.
        this.readArguments();
        this.presenter = new SectionPresenter(activity, this);

        this.setupViewPager();

        // The fragment instance keeps its fields when its view is rebuilt, so a list already
        // received is shown again without asking the presenter.
        if (mediaFiles == null) {
            this.loadMedia(false);
        } else {
            showMedia(mediaFiles, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void readArguments() {
        Bundle arguments = getArguments();
        // Without arguments every field keeps its default: section and screenTitle null, position
        // 0, and not the favorites section.
        if (arguments == null) {
            return;
        }
        section = (Section) arguments.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        screenTitle = arguments.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        selectedPosition = arguments.getInt("BUNDLE_KEY_IMAGEGALLERY_SELECTED_POSITION", 0);
        favSection = arguments.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false);
    }

    public void setupViewPager() {
        galleryAdapter = new GalleryPagerAdapter(activity, screenTitle, favSection, getChildFragmentManager());
        HackyViewPager_pager.setAdapter(galleryAdapter);
        HackyViewPager_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 0: the pager is idle
                if (state == 0) {
                    // The ad waits for the pager to settle (state 0). The count must exceed 15, so
                    // it shows after the 16th selection. Several pages passed in one fling each
                    // add one, so one long swipe can reach the limit.
                    if (pageChangeCount > 15) {
                        pageChangeCount = 0;
                        AppContainer.getInstance().getAdsModule().showInterstitial(activity, null);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // A setCurrentItem in showMedia that changes the page also lands here, so that
                // jump counts toward the ad too.
                pageChangeCount++;
                selectedPosition = position;
            }
        });

    }

    public void loadMedia(boolean refresh) {
        // The favorites list is loaded without a section, so section is read only for ordinary
        // sections.
        if (favSection) {
            this.presenter.loadFavorites();
        } else {
            this.presenter.loadMedia(section.getUuid());
        }
    }

    @Override
    public void showMedia(List<MediaFile> mediaFiles, boolean refresh) {
        activity.hideProgress();
        // A null or empty result keeps the previous list and page; hideProgress still runs.
        if (mediaFiles != null && mediaFiles.size() > 0) {
            if (!favSection) {
                Collections.sort(mediaFiles); // in the section grid's order, which the position counts in
            }
            // The list is kept so that a rebuilt view can show it again from onCreateView.
            this.mediaFiles = mediaFiles;
            this.galleryAdapter.setMediaFiles(mediaFiles);
            // This is applied after the adapter has the pages, so the selected position exists
            // when the pager moves to it.
            HackyViewPager_pager.setCurrentItem(selectedPosition);
        }
    }
}
