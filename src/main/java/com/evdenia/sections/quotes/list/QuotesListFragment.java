/*
 * Shows the quotes of one section in a swipe-to-refresh list with optional search, and implements
 * QuotesListView so its presenter can push results back. onCreateView binds the views, reads the
 * section, menu and title from the arguments, creates the presenter and adapter, and starts the
 * first load. Swipes, search queries and closing the search all go through the presenter, keyed by
 * the section's UUID. showQuotes replaces the adapter's contents and stops the refresh indicator.
 * The fields filled in onCreateView are shared by every callback, so those callbacks assume it has
 * already run.
 */
package com.evdenia.sections.quotes.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.QuotesListView;
import com.google.android.ads.ClipboardHelper;
import com.google.android.ads.HtmlUtils;
import com.google.android.ads.QuotesListPresenter;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.Router;
import com.google.android.ads.TextPayload;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.Collections;
import java.util.List;

public class QuotesListFragment extends BaseFragment implements QuotesListView
{
	/**
	 * Tag passed to the app logger, for example when the fragment has no arguments.
	 */
	private final String TAG = "QuotesListFragment";

	@BindView(R.id.RecyclerView_quotes) SuperRecyclerView recyclerView;
	BaseActivity activity;
	/**
	 * Created in onCreateView and passed to Router.openTextEditor when a quote is edited.
	 */
	ActivityResultLauncher<Intent> activityLauncher = null;

	private QuotesListPresenter presenter = null;
	private QuotesListAdapter adapter = null;

	/**
	 * Read from the arguments; the adapter setup, the search handlers, refreshQuotes and the
	 * background image all dereference it.
	 */
	private Section section = null;
	private Menu currentMenu = null;
	private String screenTitle = null;
    SearchView searchView;


	/**
	 * @return new instance of QuotesListFragment
	 */
	public static Fragment newInstance(Bundle bundle)
	{
		Fragment fragment = new QuotesListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Load arguments from bundle.
	 */
	private void readArguments()
	{
		Bundle arguments = getArguments();
		if (arguments == null
		) {
			AppContainer.getInstance().getLogger().log(TAG, "Bundle is null");
			return;
		}

		section = arguments.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
		currentMenu = arguments.getParcelable("BUNDLE_KEY_CURRENT_MENU");
		// A missing key yields an empty title rather than null, so getScreenTitle falls back to the section
		// title only when the fragment had no arguments at all.
		screenTitle = arguments.getString("BUNDLE_KEY_SCREEN_TITLE", "");
	}

	/**
	 * Setup adapter, set click listeners etc.
	 */
	private void setupAdapter()
	{
		WrapContentLinearLayoutManager llm = new WrapContentLinearLayoutManager(activity);
		recyclerView.setLayoutManager(llm);

		// Computed once from isLikeAllowed for the current section and fixed in the adapter's
		// constructor, so a change needs a new adapter.
		final boolean isAppLinksVisible = AppContainer.getInstance().getAppFlowModule().isLikeAllowed(activity, section);
		adapter = new QuotesListAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM, isAppLinksVisible);

		adapter.setQuoteClickListener(new QuotesListAdapter.QuoteClickListener()
		{
			@Override
			public void onQuoteClick(View view, Quote quote, int position)
			{
				// Every handler below first disables the tapped view for a while, so a quick
				// double tap does not fire the same action twice.
				AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);
				presenter.openQuote(quote, position);
			}

			@Override
			public void onShareClick(View view, Quote quote)
			{
				AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);
				AppContainer.getInstance().getAnalytics().logEvent(activity, "Quotes->share as text", "Id=" + quote.getUuid());
				presenter.shareQuote(quote);
			}

			@Override
			public void onCopyClick(View view, Quote quote)
			{
				AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);
				ClipboardHelper.copyText(activity, quote.getContent());
			}

			@Override
			public void onEditClick(View view, Quote quote, final TextView tvQuoteContent)
			{
				AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);
				final TextPayload payload = new TextPayload();
				payload.setType(102);
				// The quote content is HTML; fromHtml followed by toString gives the editor plain
				// text without markup.
				payload.setText(HtmlUtils.fromHtml(quote.getContent()).toString());

