/*
 * Feeds a pager with one item fragment per creation Uri, each fragment built on demand from the
 * Uri at the pager's position.
 */
package com.google.android.ads;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evdenia.widget.localgallery.LocalGalleryPagerItemFragment;

import java.util.ArrayList;

/**
 * One LocalGalleryPagerItemFragment a creation.
 */
public class LocalGalleryPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Uri> files;

    public LocalGalleryPagerAdapter(BaseActivity activity, FragmentManager fm, ArrayList<Uri> files) {
        // With this behavior only the page on screen is resumed, while the neighbouring pages the
        // pager keeps stay merely started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.files = files;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return LocalGalleryPagerItemFragment.newInstance(files.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return files == null ? 0 : files.size();
    }
}
