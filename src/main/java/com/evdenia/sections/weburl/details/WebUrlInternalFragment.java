package com.evdenia.sections.weburl.details;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
 * Shows a WebUrl's filepath inside the fragment, either as a remote page or as a resolved local
 * file.
 */
public class WebUrlInternalFragment extends BaseFragment implements WebUrlDetailView {
    BaseActivity activity;
    MenuItem likeMenuItem;
    private final String TAG = "WebUrlInternalFragment";
    @BindView(com.evdenia.dopewallpapers.R.id.webview)
    WebView webview;
    ProgressDialog progressDialog;
    private Section section = null;
    private String screenTitle = null;
    private WebUrl webUrl = null;
    private WebUrlDetailPresenter presenter;

    public static Fragment newInstance(Bundle bundle) {
        Fragment frag = new WebUrlInternalFragment();
        frag.setArguments(bundle);
        return frag;
    }

    private void setupWebView() {
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setDomStorageEnabled(true);
        // Lets the WebView open the local file paths that getImageUrl2 resolves for non-http entries.
        webview.getSettings().setAllowFileAccess(true);
        // Cached copies are used even when stale, and the network is used only when nothing is
        // cached.
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


        // The dialog stays up until a page finishes loading or reports an error.
        progressDialog= ProgressDialog.show(activity, "", "Loading...");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                AppContainer.getInstance().getLogger().log(TAG, "Error: " + description);
                // The error is reported through the host activity's showToast().
                activity.showToast(activity.getResources().getString(com.evdenia.dopewallpapers.R.string.something_went_wrong_please_refresh));
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                Log.i(TAG, "Processing webview url click...");
                // onPageFinished has dismissed the dialog, so it is shown again for each followed
                // link.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                view.loadUrl(url);
                // Returning true after loading the URL here keeps every followed link inside this
                // WebView.
                return true;
            }
        });
        loadContent();
    }

    private void loadContent() {
        // When offline, this returns without loading anything and leaves the title unchanged; the
        // loading dialog goes, as nothing will finish. The full-screen browser, by contrast, goes
        // on and loads.
        if (!AppContainer.getInstance().getConnectivity().isNetworkAvailable()) {
            activity.showMessage(Gravity.CENTER_VERTICAL, activity.getResources().getString(com.evdenia.dopewallpapers.R.string.offline));
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            return;
        }
        if (webUrl != null && webUrl.getFilepath() != null) {
            // Addresses starting with "http" (which includes https) load directly. Any other path
            // is resolved to a local one first and skipped if that gives null.
            if (webUrl.getFilepath().startsWith("http")) {
                webview.loadUrl(webUrl.getFilepath());
            } else {
                String localPath = AppContainer.getInstance().getImageShareManager().getImageUrl2(activity, webUrl.getFilepath());
                if (localPath != null) {
                    webview.loadUrl(localPath);
                }
            }
            // The title is set even when the local path resolved to null and nothing was loaded.
            activity.getSupportActionBar().setTitle(getScreenTitle());
        } else {
            AppContainer.getInstance().getLogger().log(TAG, "Invalid internal url");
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
        // setFavorite() uses likeMenuItem, so it must come after findItem.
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
            // Share here calls shareApp(activity, false) and does not pass webUrl.
            AppContainer.getInstance().getAppFlowModule().shareApp(activity, false);
        } else if (com.evdenia.dopewallpapers.R.id.menu_item_like == item.getItemId()) {
            presenter.toggleLike(webUrl);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true);
            activity.setResult(Activity.RESULT_OK, returnIntent);
        } else if (com.evdenia.dopewallpapers.R.id.menu_item_refresh == item.getItemId()) {
            // Refresh reloads the current webUrl without asking the presenter. When offline, it
            // only shows the notice.
            loadContent();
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
        // A missing title becomes "", not null.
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
