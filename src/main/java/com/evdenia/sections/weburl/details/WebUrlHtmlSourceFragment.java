package com.evdenia.sections.weburl.details;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.WebUrlDetailView;
import com.google.android.ads.WebUrlDetailPresenter;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.WebUrl;

/**
 * Renders a WebUrl's detail text as an HTML page instead of loading an address. The host activity
 * must be an BaseActivity.
 */
public class WebUrlHtmlSourceFragment extends BaseFragment implements WebUrlDetailView {
    BaseActivity activity;
    MenuItem likeMenuItem;
    private final String TAG = "WebUrlHtmlSourceFragment";
    @BindView(com.evdenia.dopewallpapers.R.id.webview)
    WebView webview;
    ProgressDialog progressDialog = null;
    private Section section = null;
    private String screenTitle = null;
    private WebUrl webUrl = null;
    private WebUrlDetailPresenter presenter;

    /**
     * The bundle may carry BUNDLE_KEY_CURRENT_SECTION, BUNDLE_KEY_SCREEN_TITLE and
     * BUNDLE_KEY_WEBURL, which are read in readArguments().
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment frag = new WebUrlHtmlSourceFragment();
        frag.setArguments(bundle);
        return frag;
    }

    private void setupWebView() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Needs activity to be set already, which onCreateView does before calling this.
        progressDialog = ProgressDialog.show(activity, "", "Loading...");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, getString(com.evdenia.dopewallpapers.R.string.something_went_wrong_please_refresh), Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // onPageFinished has dismissed the dialog, so it is shown again for each followed
                // link.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                view.loadUrl(url);
                return true;
            }
        });
        loadContent();
    }

    private void loadContent() {
        // Only non-empty detail is rendered. Null or empty detail is logged, and both the WebView
        // and the title are left as they were.
        if (webUrl != null && webUrl.getDetail() != null && webUrl.getDetail().length() > 0) {
            activity.getSupportActionBar().setTitle(getScreenTitle());

            // Loaded as UTF-8 text as it is, so '#' and '%' in it are not read as URL escapes.
            webview.loadDataWithBaseURL(null, webUrl.getDetail(), "text/html", "UTF-8", null);
        } else {
            AppContainer.getInstance().getLogger().log(TAG, "Html Source Loading Failed.");
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enables onCreateOptionsMenu, which is where likeMenuItem is found.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.evdenia.dopewallpapers.R.menu.optionmenu_like_share_refresh, menu);
        inflater.inflate(com.evdenia.dopewallpapers.R.menu.optionmenu_app_links_common, menu);
        likeMenuItem = menu.findItem(com.evdenia.dopewallpapers.R.id.menu_item_like);
        // The like item is hidden unless isLikeAllowed(activity, section) returns true. Its icon is still set
        // below.
        boolean isFavorite = AppContainer.getInstance().getAppFlowModule().isLikeAllowed(activity, section);
        if (!isFavorite) {
            likeMenuItem.setVisible(false);
        }
        // setFavorite() uses likeMenuItem, so it must come after findItem. Before the menu exists, that
        // field is null.
        setFavorite((webUrl != null && webUrl.isLiked()));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * The system calls this when it's time for the fragment to draw its user interface for the first time. To draw a UI for your fragment, you must return a View from this method that is the root of your fragment's layout. You can return null if the fragment does not provide a UI.
         */
        rootView = inflater.inflate(com.evdenia.dopewallpapers.R.layout.fragment_htmlpage_detail, container, false);
        // activity must be set before the presenter and setupWebView(), since both use it.
        activity = (BaseActivity) getActivity();
        ButterKnife.bind(this, rootView);
        readArguments();
        presenter = new WebUrlDetailPresenter(activity, this, webUrl);
        setupWebView();
        // setupWebView() has already called loadContent() once. Without a webUrl, the presenter is
        // asked for one by the section's uuid.
        if (webUrl != null) {
            loadContent();
        } else {
            refreshData(false);
        }
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (com.evdenia.dopewallpapers.R.id.menu_item_share == item.getItemId()) {
            presenter.share(webUrl);
        } else if (com.evdenia.dopewallpapers.R.id.menu_item_like == item.getItemId()) {
            presenter.toggleLike(webUrl);
            // Sets RESULT_OK with BUNDLE_KEY_REFRESH_FAV_PAGE true on the hosting activity, for
            // whoever started it.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true);
            activity.setResult(Activity.RESULT_OK, returnIntent);
        } else if (com.evdenia.dopewallpapers.R.id.menu_item_refresh == item.getItemId()) {
            // Refresh asks the presenter again by section uuid rather than reloading the page
            // already shown.
            refreshData(false);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setFavorite(boolean like) {
        if (like) {
            likeMenuItem.setIcon(com.evdenia.dopewallpapers.R.drawable.ic_action_favorite_liked);
        } else {
            likeMenuItem.setIcon(com.evdenia.dopewallpapers.R.drawable.ic_action_favorite);
        }
    }

    @Override
    public String getScreenTitle() {
        // Falls back to screenTitle. That is "" when the title argument is absent, and null when
        // there were no arguments at all.
        if (webUrl != null && webUrl.getTitle() != null) {
            return webUrl.getTitle();
        } else {
            return screenTitle;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        /**
         * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, but before any saved state has been restored in to the view. This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely created. The fragment's view hierarchy is not however attached to its parent at this point.
         * @param view The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
         *@param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
         */
        super.onViewCreated(view, savedInstanceState);
    }

    public void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            AppContainer.getInstance().getLogger().log(TAG, "Bundle is null");
            return;
        }
        section = args.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        screenTitle = args.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        webUrl = args.getParcelable("BUNDLE_KEY_WEBURL");
    }

    @Override
    public void showWebUrl(WebUrl webUrl) {
        // The host's hideProgress() runs before the new WebUrl is stored and loaded.
        activity.hideProgress();
        this.webUrl = webUrl;
        loadContent();
    }

    /**
     * Needs section from the arguments. showOrNot is not used.
     */
    public void refreshData(boolean showOrNot) {
        presenter.load(section.getUuid());
    }

}
