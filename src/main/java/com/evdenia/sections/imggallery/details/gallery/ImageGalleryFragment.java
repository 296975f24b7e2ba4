package com.evdenia.sections.imggallery.details.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.b;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.l6;
import com.google.android.ads.oa;
import com.google.android.ads.xa;
import com.google.android.ads.xf0;
import com.google.android.ads.xq0;
import com.google.android.ads.yf0;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;
import com.evdenia.utils.HackyViewPager;

import java.util.List;

public class ImageGalleryFragment extends xa implements xq0 {
    private final String tag = "ImageGalleryFragment";
    @BindView(R.id.HackyViewPager_pager)
    HackyViewPager HackyViewPager_pager;
    oa activity;
    List<MediaFile> mediaFiles;
    int selectedPosition;
    xf0 presenter;
    yf0 galleryAdapter;
    int pageChangeCount = 0;
    private Section section = null;
    private String screenTitle = null;
    private boolean favSection;

    public ImageGalleryFragment() {

    }

    /**
     * Arguments are attached before the fragment is returned, so readArguments finds them when the
     * view is created.
     */
    public static Fragment newInstance(Bundle extras) {
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        fragment.R1(extras);
        return fragment;
    }


    @Override
    public View M0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        r0 = inflater.inflate(R.layout.fragment_gallery, container, false);

        this.activity = (oa) H();
        ButterKnife.bind(this, r0);

        // Must run before setupViewPager, because the adapter is built from screenTitle and
        // favSection.
        this.readArguments();
        this.presenter = new xf0(activity, this);

        this.setupViewPager();

        // The list is kept in a field, so a recreated view reuses it instead of loading it again.
        if (mediaFiles == null) {
            this.loadMedia(false);
        } else {
            m(mediaFiles, false);
        }

        return r0;
    }

    @Override
    public void h1(View view, Bundle savedInstanceState) {
        super.h1(view, savedInstanceState);
    }

    public void readArguments() {
        Bundle arguments = L();
        if (arguments == null) {
            return;
        }
        section = (Section) arguments.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        screenTitle = arguments.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        selectedPosition = arguments.getInt("BUNDLE_KEY_IMAGEGALLERY_SELECTED_POSITION", 0);
        favSection = arguments.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false);
    }

    public void setupViewPager() {
        galleryAdapter = new yf0(activity, screenTitle, favSection, a0());
        HackyViewPager_pager.setAdapter(galleryAdapter);
        HackyViewPager_pager.b(new b.j() {

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void b(int state) {
                // 0: the pager is idle
                if (state == 0) {
                    // Runs only once the pager settles. At the settle after the 16th page
                    // selection, the counter resets to 0, so the next call needs another 16
                    // selections.
                    if (pageChangeCount > 15) {
                        pageChangeCount = 0;
                        l6.f().a().A(activity, null);
                    }
                }
            }

            @Override
            public void c(int position) {
                // Remembers the position so a later reload returns to the same page.
                pageChangeCount++;
                selectedPosition = position;
            }
        });

    }

    public void loadMedia(boolean refresh) {
        if (favSection) {
            this.presenter.h();
        } else {
            // In non-favourite mode this needs the section argument, which readArguments leaves
            // null when there are no arguments.
            this.presenter.d(section.getUuid());
        }
    }

    @Override
    public void m(List<MediaFile> mediaFiles, boolean refresh) {
        activity.L();
        // A null or empty result keeps the previous list and page; activity.L() still runs.
        if (mediaFiles != null && mediaFiles.size() > 0) {
            this.mediaFiles = mediaFiles;
            this.galleryAdapter.o(mediaFiles);
            // Set after the adapter has data, so the position from the arguments or the last swipe
            // can be reached.
            HackyViewPager_pager.setCurrentItem(selectedPosition);
        }
    }
}
