/*
 * Shows the sections of one menu, passed in the arguments, as a sorted list, and hands taps,
 * searches and reloads to SectionsController. onCreateView reads the menu and title from the
 * arguments, builds the adapter and controller, asks the controller for the menu's sections and
 * shows the refresh spinner. setSections then refills the adapter and stops the spinner. The
 * search action is shown when the current menu carries the SEARCH_BAR tag. Typing three or more
 * characters or submitting searches within that menu, and closing fetches its sections again. The
 * screen title depends on how many items the app has.
 */
package com.evdenia.home.sections;

import android.os.Bundle;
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
import com.google.android.ads.SectionsController;
import com.google.android.ads.SectionsView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.Collections;
import java.util.List;

public class SectionsFragment extends BaseFragment implements SectionsView {

    @BindView(R.id.RecyclerView_sections)
    SuperRecyclerView recyclerView;

    View rootView;
    /**
     * Set by loadArguments in onCreateView; it is null before that and when the key is absent.
     */
    Menu currentMenu = null;
    private String screenTitle = null;
    BaseActivity activity;
    SearchView searchView;
    private final String TAG = SectionsFragment.class.getSimpleName();
    private SectionsController presenter;
    SectionsAdapter adapter;

    /**
     * A null bundle is replaced with an empty one, so getArguments is non-null and loadArguments
     * falls through to the defaults instead of its null branch.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new SectionsFragment();
        if(bundle==null)
            bundle = new Bundle();

        fragment.setArguments(bundle);

        return fragment;
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            AppContainer.getInstance().getLogger().log(TAG, "Bundle is null");
            return;
        }

        // currentMenu is null when the key is missing. fetchSections, searchSections and the
        // amenity check then receive null.
        currentMenu = bundle.getParcelable("BUNDLE_KEY_CURRENT_MENU");
        // A missing key gives an empty string.
        screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    private void setupAdapter() {

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(activity);

        recyclerView.setLayoutManager(linearLayoutManager);

        // The false flag turns Admob off; ONE_MEDIUM_AD_AT_BOTTOM is passed on to BaseMediaAdapter
        // as given.
        adapter = new SectionsAdapter(activity, false, AdmobAdsModule.NativeAdType.ONE_MEDIUM_AD_AT_BOTTOM);
        adapter.setItemClickListener(new SectionsAdapter.SectionClickListener() {
            @Override
            public void onItemClick(View view, Section section) {
                // onCreateView assigns presenter only after setupAdapter; this works because
                // presenter is read when a row is tapped, not when the listener is built.
                presenter.openSection(view, section);
            }
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.optionmenu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        // Visibility follows the SEARCH_BAR tag on the current menu, not the app-wide tag that the
        // menu list checks.
        searchItem.setVisible(AppContainer.getInstance().getAppFlowModule().menuHasTag(currentMenu, "SEARCH_BAR"));

        // The query and close listeners below are installed even when the item is hidden.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {

                // For example, "ab" is ignored and "abc" searches within currentMenu; submit has
                // no minimum length.
                if (query != null && query.length() >= 3) {
                    presenter.searchSections(currentMenu,query);
                }

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                searchView.clearFocus();
                presenter.searchSections(currentMenu,query);

                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Closing reloads the menu's full section list; returning false leaves
                // SearchView's own close handling in place.
                presenter.fetchSections(currentMenu);
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quotes_sections, container, false);

        activity = (BaseActivity) getActivity();

        ButterKnife.bind(this, rootView);
        // Arguments must be read before fetchSections and applyMenuBgImage, since both use
        // currentMenu.
        loadArguments();
        setupAdapter();

        // Built with this fragment as its view, after the adapter exists and before the fetch
        // below.
        presenter = new SectionsController(activity, this);
        presenter.fetchSections(currentMenu);

        // setSections turns the spinner off again.
        recyclerView.getSwipeToRefresh().setRefreshing(true);

        AppContainer.getInstance().getAppFlowModule().applyMenuBgImage(rootView, activity,currentMenu);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenTitle() {
        String title ="";

        App app = AppContainer.getInstance().getApp();
        // With exactly one item, the app title is used even when a menu was passed. Otherwise the
        // menu's title is used, falling back to the app title when currentMenu is null; with three
        // items and a menu titled "Nature", the result is "Nature".
        if(app.getItemCount() == 1){
            title=app.getTitle();
        }
        else{
            title= currentMenu != null ? currentMenu.getTitle() : app.getTitle();
        }
        return title;
    }

    @Override
    public void setSections(List<Section> entityList, boolean noRecordsFound) {
        activity.hideProgress();
        // Each result replaces the rows, because the adapter is cleared before the sorted list is
        // added.
        adapter.clearItems();

        if (entityList != null && entityList.size() > 0) {
            // Sorted in place by Section's natural ordering, so the caller's list is reordered as
            // well.
            Collections.sort(entityList);
            adapter.addItems(entityList);
            adapter.attachRecyclerView(recyclerView);
        }

        recyclerView.getSwipeToRefresh().setRefreshing(false);

        String message = null;
        // With no rows, noRecordsFound true shows no_records_found and false shows
        // something_went_wrong; with rows present, showEmptyView gets a null message.
        if (adapter.getItemCount() == 0) {
            if (noRecordsFound) {
                message = activity.getResources().getString(R.string.no_records_found);
                activity.showEmptyView(recyclerView, message);
            } else {
                message = activity.getResources().getString(R.string.something_went_wrong);
                activity.showEmptyView(recyclerView, message);
            }
        } else {
            activity.showEmptyView(recyclerView, message);
        }
    }
}
