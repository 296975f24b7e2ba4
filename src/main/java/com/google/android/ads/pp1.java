package com.google.android.ads;

import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.Story;


/**
 * Presenter of the story lists: a section's stories (cached, or from the backend when the cache
 * is empty or flagged for refresh), a search in them, the liked stories, and opening one story.
 */
public class pp1 extends BaseController {
    private final jp1 view;

    public pp1(BaseActivity activity, jp1 view) {
        super(activity);
        this.view = view;
    }

    /** Loads the stories of a section. */
    public void g(String sectionUuid) {
        ContentRepository.getInstance().fetchStories(activity, sectionUuid, null, (list, error) -> view.r(list, error == null));
    }

    /** Searches the cached stories of a section. */
    public void n(String sectionUuid, String query) {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().searchStoriesInSection(sectionUuid, query), list -> view.r(list, true));
    }

    /** Loads the liked stories of every section. */
    public void o() {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().getLikedStories(), list -> view.r(list, true));
    }

    public void m(Section section, Story story) {
        Router.getInstance().openStory(activity, story, section, null);
    }
}
