/*
 * Lists the stories of one section taken from the fragment arguments, sorted, and adds a search
 * field to the options menu when that section has the SEARCH_BAR tag. onCreateView reads the
 * section, creates the presenter, sets up the adapter and asks the presenter to refresh by the
 * section's uuid; the results come back through showStories. The section field is shared by the
 * menu, the loads, the title, the background and the row taps, so loadSection has to run before
 * any of them.
 */
package com.evdenia.sections.stories.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.StoriesListView;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.StoriesListPresenter;
import com.google.android.ads.BaseFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.Story;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.Collections;
import java.util.List;

public class StoriesListFragment extends BaseFragment implements StoriesListView {

    @BindView(R.id.RecyclerView_quotes)
    SuperRecyclerView recyclerView;
    BaseActivity activity;
    StoriesListCursorAdapter adapter;
    /**
     * Assigned only when the section shows the search bar; otherwise it stays null.
     */
    SearchView searchView;

    private final String tag = "StoriesListFragment";
    private StoriesListPresenter presenter;

    /**
     * Null until loadSection runs, and still null if there are no arguments or they lack the
     * section.
     */
    private Section section = null;

    public static Fragment newInstance(Bundle argBundle) {
        StoriesListFragment fragment = new StoriesListFragment();
        fragment.setArguments(argBundle);
        return fragment;
    }

    private void setupRecyclerView()
    {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager( activity );

        recyclerView.setLayoutManager( layoutManager );
        adapter = new StoriesListCursorAdapter( activity, false, AdmobAdsModule.NativeAdType.MEDIUM);
        adapter.setOnItemClickListener(new StoriesListCursorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Story story) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);

                // Every tap opens the story with this fragment's section, unlike the favourites
                // list, which looks each one up.
                presenter.openStory(section, story);
            }
        });
        recyclerView.setAdapter( adapter );
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment never receives onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both menus go into the same menu; the search item comes from the first one.
        inflater.inflate(R.menu.optionmenu_search, menu);
        inflater.inflate(R.menu.optionmenu_app_links_common, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        // The section's tag alone decides whether the search item is visible and wired up.
        if(AppContainer.getInstance().getAppFlowModule().sectionHasTag(section, "SEARCH_BAR")){
            searchItem.setVisible(true);

            searchView = (SearchView) searchItem.getActionView();
            searchView.setIconifiedByDefault(true);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search field reloads the full section list; returning false
                    // leaves the usual close handling to the SearchView.
                    refresh(false);
                    // Close Button Clicked
                    return false;
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    // Typing searches from the third character on: "ab" does nothing, while "abc"
                    // and then "abcd" each start a search.
                    if (query != null && query.length() >= 3) {
                        presenter.search(section.getUuid(), query);
                    }
                    // On TextChange
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting searches whatever was typed, even fewer than three characters,
                    // and takes focus off the field first.
                    searchView.clearFocus();
                    presenter.search(section.getUuid(), query);
                    // on Search Button Clicked
                    return true;
                }
            });

        }
        else
            searchItem.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        rootView = inflater.inflate(R.layout.fragment_stories_list, container, false);

        activity = (BaseActivity) getActivity();
        ButterKnife.bind( this, rootView );

        // Must come before the presenter and refresh, because refresh and the background both read
        // the section.
        loadSection();

        presenter = new StoriesListPresenter(activity, this);

        setupRecyclerView();

        refresh(false);

        // Uses the section's own background image URL, unlike the favourites list, which calls
        // applyBgImage.
        AppContainer.getInstance().getAppFlowModule().applySectionBgImage(rootView, activity, section.getBgImageUrl());
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Falls back to an empty title when no section was loaded.
     */
    @Override
    public String getScreenTitle() {
        return section!=null ? section.getTitle() : "";
    }

    public void loadSection(){
        Bundle bundle = getArguments();
        if(bundle==null){
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }
        // getParcelable returns null when the key is missing, leaving section null.
        section = bundle.getParcelable("BUNDLE_KEY_CURRENT_SECTION");

    }

    public void refresh(boolean isMore)
    {

        recyclerView.getSwipeToRefresh().setRefreshing( true );
        // Always reloads the section by uuid; isMore is not read here.
        presenter.refresh(section.getUuid());
    }

    @Override
    public void showStories( List<Story> stories, boolean hasMore )
    {
        String emptyTxt = null;
        activity.hideProgress();

        adapter.clearItems();

        if(stories!=null){
            // Sorts the passed list in place by Story's natural order before adding it, so the
            // caller's list is reordered too.
            Collections.sort(stories);
            adapter.addItems(stories);
            // The adapter is attached only when a list arrived; a null list just leaves it
            // cleared.
            adapter.attachRecyclerView(recyclerView);
        }

        recyclerView.getSwipeToRefresh().setRefreshing( false );

        if(adapter.getItemCount()==0) {
            // An empty result with hasMore true shows no_records_found, and with hasMore false
            // shows something_went_wrong.
            if(hasMore)
                emptyTxt = activity.getResources().getString(R.string.no_records_found);
            else
                emptyTxt = activity.getResources().getString(R.string.something_went_wrong);

            activity.showEmptyView(recyclerView, emptyTxt);
        }
        else{

            activity.showEmptyView(recyclerView, null);
        }
    }

}
