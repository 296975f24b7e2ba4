/*
 * Inflates the about layout, fills in the app title and wires each button to the Router method
 * that opens the matching page, handing it the hosting activity.
 */
package com.evdenia.features.aboutus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.App;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.Router;

/**
 * About the app (fragment 117): its title and the backend's link pages.
 */
public class AboutUsFragment extends BaseFragment {

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        // The stored app config may be absent or have no title; either case falls back to the
        // app_name string.
        App app = AppContainer.getInstance().getAppConfig();
        ((TextView) rootView.findViewById(R.id.txtAppTitle)).setText(app != null && app.getTitle() != null ? app.getTitle() : getString(R.string.app_name));
        // Read once when the view is built and kept by the listeners below; the fragment must sit
        // in a BaseActivity or this cast throws.
        BaseActivity act = (BaseActivity) getActivity();
        Router router = Router.getInstance();
        // Each button only forwards the click; which page opens, and how, is left to Router.
        rootView.findViewById(R.id.btnAboutPage).setOnClickListener(v -> router.openAboutPage(act));
        rootView.findViewById(R.id.btnHelpPage).setOnClickListener(v -> router.openHelpPage(act));
        rootView.findViewById(R.id.btnFaqPage).setOnClickListener(v -> router.openFaqPage(act));
        rootView.findViewById(R.id.btnFeedbackPage).setOnClickListener(v -> router.openFeedbackPage(act));
        rootView.findViewById(R.id.btnTermsPage).setOnClickListener(v -> router.openTermsPage(act));
        rootView.findViewById(R.id.btnPrivacyPolicy).setOnClickListener(v -> router.openPrivacyPolicy(act));
        return rootView;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.about_us);
    }
}
