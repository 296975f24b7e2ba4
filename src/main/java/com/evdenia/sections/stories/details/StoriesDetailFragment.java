/*
 * Shows one story as HTML in a WebView, with share, refresh and like actions in the options menu.
 * onCreateView reads the section, title and story from the arguments, builds the presenter with
 * that story, asks it to load the story and renders any content the argument story already has.
 * When the presenter answers through onStoryLoaded, the loaded story replaces the current one and
 * the page and like icon are refreshed. Liking flips the story's flag, saves it to the local
 * database and sets an activity result that asks the caller to refresh its favourites page.
 */
package com.evdenia.sections.stories.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.StoriesDetailPresenter;
import com.google.android.ads.StoriesDetailView;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.Story;

public class StoriesDetailFragment extends BaseFragment implements StoriesDetailView {
    /**
     * ButterKnife.bind in onCreateView fills this through the generated
     * StoriesDetailFragment_ViewBinding.
     */
    @BindView(R.id.webview) WebView webview;
    private final String tag = "StoriesDetailFragment";
    /**
     * Kept so the icon can change after the menu is built; null until onCreateOptionsMenu runs.
     */
    MenuItem likeMenuItem;
    BaseActivity activity;
    private StoriesDetailPresenter presenter;
    private Section section = null;
    private String screenTitle = null;
    /**
     * Starts as the argument story and is replaced on each onStoryLoaded; share, refresh and like
     * all read it.
     */
    private Story story = null;

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new StoriesDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.optionmenu_like_share_refresh, menu);
        inflater.inflate(R.menu.optionmenu_app_links_common, menu);

        likeMenuItem = (MenuItem) menu.findItem(R.id.menu_item_like);
        // Without the LIKES tag the like action is hidden, but its icon is still set below.
        if(!AppContainer.getInstance().getUiHelper().sectionHasTag(section, "LIKES")){
            likeMenuItem.setVisible(false);
        }
        // The icon follows the current story's liked flag, or shows the unliked icon when no story
        // is set.
        updateLikeIcon(this.story != null && story.isLiked() ? true : false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_stories_details, container, false);
        activity = (BaseActivity) this.getActivity();

        ButterKnife.bind(this, view);

        readArguments();

        presenter = new StoriesDetailPresenter(activity, this, story);

        // Whatever the request returns later, content already carried by the argument story is
        // shown at once by reloadContent below.
        if (story != null && story.getContent() != null && story.getContent().length() > 0)
            fetchDetails(false);
        else
            fetchDetails(true);

        //load the content
        reloadContent();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Share and refresh read story without a null check, so they need a story from the
        // arguments or a load.
        if (item.getItemId() == R.id.menu_item_share) {
            AppContainer.getInstance().getAnalytics().logEvent(activity, "Story->share", "Id=" + story.getUuid());
            presenter.shareStory(story);
        } else if (item.getItemId() == R.id.menu_item_refresh) {
            AppContainer.getInstance().getAnalytics().logEvent(activity, "Story->reload details", "ID=" + story.getUuid());
            fetchDetails(true);
        } else if(item.getItemId() == R.id.menu_item_like){
            toggleFavorite(story);
            // Result code -1 equals Activity.RESULT_OK; the extra asks the calling screen to
            // refresh its favourites list.
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true);
            activity.setResult(-1, intent);
        }else{
            return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }

    private void reloadContent() {
        loadStoryContent();
    }

    /**
     * Flips the liked flag, updates the icon and only then saves the story, so the database gets
     * the new state; the message and analytics event follow the new value.
     */
    private void toggleFavorite(Story story) {
        if(story.isLiked()){
            story.setLiked(false);
        }else{

            story.setLiked(true);
        }
        updateLikeIcon(story.isLiked());
        AppContainer.getInstance().getDatabase().saveStory(story);

        String msg = activity.getResources().getString(R.string.removed_from_your_favourites);
        if(story.isLiked()) {
            msg = activity.getResources().getString(R.string.added_in_your_favourites);
            AppContainer.getInstance().getAnalytics().logEvent(activity, "Story->add in fav", "Id=" + story.getUuid());
        }else {
            AppContainer.getInstance().getAnalytics().logEvent(activity, "Story->remove from fav", "Id=" + story.getUuid());
        }
        activity.showMessage(Gravity.CENTER_VERTICAL, msg);
    }

    @Override
    public void onStoryLoaded(Story story) {
        // Clears any progress indicator left from the load before the page is redrawn.
        this.activity.hideProgress();

        // The new story replaces the one from the arguments. If it has no content, the WebView
        // keeps its previous page. The like icon follows the loaded story once the menu exists.
        this.story = story;

        loadStoryContent();
        if (likeMenuItem != null && story != null) {
            updateLikeIcon(story.isLiked());
        }

    }

    private void loadStoryContent() {
        if(story != null && story.getContent() != null && story.getContent().length() >0){
            // Wraps the content in a minimal HTML body, loaded as text/html in utf-8 as it is, so
            // '#' and '%' in it are not read as URL escapes.
            String content ="<HTML><body>" + story.getContent() + "</body></HTML>";
            webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getScreenTitle() {
        // Once a story is set, its title is used instead of the argument title, even when that
        // title is null.
        if (story != null)
            return story.getTitle();
        return screenTitle;
    }

    public void readArguments() {
        Bundle bundle = this.getArguments();
        // Without arguments, the section, title and story keep their null defaults.
        if (bundle == null) {
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }

        section = (Section) bundle.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        story = bundle.getParcelable("BUNDLE_KEY_STORY");

    }

    /**
     * Requests the story details for the current section
     *
     */
    public void fetchDetails(final boolean fetchFromRemoteServer) {
        // Sends the section's item count and uuid to the presenter; the answer comes back through
        // onStoryLoaded.
        presenter.loadStory(section.getItemCount(), section.getUuid());
    }

    /**
     * Needs likeMenuItem, so call it only after onCreateOptionsMenu has found the item.
     */
    private void updateLikeIcon(boolean isLiked) {
        MenuItem menuItem = likeMenuItem;
        if(isLiked) {
            menuItem.setIcon(R.drawable.ic_action_favorite_liked);
        }else{
            menuItem.setIcon(R.drawable.ic_action_favorite);
        }
    }
}
