package com.evdenia.features.branding.profile;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the profile forms that EditBrandingActivity shows: each form saves itself on demand.
 */
public abstract class BrandingFragmentBase extends Fragment {
    protected View rootView;

    /**
     * Validates the form and saves the profile; with commit false only the error marks are
     * refreshed. Returns true when every mandatory field is filled.
     */
    public abstract boolean saveForm(boolean commit);

    public abstract String getTitle();
}
