/*
 * Shows the app's top-level menus as a sorted list and hands taps and searches to
 * MenuListPresenter. onCreateView binds the views, builds the presenter and adapter, asks the
 * presenter for the menus of the current app UUID and shows the refresh spinner. The presenter
 * answers through onMenusLoaded, which refills the adapter and stops the spinner. The search
 * action appears only when the app flow module has the SEARCH_BAR tag. Typing three or more
 * characters or submitting runs a search, and closing the search view loads the full list again.
 */
package com.evdenia.home.landing.verticalmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.MenuListPresenter;
import com.google.android.ads.MenuListView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.Collections;
import java.util.List;

public class MenuListFragment extends BaseFragment implements MenuListView {

    private final String TAG = MenuListFragment.class.getSimpleName();

    /**
     * Null until onCreateView binds it from the fragment_menu_list layout.
     */
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;

    BaseActivity activity;
    View rootView;
    ListMenuAdapter adapter;
    private String screenTitle = null;

    SearchView searchView;
    /*** MVP Variables ***/
    private MenuListPresenter presenter;

    /**
     * The bundle may be null; loadScreenTitle then logs and leaves screenTitle null.
     */
    public static MenuListFragment newInstance(Bundle bundle) {
        MenuListFragment fragment = new MenuListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadScreenTitle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            AppContainer.getInstance().getLogger().log(TAG, "Bundle is null");
            return;
        }

        // A missing key yields an empty string, so screenTitle stays null only when there are no
        // arguments at all.
        screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    private void setupAdapter() {

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(activity);

        recyclerView.setLayoutManager(linearLayoutManager);

        // The false flag turns Admob off; the MEDIUM native ad type is passed along to
        // BaseMediaAdapter as given.
        adapter = new ListMenuAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);

        adapter.setItemClickListener(new ListMenuAdapter.MenuClickListener() {
            @Override
            public void onItemClick(View view, Menu entity) {
                // presenter is read when a row is tapped, not when this listener is built.
                presenter.openMenu(view, entity);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked and no search action
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.optionmenu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // searchView and its listeners are set up only in this branch, so without the tag
        // searchView stays null.
        if(AppContainer.getInstance().getAppFlowModule().hasTag("SEARCH_BAR")) {
            searchItem.setVisible(true);

            searchView = (SearchView) searchItem.getActionView();

            searchView.setIconifiedByDefault(true);

            searchView.setOnCloseListener(new SearchView.OnCloseListener() {

                @Override
                public boolean onClose() {
                    // Requests the full menu list for the app's UUID again; returning false leaves
                    // SearchView's own close handling in place.
                    presenter.loadMenus(AppContainer.getInstance().getApp().getUuid());
                    return false;
                }
            });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextChange(String query) {
                    // Short queries are ignored while typing: "ca" sends nothing and "cat" starts
                    // a search. Submit below has no minimum length.
                    if (query != null && query.length() >= 3) {
                        presenter.searchMenus(query);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Focus leaves the search field before the submitted query is searched.
                    searchView.clearFocus();
                    presenter.searchMenus(query);
                    return true;
                }
            });
        } else {
            searchItem.setVisible(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Must come before the presenter and setupAdapter, which both take this activity.
        activity = (BaseActivity) getActivity();
        ButterKnife.bind(this, rootView);
        loadScreenTitle();
        // Built before setupAdapter and before the load below, so the tap listener and the request
        // both have a presenter.
        presenter = new MenuListPresenter(activity, this);
        setupAdapter();

        presenter.loadMenus(AppContainer.getInstance().getApp().getUuid());
        // The spinner is turned on right after the request; onMenusLoaded turns it off.
        recyclerView.getSwipeToRefresh().setRefreshing(true);

        AppContainer.getInstance().getAppFlowModule().applyBgImage(rootView,activity);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(android.view.Menu menu) {
        // Keeps the search item as the SEARCH_BAR check decided.
        menu.findItem(R.id.action_search).setVisible(AppContainer.getInstance().getAppFlowModule().hasTag("SEARCH_BAR"));
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public String getScreenTitle() {
        return "Dope Wallpapers: HD images, Free Pics download";
    }

    @Override
    public void onMenusLoaded(List<Menu> entityList, boolean noRecordsFound) {
        activity.hideProgress();
        // Clearing first makes each result replace the current rows rather than add to them.
        adapter.clearItems();

        if (entityList != null && entityList.size() > 0) {

            // Sorts the caller's list in place by Menu's natural ordering, so the list passed in
            // is reordered as well.
            Collections.sort(entityList);

            adapter.addItems(entityList);
            adapter.attachRecyclerView(recyclerView);

        }

        recyclerView.getSwipeToRefresh().setRefreshing(false);

        String message = null;
        // With no rows, noRecordsFound picks the message: true shows no_records_found, false shows
        // something_went_wrong. With rows present, showEmptyView is called with a null message.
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
