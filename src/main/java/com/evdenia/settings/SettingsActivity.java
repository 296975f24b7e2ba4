/*
 * Builds the settings screen by wiring each button in onCreate to one action: clearing the image
 * share manager's cache, showing the ads module's privacy options form, opening feedback, terms
 * and privacy policy through Router, and opening about in ChildActivity. The privacy options
 * button is hidden unless the ads module reports that the form is required.
 */
package com.evdenia.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.evdenia.base.ChildActivity;
import com.evdenia.dopewallpapers.R;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.Router;

/**
 * Settings: clear the cached content, the consent (privacy options) form when the consent
 * platform asks for one, feedback, about, terms and privacy policy.
 */
public class SettingsActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));

        Router router = Router.getInstance();
        findViewById(R.id.btnClearCache).setOnClickListener(v -> {
            // clearCache reports success as a boolean, and false shows the generic error message
            // instead of the cleared message.
            boolean cleared = AppContainer.getInstance().getImageShareManager().clearCache(this);
            showToast(getString(cleared ? R.string.cache_cleared : R.string.something_went_wrong));
        });
        View privacyOptions = findViewById(R.id.btnPrivacyOptions);
        // Visibility is decided once when the screen is created, so a change in whether the form
        // is required shows only after the activity is recreated.
        privacyOptions.setVisibility(AppContainer.getInstance().getAdsModule().isPrivacyOptionsRequired() ? View.VISIBLE : View.GONE);
        privacyOptions.setOnClickListener(v -> AppContainer.getInstance().getAdsModule().showPrivacyOptionsForm(this, formError -> {
            // Only a non-null form error gives the user any feedback, shown as its message; a null
            // error shows nothing.
            if (formError != null) {
                Toast.makeText(this, formError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
        findViewById(R.id.btnFeedback).setOnClickListener(v -> router.openFeedback(this));
        findViewById(R.id.btnAboutUs).setOnClickListener(v -> {
            Intent intent = new Intent(this, ChildActivity.class);
            intent.putExtra("BUNDLE_KEY_FRAGMENT_ID", 117);
            startActivity(intent);
        });
        findViewById(R.id.btnTermsPage).setOnClickListener(v -> router.openTermsPage(this));
        findViewById(R.id.btnPrivacyPolicy).setOnClickListener(v -> router.openPrivacyPolicy(this));
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.settings);
    }
}
