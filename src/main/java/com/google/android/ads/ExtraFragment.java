package com.google.android.ads;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Screen id 1101 of Router.createFragment. No opener writes that id and nothing tells what it
 * shows, so it holds only what createFragment needs: a fragment carrying the given extras.
 */
public class ExtraFragment extends Fragment {

    public static Fragment newInstance(Bundle data) {
        ExtraFragment fragment = new ExtraFragment();
        fragment.setArguments(data);
        return fragment;
    }
}
