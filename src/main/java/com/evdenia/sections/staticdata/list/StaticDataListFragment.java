/*
 * Shows a paged, searchable list of static-data records for one section. onCreateView reads the
 * section from the arguments, builds the presenter and sets up the recycler view, which starts the
 * first load at offset 0. Scrolling near the end asks for the next page at the current data-item
 * count, and a submitted search clears the list and restarts with the query. Every load goes
 * through loadRecords, whose callback passes accepted results to onStaticDataLoaded; that method
 * appends the items, records the server total and updates the empty view. The search action
 * appears only for sections tagged SEARCH_BAR.
 */
package com.evdenia.sections.staticdata.list;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.ErrorHandler;
import com.google.android.ads.ResultListener;
import com.google.android.ads.StaticDataListPresenter;
import com.google.android.ads.StaticDataListResult;
import com.google.android.ads.StaticDataListView;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.services.ads.AdmobAdsModule;
import com.evdenia.utils.ErrorCodes;

public class StaticDataListFragment extends BaseFragment implements StaticDataListView {
    private final String tag = this.getClass().getSimpleName();
    /**
     * ButterKnife.bind in onCreateView fills this through the generated
     * StaticDataListFragment_ViewBinding, so it is null before that call.
     */
    @BindView(R.id.RecyclerView_quotes) SuperRecyclerView recyclerView;

    BaseActivity activity;
    SearchView searchView;
    /**
     * Current search text, where empty means all records; load callbacks compare their own keyword
     * with it.
     */
    String searchQuery = "";
    private StaticDataListPresenter presenter = null;
    private StaticDataListAdapter adapter = null;
    /**
     * Record total from the latest non-null result; paging stops once the adapter holds this many
     * data items.
     */
    private long totalRecords = 0;
    private Menu menu = null;
    private Section section = null;
    private String screenTitle = null;

