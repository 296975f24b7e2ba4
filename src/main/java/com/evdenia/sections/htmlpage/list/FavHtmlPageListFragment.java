/*
 * Lists the pages the user has liked, across sections, and opens one on tap. onCreateView reads
 * the title argument, builds the presenter and adapter, then starts a load with loadFavorites;
 * showPages fills the adapter and stops the swipe-refresh spinner that refreshList started. An
 * activity result listener reloads the list when the page detail screen reports a like change
 * through the BUNDLE_KEY_REFRESH_FAV_PAGE extra.
 */
package com.evdenia.sections.htmlpage.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.activity.result.ActivityResult;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.HtmlPageListPresenter;
import com.google.android.ads.HtmlPageListView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.ActivityCallbacks;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.List;

public class FavHtmlPageListFragment extends BaseFragment implements HtmlPageListView {
	private final String tag = "FavHtmlPageListFragment";
	BaseActivity activity;

	@BindView(R.id.RecyclerView_quotes)
	SuperRecyclerView recyclerView;
	private HtmlPageListPresenter presenter = null;
	private HtmlPageListCursorAdapter adapter = null;

	private String screenTitle = null;

	public static Fragment newInstance(Bundle bundle) {
		Fragment fragment = new FavHtmlPageListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private void readArguments() {
		Bundle args = getArguments();
		if (args == null) {
			AppContainer.instance().logger().log(tag, "Bundle is null");
			return;
		}
		screenTitle = args.getString("BUNDLE_KEY_SCREEN_TITLE", "");
	}

	private void setupRecyclerView() {
		WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(activity);
		recyclerView.setLayoutManager(mLayoutManager);

		// The adapter's likedMode flag is true here, while HtmlPageListFragment passes false.
		adapter = new HtmlPageListCursorAdapter(activity, true, AdmobAdsModule.NativeAdType.MEDIUM);

		adapter.setItemClickListener(new HtmlPageListCursorAdapter.ItemClickListener() {
			@Override
			public void onItemClick(View view, HtmlTemplatePage item) {
				AppContainer.instance().effects().disableClickTemporarily(view, 5);
				// This fragment reads no section argument, so each item's section is looked up by
				// the item's own section uuid before the page is opened.
				Section section = AppContainer.instance().repository().getSectionByUuid(item.getSectionUuid());

				presenter.openPage(section, item);
			}
		});

		recyclerView.setAdapter(adapter);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_quotes_list, container, false);
		activity = (BaseActivity) getActivity();
		ButterKnife.bind(this, rootView);

		readArguments();
		// The third argument is true for this list and false in HtmlPageListFragment.
		presenter = new HtmlPageListPresenter(activity, this, true);
		setupRecyclerView();

		// refreshList uses both presenter and recyclerView, so it runs only after both are set up.
		refreshList(false);
		AppContainer.instance().features().applyBgImage(rootView, activity);

		// Only a RESULT_OK result whose data carries BUNDLE_KEY_REFRESH_FAV_PAGE as true causes a
		// reload; HtmlPageDetailFragment sets exactly that when its like item is chosen.
		activity.setActivityResultListener(new ActivityCallbacks.ActivityResultListener() {
			@Override
			public void onActivityResult(ActivityResult activityResult) {
				if (activityResult.getResultCode() == Activity.RESULT_OK &&
						activityResult.getData() != null &&
						activityResult.getData().getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false)
				) {
					refreshList(false);
				}
			}
		});
		return rootView;
	}


	@Override
	public String getScreenTitle() {
		return getString(R.string.liked_) + screenTitle;
	}

	@Override
	public void showPages(List<HtmlTemplatePage> pages, boolean success) {
		activity.hideProgress();
		// Clearing first makes each call replace the list rather than append to it.
		adapter.clearItems();
		if (pages != null && pages.size() > 0) {
			adapter.addItems(pages);
			adapter.attachRecyclerView(recyclerView);
		} else {
			// With nothing added, the adapter is still told to redraw so the cleared contents
			// show.
			adapter.notifyDataSetChanged();
		}

		String errorMsg = null;
		// An empty adapter gets the not-found text; with items, a null message is passed to
		// showEmptyView.
		if (adapter.getItemCount() == 0) {
			errorMsg = activity.getResources()
					.getString(R.string.fav_htmltemplatepages_list_content_not_found);
		}
		activity.showEmptyView(recyclerView, errorMsg);

		// Ends the spinner that refreshList turned on.
		recyclerView.getSwipeToRefresh().setRefreshing(false);
	}

	public void refreshList(boolean forced) {
		// The spinner stays on until showPages turns it off.
		recyclerView.getSwipeToRefresh().setRefreshing(true);
		presenter.loadFavorites();
	}
}
