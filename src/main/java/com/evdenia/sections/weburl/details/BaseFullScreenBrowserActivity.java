/*
 * Shows one WebUrl full screen in a WebView, loading its file path directly when it starts with
 * "http" and otherwise through a local path resolved by the image share manager. Subclasses only
 * choose the layout in setLayout, which onCreate calls after reading the intent extras and before
 * binding views, so the webview field exists when setupWebView configures it, shows a loading
 * dialog and does a first load. When no WebUrl came in but a Section did, the presenter is asked
 * for one by the section's uuid, and it arrives through showWebUrl, which stores it and loads
 * again.
 */
package com.evdenia.sections.weburl.details;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.WebUrlDetailView;
import com.google.android.ads.WebUrlDetailPresenter;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.WebUrl;

public abstract class BaseFullScreenBrowserActivity extends BaseActivity2 implements WebUrlDetailView {

    private final String TAG = "BaseBrowserActivity";
    /**
     * Shared by setupWebView, the WebViewClient callbacks and onDestroy; each dismissal checks for
     * null and isShowing first.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.webview)
    WebView webview;
    String screenTitle = null;
    private Section section = null;
    private WebUrl webUrl = null;
    private WebUrlDetailPresenter presenter;

    private void setupWebView() {
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setDomStorageEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK takes cached content whenever it exists, even if expired, and
        // goes to the network only otherwise.
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // The dialog appears before anything loads; only onPageFinished, onReceivedError or
        // onDestroy dismiss it.
        progressDialog.show();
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
                Log.e(TAG, "Error: " + description);
                Toast.makeText(BaseFullScreenBrowserActivity.this, getString(R.string.something_went_wrong_please_refresh), Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                Log.i(TAG, "Processing webview url click...");
                // Clicked links load in this same WebView; returning true tells the WebView the
                // click has been handled here.
                view.loadUrl(url);
                return true;
            }
        });
        loadContent();
    }

    private void loadContent() {
        // Being offline only shows a message; the load below still runs, so a cached page can
        // still appear.
        if (!AppContainer.getInstance().getConnectivity().isNetworkAvailable()) {
            showMessage(Gravity.CENTER_VERTICAL, getResources().getString(R.string.offline));
        }
        if (webUrl != null && webUrl.getFilepath() != null) {
            // Any path starting with "http" loads as given, including https; a path such as
            // "pages/a.html" goes through getImageUrl2 instead, and a null result loads nothing.
            if (webUrl.getFilepath().startsWith("http")) {
                webview.loadUrl(webUrl.getFilepath());
            } else {
                String localPath = AppContainer.getInstance().getImageShareManager().getImageUrl2(this, webUrl.getFilepath());
                if (localPath != null) {
                    webview.loadUrl(localPath);
                }
            }
        } else {
            AppContainer.getInstance().getLogger().log(TAG, "Invalid internal url");
        }
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.browser);
    }

    /**
     * The section comes from the extras bundle and the WebUrl from the same intent's extras; with
     * no extras at all both stay null, and onCreate then neither loads nor asks the presenter.
     */
    public void readIntentExtras() {
        Bundle args = getIntent().getExtras();
        if (args == null) {
            AppContainer.getInstance().getLogger().log(TAG, "Bundle is null");
            return;
        }
        section = args.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        webUrl = getIntent().getParcelableExtra("BUNDLE_KEY_WEBURL");
    }

    /**
     * Each subclass must call setContentView here; onCreate calls it before ButterKnife.bind so
     * the webview can be found.
     */
    public abstract void setLayout();

    public void refreshData(boolean showOrNot) {
        // Needs a non-null section; onCreate only calls this when one was read. The flag is not
        // used.
        presenter.load(section.getUuid());
    }

    @Override
    public void showWebUrl(WebUrl webUrl) {
        // hideProgress() runs before the new WebUrl is stored and loaded.
        hideProgress();
        this.webUrl = webUrl;
        loadContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContainer.getInstance().getAppFlowModule().hideTitleBar(this);
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setLayout();
        setupToolbar(null);
        ButterKnife.bind(this);
        // The presenter is given the WebUrl read from the extras, which may be null.
        presenter = new WebUrlDetailPresenter(this, this, webUrl);
        setupWebView();
        // setupWebView() has already called loadContent() once. Without a webUrl, the presenter is
        // asked for one by the section's uuid, when there is a section.
        if (webUrl != null) {
            loadContent();
        } else if (section != null) {
            refreshData(false);
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity goes away is dismissed before super.onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public int getAdContainerId() {
        return -1;
    }

    @Override
    public void setFavorite(boolean like) {

    }
}
