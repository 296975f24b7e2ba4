package com.google.android.ads;

import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.WebUrl;


/**
 * Presenter of the web link lists: a section's links (cached, or from the backend when the cache
 * is empty or flagged for refresh), a search in them, the liked links, and opening one link.
 */
public class WebUrlListPresenter extends BaseController {
    private final WebUrlListView view;
    private final boolean favSection;

    public WebUrlListPresenter(BaseActivity activity, WebUrlListView view, boolean favSection) {
        super(activity);
        this.view = view;
        this.favSection = favSection;
    }

    /** Loads the links of a section. */
    public void refresh(String sectionUuid) {
        ContentRepository.getInstance().fetchWebUrls(activity, sectionUuid, null, (list, error) -> view.showWebUrls(list, error == null));
    }

    /** Searches the cached links of a section. */
    public void search(String sectionUuid, String query) {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().searchWebUrlsInSection(sectionUuid, query), list -> view.showWebUrls(list, true));
    }

    /** Loads the liked links of every section. */
    public void loadFavorites() {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().getLikedWebUrls(), list -> view.showWebUrls(list, true));
    }

    public void openWebUrl(Section section, WebUrl webUrl) {
        Router.getInstance().openWebUrl(activity, webUrl, section, favSection, null);
    }
}
