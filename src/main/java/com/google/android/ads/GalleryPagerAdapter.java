/*
 * Feeds a ViewPager with one GalleryPageFragment per MediaFile, each built with the title and
 * favourite flag given to the constructor; setMediaFiles swaps in a new list.
 */
package com.google.android.ads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.sections.imggallery.details.gallery.GalleryPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the full-screen gallery: one GalleryPageFragment per media file.
 */
public class GalleryPagerAdapter extends FragmentStatePagerAdapter {

    private final List<MediaFile> mediaFiles = new ArrayList<>();
    private final String title;
    private final boolean favSection;

    public GalleryPagerAdapter(BaseActivity activity, String title, boolean favSection, FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while its
        // neighbours stay merely started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.title = title;
        this.favSection = favSection;
    }

    /** Replaces the pages with the given files. */
    public void setMediaFiles(List<MediaFile> list) {
        mediaFiles.clear();
        // The files are copied into the adapter's own list, so later changes to the caller's list
        // reach the pages only through another setMediaFiles call.
        mediaFiles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return GalleryPageFragment.newInstance(mediaFiles.get(position), title, favSection);
    }

    @Override
    public int getCount() {
        return mediaFiles.size();
    }
}
