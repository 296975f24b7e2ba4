/*
 * Lists the web URLs of one section, given in the arguments, in sorted order with pull-to-refresh.
 * When the section is tagged SEARCH_BAR, a toolbar search is also shown. onCreateView binds views,
 * reads the section, title and favourite flag, creates the presenter, wires the adapter, starts a
 * load and applies the section's background image. Loads and searches go through the presenter. It
 * answers via showWebUrls with the rows and a status flag that picks the empty-view message. The
 * section argument is required, since refresh, search and the background step all dereference it.
 */
package com.evdenia.sections.weburl.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.WebUrlListView;
import com.google.android.ads.AppContainer;
import com.google.android.ads.WebUrlListPresenter;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.Collections;
import java.util.List;

public class WebUrlListFragment extends BaseFragment implements WebUrlListView {

    @BindView(R.id.RecyclerView_quotes)
    SuperRecyclerView recyclerView;

    BaseActivity activity;
    /**
     * Set only when the search item is shown; used again to drop focus on submit.
     */
    SearchView searchView;

    private final String tag = "WebUrlListFragment";
    private WebUrlListPresenter presenter = null;
    private WebUrlListCursorAdapter adapter = null;
    /**
     * Section from the arguments: its UUID scopes refreshes and searches, and its background URL
     * styles the view.
     */
    private Section section = null;
    private String screenTitle = null;
    /**
     * Handed to the presenter's constructor; false unless the arguments set it.
     */
    private boolean favSection = false;


    public WebUrlListFragment() {
    }

    public static Fragment newInstance(Bundle args) {
        Fragment fragmentQuotes = new WebUrlListFragment();
        fragmentQuotes.setArguments(args);
        return fragmentQuotes;
    }

    private void setupAdapter() {
        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new WrapContentLinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new WebUrlListCursorAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);
        adapter.setListener(new WebUrlListCursorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, WebUrl webUrl) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(itemView, 5);
                // Every item here belongs to the fragment's own section, so that section goes
                // straight to the presenter without a lookup.
                presenter.openWebUrl(section, webUrl);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    ////////////////Override///////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and no search item
        // appears.
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both the search menu and the common app-link menu are inflated; the search item is then
        // shown or hidden by the section's tag.
        inflater.inflate(R.menu.optionmenu_search, menu);
        inflater.inflate(R.menu.optionmenu_app_links_common, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        if(AppContainer.getInstance().getAppFlowModule().sectionHasTag(section,"SEARCH_BAR")){
            menuItem.setVisible(true);
            searchView = (SearchView) menuItem.getActionView();
            searchView.setIconifiedByDefault(true);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing search reloads the section's full list; returning false keeps
                    // SearchView's default close handling.
                    refresh(false);
                    return false;
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String s) {
                    // Typing searches only from three characters up, so "ab" does nothing and
                    // "abc" searches; returning true marks the change as handled.
                    if(s!=null&&s.length()>=3)presenter.search(section.getUuid(), s);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Submit searches whatever was entered, even a query under three characters,
                    // after dropping focus.
                    searchView.clearFocus();
                    presenter.search(section.getUuid(), s);
                    return true;
                }
            });
        }else menuItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quotes_list, container, false);
        activity = (BaseActivity) getActivity();

        //BUTTERKNIFE
        ButterKnife.bind(this, view);
        // Read before the presenter is built and before refresh, since both need favSection and
        // the section's UUID.
        readArguments();

        //ADAPTER
        presenter = new WebUrlListPresenter(activity, this, favSection);
        setupAdapter();
        refresh(false);
        // The background image URL comes from the section, so the section argument must be present
        // here.
        AppContainer.getInstance().getAppFlowModule().applySectionBgImage(view,activity,section.getBgImageUrl());
        return view;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }

    /**
     *  shows the given web urls
     * @param webUrlList
     */
    @Override
    public void showWebUrls(List<WebUrl> webUrlList, boolean status) {
        activity.hideProgress();

        //fill adapter
        adapter.clearItems();
        if (webUrlList != null){
            // Sorts the caller's list in place by WebUrl's natural order before adding it.
            Collections.sort(webUrlList);
            adapter.addItems(webUrlList);
            // Attached only when a list arrived; a null list leaves the cleared adapter empty.
            adapter.attachRecyclerView(recyclerView);
        }

        recyclerView.getSwipeToRefresh().setRefreshing(false);

        String msg = null;
        // Example: zero rows with status true shows no_records_found, and zero rows with status
        // false shows something_went_wrong; when rows exist, msg stays null.
        if(adapter.getItemCount()==0) msg=(status)?(activity.getResources().getString(R.string.no_records_found)):(activity.getResources().getString(R.string.something_went_wrong));
        activity.showEmptyView(recyclerView, msg);
    }

    public void readArguments() {
        Bundle fragmentArgs = getArguments();
        if (fragmentArgs == null) {
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }
        // A missing key leaves section null, and refresh and onCreateView then dereference it.
        section = fragmentArgs.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        screenTitle = fragmentArgs.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        favSection = fragmentArgs.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false);
    }

    /**
     * forced is not read: each call shows the spinner and asks the presenter to reload this
     * section by UUID.
     */
    public void refresh(boolean forced) {
        recyclerView.getSwipeToRefresh().setRefreshing(true);
        presenter.refresh(section.getUuid());
    }


}
