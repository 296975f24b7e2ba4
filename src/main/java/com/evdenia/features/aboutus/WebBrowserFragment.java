/*
 * Builds a WebView from the fragment's arguments, loading the given URL and reporting the given
 * title through getScreenTitle.
 */
package com.evdenia.features.aboutus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdenia.dopewallpapers.R;
import com.google.android.ads.BaseFragment;

/**
 * The in-app browser (fragment 118): the page of BUNDLE_KEY_WEBURL under BUNDLE_KEY_SCREEN_TITLE.
 */
public class WebBrowserFragment extends BaseFragment {
    private String screenTitle;

    public static WebBrowserFragment newInstance(Bundle bundle) {
        WebBrowserFragment fragment = new WebBrowserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_web_browser, container, false);
        // Missing arguments are treated as an empty bundle, so the title stays null and no page
        // loads instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        screenTitle = args.getString("BUNDLE_KEY_SCREEN_TITLE");
        WebView webView = rootView.findViewById(R.id.webView);
        // Pages that rely on scripts need this to work.
        webView.getSettings().setJavaScriptEnabled(true);
        // links stay in this browser
        webView.setWebViewClient(new WebViewClient());
        String url = args.getString("BUNDLE_KEY_WEBURL");
        // A null URL leaves the WebView blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        return rootView;
    }

    @Override
    public String getScreenTitle() {
        // Null until onCreateView has run, and afterwards whenever no title was passed.
        return screenTitle;
    }
}
