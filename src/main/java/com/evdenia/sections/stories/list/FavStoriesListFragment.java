/*
 * Shows the user's favourite stories in a pull-to-refresh list titled with a fixed prefix plus a
 * title taken from the fragment arguments. onCreateView binds the views, reads the title, creates
 * the presenter, sets up the adapter and starts a load; the presenter later hands the results to
 * showStories, which fills the adapter and picks the empty-state text. Tapping a row looks up that
 * story's section in the local database and passes both to the presenter to open. A result
 * listener on the activity reloads the list when a returning screen asks for it.
 */
package com.evdenia.sections.stories.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.StoriesListView;
import com.google.android.ads.AppContainer;
import androidx.activity.result.ActivityResult;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.StoriesListPresenter;
import com.google.android.ads.BaseFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.ActivityCallbacks;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.Story;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.List;

public class FavStoriesListFragment extends BaseFragment implements StoriesListView {

    @BindView(R.id.RecyclerView_quotes)
    SuperRecyclerView recyclerView;
    /**
     * Set in onCreateView and used by setupRecyclerView, the presenter and showStories, so it must
     * be assigned before any of them run.
     */
    BaseActivity activity;
    StoriesListCursorAdapter adapter;

    private final String tag = "FavStoriesListFragment";
    private StoriesListPresenter presenter;

    /**
     * Stays null when there are no arguments, and becomes empty when the arguments lack the title
     * key.
     */
    private String screenTitle = null;

    public static Fragment newInstance(Bundle argBundle) {
        FavStoriesListFragment fragment = new FavStoriesListFragment();
        fragment.setArguments(argBundle);
        return fragment;
    }

    /**
     * With no arguments it only logs, leaving screenTitle untouched.
     */
    private void loadScreenTitle(){
        Bundle bundle = getArguments();
        if(bundle==null){
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }
        screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    private void setupRecyclerView()
    {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager( activity );

        recyclerView.setLayoutManager( layoutManager );
        // The second argument reaches the base adapter as canAddAds, so ads are not added to this
        // list.
        adapter = new StoriesListCursorAdapter( activity, false, AdmobAdsModule.NativeAdType.MEDIUM);
        adapter.setOnItemClickListener(new StoriesListCursorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Story story) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);

                // Favourites can come from any section, so each tap finds the section by the
                // story's own section uuid instead of using one fixed section.
                Section section = AppContainer.getInstance().getLocalDb().getSectionByUuid(story.getSectionUuid());
                presenter.openStory(section, story);
            }
        });
        recyclerView.setAdapter( adapter );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        rootView = inflater.inflate(R.layout.fragment_stories_list, container, false);

        // The cast requires the host to be a BaseActivity; the result feeds the presenter and the
        // adapter below.
        activity = (BaseActivity) getActivity();
        ButterKnife.bind( this, rootView );
        loadScreenTitle();
        // The presenter must exist before refresh, which calls presenter.loadFavorites.
        presenter = new StoriesListPresenter(activity, this);
        setupRecyclerView();
        // Starts the spinner and the first load; showStories stops the spinner when the data
        // arrives.
        refresh(false);

        AppContainer.getInstance().getAppFlowModule().applyBgImage(rootView, activity);

        // Reload the list when a returning screen asks for the favourites page to be refreshed
        activity.setActivityResultListener(new ActivityCallbacks.ActivityResultListener() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                // The list reloads only when the result is OK, carries data, and that data sets
                // the refresh flag to true; any other result is ignored.
                if(activityResult.getResultCode() == Activity.RESULT_OK) {
                    if(activityResult.getData() != null){
                        if(activityResult.getData().getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false)) {
                            refresh(false);
                        }

                    }
                }
            }
        });

        return rootView;
    }

    @Override
    public String getScreenTitle() {
        // For example, a prefix of "Liked " and a title of "Quotes" give "Liked Quotes"; if
        // screenTitle is still null, Java string concatenation appends the text null.
        String titlePrefix = getString(R.string.liked_);
        return titlePrefix + screenTitle;
    }

    /**
     * isMore does not change what happens here: the whole favourites list is requested again each
     * time.
     */
    public void refresh(boolean isMore)
    {

        recyclerView.getSwipeToRefresh().setRefreshing( true );
        presenter.loadFavorites();
    }

    /**
     * Receives the loaded favourites, which replace the listed ones. The empty-state message is
     * then chosen from the adapter's item count, not from the list passed in.
     */
    @Override
    public void showStories( List<Story> stories, boolean hasMore )
    {
        String emptyTxt = null;
        activity.hideProgress();


        // Cleared first, so a reload replaces the rows instead of adding them again.
        adapter.clearItems();
        if(stories!=null && stories.size()>0)
            adapter.addItems(stories);

        // The adapter is attached again and told about the change after every load, whether the
        // list came back empty or not.
        adapter.attachRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
        recyclerView.getSwipeToRefresh().setRefreshing( false );

        // For example, a null list or an empty list leaves the count at 0, so the not-found text
        // is shown; passing null to showEmptyView clears that text.
        if(adapter.getItemCount()==0) {
            emptyTxt = activity.getResources().getString(R.string.fav_story_list_content_not_found);

            activity.showEmptyView(recyclerView, emptyTxt);
        }
        else{

            activity.showEmptyView(recyclerView, null);
        }
    }

}
