package com.google.android.ads;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen fragment with a title that its host shows in the action bar while the fragment is
 * resumed.
 */
public abstract class BaseFragment extends RootViewFragment {

    public abstract String getScreenTitle();

    @Override
    public void onResume() {
        super.onResume();
        String title = getScreenTitle();
        if (title != null && !title.isEmpty() && getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }
}
