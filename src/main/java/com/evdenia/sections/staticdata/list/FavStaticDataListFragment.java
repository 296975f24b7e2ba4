/*
 * Lists the user's favourite static data items and opens one in a detail screen when tapped.
 * onCreateView binds the list, creates the presenter, sets up the adapter and asks the presenter
 * for favourites. The result arrives at onFavoritesLoaded, which replaces every adapter item and
 * shows an empty message when none remain. An activity result listener reloads the list whenever a
 * detail screen returns RESULT_OK with the refresh flag, which StaticDataDetailFragment sets after
 * toggling a favourite.
 */
package com.evdenia.sections.staticdata.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.activity.result.ActivityResult;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.FavStaticDataListPresenter;
import com.google.android.ads.FavStaticDataListView;
import com.google.android.ads.StaticDataListResult;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.base.ActivityCallbacks;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.services.ads.AdmobAdsModule;

public class FavStaticDataListFragment extends BaseFragment implements FavStaticDataListView {

    private final String logTag = FavStaticDataListFragment.class.getSimpleName();
    @BindView(R.id.RecyclerView_quotes)
    SuperRecyclerView recyclerView;
    BaseActivity activity;
    private FavStaticDataListPresenter presenter = null;
    private StaticDataListAdapter adapter = null;
    private String screenTitle = null;

    public static Fragment newInstance(Bundle bundle) {

        Fragment fragment = new FavStaticDataListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupAdapter() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The false argument is putNativeAds, so no native ads are requested for this list.
        adapter = new StaticDataListAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new StaticDataListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, StaticData staticData) {

                AppContainer.getInstance().getFeedbackHelper().disableClickTemporarily(view, 5);
                // Each favourite is resolved to its section through the data manager by the item's
                // section uuid before its details are opened.
                Section section = AppContainer.getInstance().getDataManager().getSectionByUuid(staticData.getSectionUuid());
                presenter.openDetails(section, staticData, true);

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quotes_list, container, false);

        activity = (BaseActivity) getActivity();
        ButterKnife.bind(this, view);

        readArguments();

        // Created before setupAdapter, whose click listener calls into the presenter.
        presenter = new FavStaticDataListPresenter(activity, this);


        setupAdapter();


        AppContainer.getInstance().getUiHelper().applyBgImage(view, activity);


        // The arguments to refresh have no effect; it only asks the presenter to load favourites.
        refresh("", 0, false);


        // Reload the list when a detail screen reports a change in favourites
        activity.setActivityResultListener(new ActivityCallbacks.ActivityResultListener() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // All three checks are needed: another result code, a missing intent or an absent
                // flag leaves the list as it is.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false)) {
                    refresh("", 0, false);
                }
            }

        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }


    /**
     * Joins the liked_ string with the argument title; when the arguments carry no title,
     * screenTitle is "" and only the prefix is shown.
     */
    @Override
    public String getScreenTitle() {

        String title = getString(R.string.liked_);
        title += screenTitle;
        return title;
    }


    public void readArguments() {

        Bundle bundle = getArguments();
        screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");

    }

    /**
     * Ignores all three parameters and reloads the full favourites list.
     */
    public void refresh(String searchText, int searchType, boolean canShowAds) {

        presenter.loadFavorites();


    }


    /**
     * The adapter is cleared before adding, so each load replaces the list instead of appending; a
     * null or empty page leaves it empty.
     */
    @Override
    public void onFavoritesLoaded(StaticDataListResult page, boolean isLoadMorePageResponse) {

        activity.hideProgress();
        adapter.clearItems();
        if (page != null && page.getItems() != null && page.getItems().size() > 0) {
            adapter.addItems(page.getItems());
        }


        // Stops any swipe-to-refresh spinner once results arrive.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        // A non-null message shows the empty view only when the adapter reports zero items; null
        // is passed otherwise.
        activity.showEmptyView(recyclerView, adapter.getItemCount() == 0 ? activity.getResources().getString(R.string.fav_staticdata_list_content_not_found) : null);

    }
}
