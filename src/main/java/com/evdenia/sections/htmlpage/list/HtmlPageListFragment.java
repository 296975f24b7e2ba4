/*
 * Lists the pages of one section, sorted, with an optional search box. onCreateView reads the
 * section and title arguments, builds the presenter and adapter, loads the section's pages through
 * refreshList and applies the section's background image. showPages then fills the list and picks
 * an empty-state message. The search menu item is shown only when the section carries the
 * SEARCH_BAR tag, and its queries go to the presenter's search for the same section uuid. Tapping
 * a row opens that page within this section.
 */
package com.evdenia.sections.htmlpage.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.HtmlPageListPresenter;
import com.google.android.ads.HtmlPageListView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.Collections;
import java.util.List;

public class HtmlPageListFragment extends BaseFragment implements HtmlPageListView {
	private final String tag = "HtmlPageListFragment";
	BaseActivity activity;
	/**
	 * Set only when the section enables search.
	 */
	SearchView searchView;

	@BindView(R.id.RecyclerView_quotes)
	SuperRecyclerView recyclerView;
	private HtmlPageListPresenter presenter = null;
	private HtmlPageListCursorAdapter adapter = null;

	/**
	 * Filled by readArguments; refreshList, search and row taps all read its uuid.
	 */
	private Section section = null;

	private String screenTitle = null;

	public static Fragment newInstance(Bundle bundle) {
		Fragment fragment = new HtmlPageListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private void setupRecyclerView() {
		WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(activity);
		recyclerView.setLayoutManager(mLayoutManager);

		// likedMode is false here, unlike the liked-pages list.
		adapter = new HtmlPageListCursorAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);
		adapter.setItemClickListener(new HtmlPageListCursorAdapter.ItemClickListener() {
			@Override
			public void onItemClick(View view, HtmlTemplatePage item) {
				AppContainer.instance().effects().disableClickTemporarily(view, 5);
				presenter.openPage(section, item);
			}
		});

		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		inflater.inflate(R.menu.optionmenu_search, menu);
		inflater.inflate(R.menu.optionmenu_app_links_common, menu);

		MenuItem searchMenuItem = menu.findItem(R.id.action_search);
		boolean enableSearchBar = AppContainer.instance().features().sectionHasTag(section, "SEARCH_BAR");

		// Sections without the SEARCH_BAR tag get the menu item hidden and no listeners.
		if (enableSearchBar) {
			searchMenuItem.setVisible(true);
			searchView = (SearchView) searchMenuItem.getActionView();

			{// Expand/Collapse SearchView
				// Starts collapsed to an icon.
				searchView.setIconifiedByDefault(true);
				searchView.setOnCloseListener(new SearchView.OnCloseListener() {
					@Override
					public boolean onClose() {
						// Closing the search reloads the full page list; returning false lets the
						// SearchView still do its own close handling.
						refreshList(false);
						return false;
					}
				});
			}

			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextChange(String query) {
					// Searches as the user types only from three characters on: "ab" sends
					// nothing, "abc" searches; returning true marks the change handled either way.
					if(query!=null && query.length()>=3) {//search only with more than equals to 3
						presenter.search(section.getUuid(), query);
					}
					return true;
				}

				@Override
				public boolean onQueryTextSubmit(String s) {
					// Submitting searches with any length, even under three characters, after
					// taking focus off the field.
					searchView.clearFocus();

					presenter.search(section.getUuid(), s);
					return true;
				}
			});
		} else {
			searchMenuItem.setVisible(false);
		}

		super.onCreateOptionsMenu(menu, inflater);
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_quotes_list, container, false);
		activity = (BaseActivity) getActivity();
		ButterKnife.bind(this, rootView);

		// readArguments must run first, because the presenter calls, refreshList and the
		// background image below all need section.
		readArguments();
		presenter = new HtmlPageListPresenter(activity, this, false);
		setupRecyclerView();

		refreshList(false);
		// Uses the section's own background image URL.
		AppContainer.instance().features().applySectionBgImage(rootView, activity, section.getBgImageUrl());

		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		return super.onOptionsItemSelected(item);
	}


	@Override
	public String getScreenTitle() {
		return screenTitle;
	}

	@Override
	public void showPages(List<HtmlTemplatePage> pages, boolean success) {
		activity.hideProgress();
		// Each call replaces the list rather than adding to it.
		adapter.clearItems();
		// A null list leaves the adapter empty.
		if (pages != null) {
			// Sorts the given list in place by HtmlTemplatePage's natural order before it is
			// added.
			Collections.sort(pages);
			adapter.addItems(pages);
			adapter.attachRecyclerView(recyclerView);
		}
		recyclerView.getSwipeToRefresh().setRefreshing(false);

		String errorMsg = null;
		// An empty result reads no_records_found when the load succeeded and something_went_wrong
		// when it failed; with items the message stays null.
		if (adapter.getItemCount() == 0) {
			if (success) {
				errorMsg = activity.getResources()
						.getString(R.string.no_records_found);
			} else {
				errorMsg = activity.getResources()
						.getString(R.string.something_went_wrong);
			}
		}
		activity.showEmptyView(recyclerView, errorMsg);
	}


	public void readArguments() {
		Bundle args = getArguments();
		// Without arguments section and screenTitle stay null.
		if (args == null) {
			AppContainer.instance().logger().log(tag, "Bundle is null");
			return;
		}
		section = args.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
		screenTitle = args.getString("BUNDLE_KEY_SCREEN_TITLE", "");
	}

	public void refreshList(boolean forced) {
		// The spinner runs until showPages clears it.
		recyclerView.getSwipeToRefresh().setRefreshing(true);
		presenter.refresh(section.getUuid());
	}
}