    /**
     * The bundle should carry the menu, section and title under the keys read in readArguments; a
     * section is needed because onCreateView reads its background image.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new StaticDataListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, onCreateOptionsMenu is never called and the search and app-link items are
        // not added.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.optionmenu_search, menu);
        inflater.inflate(R.menu.optionmenu_app_links_common, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // Only sections with the SEARCH_BAR tag get the search action and its listeners; otherwise
        // the item is hidden and searchQuery stays empty.
        if(AppContainer.getInstance().getUiHelper().sectionHasTag(section, "SEARCH_BAR")) {
            item.setVisible(true);
            searchView = (SearchView) item.getActionView();
            searchView.setIconifiedByDefault(true);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    //cancelled and closed search view
                    searchQuery = "";
                    // Closing drops the filtered rows and reloads the unfiltered list, using the
                    // cleared adapter's item count as the offset.
                    adapter.clearItems();

                    loadRecords(searchQuery, adapter.getItemCount(), false);

                    // Returning false keeps the SearchView's default close behaviour.
                    return false;
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    // Typing alone starts no load; a search runs only on submit.
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String newText) {
                    searchView.clearFocus();
                    searchQuery = newText;
                    adapter.clearItems();
                    activity.showEmptyView(recyclerView, activity.getResources().getString(R.string.searching_records_please_wait));
                    // isLoadMore is true here, so a search with no hits shows the no-records text
                    // rather than the generic error.
                    loadRecords(searchQuery, adapter.getItemCount(), true);

                    return true;
                }
            });
        }else{
            item.setVisible(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quotes_list, container, false);
        // Kept in a field because the menu listeners and load callbacks use it later.
        activity = (BaseActivity) getActivity();

        ButterKnife.bind(this, view);

        // Must run before the presenter and recycler setup, because the first load and the
        // background image both read the section.
        readArguments();

        presenter = new StaticDataListPresenter((BaseActivity) activity, this);

        // Must follow presenter creation, since setupRecyclerView may start the first load through
        // the presenter.
        setupRecyclerView();

        AppContainer.getInstance().getUiHelper().applySectionBgImage(view, activity, section.getBgImageUrl());

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStaticDataLoaded(StaticDataListResult root, boolean isLoadMore) {
        // Called on success and on failure; on failure root is null, so the total and items stay
        // as they were and only the view state is refreshed.
        activity.hideProgress();
        if (root != null) {
            // The total is taken even from a result with no items, so onMoreAsked compares against
            // the newest count.
            this.totalRecords = root.getTotal();
            if (root != null && root.getItems() != null && root.getItems().size() > 0)
               this.adapter.addItems(root.getItems());
        }

        String msg = null;
        // Stops any pull-to-refresh spinner left from the load.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        // With nothing listed, a search or load-more path reads as no records found, while a plain
        // first load reads as a failure; for example an empty first page shows the
        // something-went-wrong text.
        if (adapter.getItemCount() == 0) {
            msg = isLoadMore ? activity.getResources().getString(R.string.no_records_found) : activity.getResources().getString(R.string.something_went_wrong);
            activity.showEmptyView(recyclerView, msg);
        } else
            activity.showEmptyView(recyclerView, msg);
    }

    @Override
    public String getScreenTitle() {
        // readArguments stores an empty string when the title is missing, so screenTitle is null
        // only before it runs; until then the section title, or empty text, is returned.
        if (screenTitle == null)
            return section != null && section.getTitle() != null ? section.getTitle() : "";
        return screenTitle;
    }

    /**
     * Expects arguments to be set, as newInstance does; a missing bundle fails on the first get.
     */
    public void readArguments() {
        Bundle bundle = this.getArguments();
        menu = bundle.getParcelable("BUNDLE_KEY_CURRENT_MENU");
        section = bundle.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    /**
     * Setup recycler view with layout manager and adapter
     */
    private void setupRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new StaticDataListAdapter(activity, true, AdmobAdsModule.NativeAdType.SMALL);
        recyclerView.setAdapter(adapter);

        // The 10 is the threshold handed to the recycler view for firing onMoreAsked near the end
        // of the list.
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // More is requested only once at least one full page of 20 is listed and while
                // fewer records are listed than the server counts. The offset is the number of
                // records listed (native-ad rows aside), for example 40 after two pages.
                if (totalRecords > adapter.getDataItemCount() && adapter.getDataItemCount() >= 20) {
                    // A non-empty query keeps paging inside the search and flags the load as
                    // load-more; otherwise the next page loads with the flag off.
                    if (searchQuery != null && searchQuery.length() > 0)
                        loadRecords(searchQuery, adapter.getDataItemCount(), true);
                    else
                        loadRecords(searchQuery, adapter.getDataItemCount(), false);
                } else {
                    // With nothing left to fetch or under 20 rows listed, the footer spinner is
                    // hidden and the loading flag reset so a later scroll can ask again.
                    recyclerView.hideMoreProgress();
                    recyclerView.setLoadingMore(false);
                }
            }
        }, 10);

        adapter.setOnItemClickListener(new StaticDataListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, StaticData data) {

                // Blocks further taps on the row for a short time so one tap opens one detail
                // screen.
                AppContainer.getInstance().getClickAnimator().disableClickTemporarily(view, 5);
                presenter.openStaticData(section, data, false);
            }
        });

        // Only an empty adapter triggers the initial load, and the query is reset first so the
        // callback's keyword check passes.
        if (adapter.getItemCount() == 0) {
            searchQuery = "";

            loadRecords(searchQuery, adapter.getItemCount(), false);
        }
    }

    /**
     * Loads records starting at the given offset, filtered by keyword
     *
     * @param keyword search text, empty for all records
     */
    public void loadRecords(final String keyword, final int offset, final boolean isLoadMore) {
        // keyword and offset are captured by the callback, which compares them with the fragment's
        // state when the answer arrives.
        presenter.loadStaticData(section, isLoadMore, keyword, offset, new ResultListener<StaticDataListResult>() {
            @Override
            public void onStart() {
                // The top progress bar is shown only for a first page; later pages use the
                // recycler's own footer spinner.
                if (offset == 0)
                    activity.showProgress(Gravity.TOP);
            }

            @Override
            public void onResult(boolean isSuccess, StaticDataListResult result, String message, ErrorCodes failureCode) {
                // A result for an earlier query, or for rows listed since it was asked, is dropped.
                if (!keyword.equals(searchQuery) || offset != adapter.getDataItemCount()) return;
                // Runs for every accepted result, success or not, with the reported failure code
                // and message.
                ErrorHandler.handleError(activity, failureCode, message);
                activity.hideProgress();
                if (isSuccess)
                    onStaticDataLoaded(result, isLoadMore);
                else {
                    // A failure shows a centered message and still passes null to
                    // onStaticDataLoaded, so the refresh spinner stops and the empty view updates.
                    activity.showMessage(Gravity.CENTER_VERTICAL, activity.getString(R.string.something_went_wrong));
                    onStaticDataLoaded(null, isLoadMore);
                }
            }
        });
    }
}