				Router.getInstance().openTextEditor(activity, section.getTitle(), payload, activityLauncher);
			}
		});

		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.optionmenu_search, menu);
		inflater.inflate(R.menu.optionmenu_app_links_common, menu);
		final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);

        // The search action is inflated every time but shown only for sections tagged SEARCH_BAR;
        // otherwise it is hidden and no listeners are set.
        if (AppContainer.getInstance().getAppFlowModule().sectionHasTag(section, "SEARCH_BAR"))
        {
            myActionMenuItem.setVisible(true);

            searchView = (SearchView) myActionMenuItem.getActionView();
            searchView.setIconifiedByDefault(true);
            searchView.setOnCloseListener(new SearchView.OnCloseListener()
            {
                @Override
                public boolean onClose()
                {
                    // Closing the search reloads the full, unfiltered section list.
                    refreshQuotes(false);
                    // Returning false leaves SearchView to perform its default close behaviour.
                    return false;
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
            {
                @Override
                public boolean onQueryTextSubmit(String query)
                {
                    // handle query submit: focus is cleared so the keyboard closes, and any length
                    // searches.
                    searchView.clearFocus();
                    presenter.search(section.getUuid(), query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText)
                {
                    // handle text change: typing searches only from three characters on.
                    if (newText != null && newText.length() >= 3)
                    {
                        presenter.search(section.getUuid(), newText);
                    }
                    return true;
                }
            });
        }
        else
        {
            myActionMenuItem.setVisible(false);
        }
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_quotes_list, container, false);
		// readArguments must run before setupAdapter, refreshQuotes and the background call below,
		// because each of them reads section. ButterKnife must bind first so that recyclerView is
		// set.
		activity = (BaseActivity) getActivity();
		ButterKnife.bind(this, view);

		readArguments();

		// initialize the presenter
		presenter = new QuotesListPresenter(activity, this, false);

		activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>()
		{
			@Override
			public void onActivityResult(ActivityResult result)
			{
				result.getResultCode();
			}
		});

		setupAdapter();

		recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				refreshQuotes(true);
			}
		});

		// The first load is started here, so the list fills without the user having to swipe.
		refreshQuotes(false);

		AppContainer.getInstance().getAppFlowModule().applySectionBgImage(view, activity, section.getBgImageUrl());

		return view;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	public String getScreenTitle()
	{
		String title = screenTitle;
		if (title == null
		) {
			if (
					section != null
							&& section.getTitle() != null
					) {
				title = section.getTitle();
			}
			else
			{
				// With no screen title and no section title, an empty string is returned, so
				// callers never get null.
				title = "";
			}
		}

		return title;
	}

	@Override
	public void onQuoteChanged(boolean changed, int position)
	{
		// Only the row at position is redrawn, whatever the changed flag says.
		adapter.notifyItemChanged(position);
	}

	/**
	 * Shows the refresh indicator and loads the quotes of the current section.
	 */
	public void refreshQuotes(boolean isFromRefreshListener)
	{
		// Both the swipe gesture and direct calls start the spinner here; showQuotes stops it.
		recyclerView.getSwipeToRefresh().setRefreshing(true);
		presenter.refresh(section.getUuid());
	}

	@Override
	public void showQuotes(List<Quote> quotes, boolean isForSearch)
	{
		activity.hideProgress();
		// The adapter is cleared first, so both empty and non-empty results replace what was shown
		// before.
		adapter.clearItems();
		if (quotes != null
				&& quotes.size() > 0
				)
		{
			// The caller's list is sorted in place using Quote's natural ordering.
			Collections.sort(quotes);

			adapter.addItems(quotes);
			adapter.attachRecyclerView(recyclerView);
		}
		// Stopped on every call, including when the list is null or empty.
		recyclerView.getSwipeToRefresh().setRefreshing(false);

		// Show empty view if needed
		if (adapter.getItemCount() == 0)
			activity.showEmptyView(recyclerView, isForSearch ? activity.getResources()
					.getString(R.string.no_records_found) : activity.getResources()
					.getString(R.string.something_went_wrong));
		else
			activity.showEmptyView(recyclerView, null);
	}

}
