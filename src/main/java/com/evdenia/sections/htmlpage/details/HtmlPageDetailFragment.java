/*
 * Shows one HtmlTemplatePage's HTML in a WebView, with like, share and refresh menu actions.
 * onCreateView reads the page and section from the arguments. With a page present it sets up the
 * WebView at once; otherwise it asks the presenter to load by the section's uuid and waits for
 * showPage. setupWebView installs a client that ties a ProgressDialog to each page load, then
 * calls loadHtmlPage, which sets the action bar title and renders the page body. Choosing like
 * sets an activity result that the liked-pages list watches for so it can reload.
 */
package com.evdenia.sections.htmlpage.details;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.HtmlPageDetailPresenter;
import com.google.android.ads.HtmlPageDetailView;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.Section;

public class HtmlPageDetailFragment extends BaseFragment implements HtmlPageDetailView {


	private final String tag = "HtmlPageDetailFragment";
	BaseActivity activity;

	@BindView(R.id.webview)
	WebView webview;
	/**
	 * Created in onCreateView with the page from the arguments, which may still be null at that
	 * point.
	 */
	private HtmlPageDetailPresenter presenter;
	MenuItem favoriteMenuItem;
	/**
	 * Stays null until setupWebView runs, so showPage checks it to tell whether the WebView client
	 * is already installed.
	 */
	@Nullable
	ProgressDialog progressDialog = null;

	private Section section = null;

	private String screenTitle = null;

	/**
	 * The page on screen: taken from the arguments, then replaced by each page passed to showPage;
	 * share and like act on whatever it holds.
	 */
	private HtmlTemplatePage htmlPage = null;

	public static Fragment newInstance(Bundle bundle) {
		Fragment fragment = new HtmlPageDetailFragment();
		fragment.setArguments(bundle);
		return fragment;
	}


	private void setupWebView() {
		webview.getSettings().setJavaScriptEnabled(true);
		// Shown before any load starts; the client below dismisses it when a page finishes or
		// fails.
		progressDialog = ProgressDialog.show(activity, "", "Loading...");
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			// A load error shows a short toast and dismisses the dialog if it is up.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Toast.makeText(activity, R.string.something_went_wrong_please_refresh, Toast.LENGTH_SHORT).show();
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			// Links are followed inside this same WebView: the dialog is shown again, the URL is
			// loaded here, and returning true tells the WebView not to handle the navigation
			// itself.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (progressDialog != null && !progressDialog.isShowing()) {
					progressDialog.show();
				}

				view.loadUrl(url);
				return true;
			}
		});
		webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// Loading only after the client is set means the first render already goes through it, so
		// onPageFinished dismisses the dialog shown above.
		loadHtmlPage();
	}

	private void loadHtmlPage() {
		// An absent or zero-length body only logs a message and leaves the WebView content as it
		// was.
		if (htmlPage != null && htmlPage.getPage() != null && htmlPage.getPage().length() > 0) {
			// The page's own title wins; the section title is used only when the page has none.
			if (htmlPage.getTitle() != null) {
				activity.getSupportActionBar().setTitle(htmlPage.getTitle());
			} else {
				activity.getSupportActionBar().setTitle(section.getTitle());
			}
			// The body is loaded as UTF-8 text as it is, so '#' and '%' in it are not read as URL
			// escapes.
			webview.loadDataWithBaseURL(null, htmlPage.getPage(), "text/html", "UTF-8", null);
		} else {
			AppContainer.instance().logger().log(tag, "Html Source Loading Failed.");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		inflater.inflate(R.menu.optionmenu_like_share_refresh, menu);
		inflater.inflate(R.menu.optionmenu_app_links_common, menu);
		// setFavorite writes to this item, so it must not be called before the menu has been
		// created.
		favoriteMenuItem = menu.findItem(R.id.menu_item_like);

		boolean isLikeVisible = AppContainer.instance().features().isLikeAllowed(activity, section);

		if (!isLikeVisible) {
			favoriteMenuItem.setVisible(false);
		}

		// With no page yet, the not-liked icon is shown.
		setFavorite(htmlPage != null && htmlPage.isLiked());

		super.onCreateOptionsMenu(menu, inflater);
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.fragment_htmlpage_detail, container, false);
		// The host activity must be a BaseActivity, or this cast throws ClassCastException.
		activity = (BaseActivity) getActivity();
		ButterKnife.bind(this, rootView);

		// Arguments are read first because the presenter, refresh and setupWebView all use the
		// fields it fills.
		readArguments();

		presenter = new HtmlPageDetailPresenter(activity, this, htmlPage);

		if (htmlPage == null) {
			refresh(false);
		} else {
			setupWebView();
		}

		return rootView;
	}


	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {

		if (R.id.menu_item_share == item.getItemId()) {
			presenter.share(htmlPage);
		} else if (R.id.menu_item_like == item.getItemId()) {
			// The activity result tells the opening screen to reload; FavHtmlPageListFragment
			// reloads its list when it sees this extra set to true with RESULT_OK.
			presenter.toggleLike(htmlPage);

			Intent intent = new Intent();
			intent.putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true);
			activity.setResult(Activity.RESULT_OK, intent);
		} else if (R.id.menu_item_refresh == item.getItemId()) {
			refresh(false);
		}

		return super.onOptionsItemSelected(item);
	}


	@Override
	public void setFavorite(boolean isFavorite) {
		if (isFavorite) {
			favoriteMenuItem.setIcon(R.drawable.ic_action_favorite_liked);
		} else {
			favoriteMenuItem.setIcon(R.drawable.ic_action_favorite);
		}
	}

	@Override
	public void showPage(HtmlTemplatePage htmlPage) {
		activity.hideProgress();

		// Stored before loading because loadHtmlPage reads the field, not the parameter.
		this.htmlPage = htmlPage;

		// A page fetched by uuid arrives before the WebView was set up.
		if (progressDialog == null) {
			setupWebView();
		} else {
			loadHtmlPage();
		}
	}

	@Override
	public String getScreenTitle() {
		// Without a section argument the title is an empty string.
		if (section != null) {
			return section.getTitle();
		}
		return "";
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}


	public void readArguments() {
		Bundle args = getArguments();
		// With no arguments, section, screenTitle and htmlPage keep their null defaults.
		if (args == null) {
			AppContainer.instance().logger().log(tag, "Bundle is null");
			return;
		}
		section = args.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
		screenTitle = args.getString("BUNDLE_KEY_SCREEN_TITLE", "");
		htmlPage = args.getParcelable("BUNDLE_KEY_HTMLPAGE_SELECTED");
	}

	public void refresh(boolean forced) {
		// Asks the presenter for the section's page by the section uuid; the result comes back
		// through showPage.
		presenter.load(section.getUuid());
	}

}
