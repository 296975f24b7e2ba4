package com.google.android.ads;

import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.Story;


/**
 * Presenter of the story lists: a section's stories (cached, or from the backend when the cache
 * is empty or flagged for refresh), a search in them, the liked stories, and opening one story.
 */
public class StoriesListPresenter extends BaseController {
    private final StoriesListView view;

    public StoriesListPresenter(BaseActivity activity, StoriesListView view) {
        super(activity);
        this.view = view;
    }

    /** Loads the stories of a section. */
    public void refresh(String sectionUuid) {
        ContentRepository.getInstance().fetchStories(activity, sectionUuid, null, (list, error) -> view.showStories(list, error == null));
    }

    /** Searches the cached stories of a section. */
    public void search(String sectionUuid, String query) {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().searchStoriesInSection(sectionUuid, query), list -> view.showStories(list, true));
    }

    /** Loads the liked stories of every section. */
    public void loadFavorites() {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().getLikedStories(), list -> view.showStories(list, true));
    }

    public void openStory(Section section, Story story) {
        Router.getInstance().openStory(activity, story, section, null);
    }
}
