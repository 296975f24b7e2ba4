package com.google.android.ads;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: keeps the inflated root view.
 */
public abstract class RootViewFragment extends Fragment {
    protected View rootView;
}
