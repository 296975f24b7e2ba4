package com.google.android.ads;

import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.WebUrl;


/**
 * Presenter of the web link lists: a section's links (cached, or from the backend when the cache
 * is empty or flagged for refresh), a search in them, the liked links, and opening one link.
 */
public class m62 extends BaseController {
    private final g62 view;
    private final boolean favSection;

    public m62(BaseActivity activity, g62 view, boolean favSection) {
        super(activity);
        this.view = view;
        this.favSection = favSection;
    }

    /** Loads the links of a section. */
    public void f(String sectionUuid) {
        ContentRepository.getInstance().fetchWebUrls(activity, sectionUuid, null, (list, error) -> view.j(list, error == null));
    }

    /** Searches the cached links of a section. */
    public void m(String sectionUuid, String query) {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().searchWebUrlsInSection(sectionUuid, query), list -> view.j(list, true));
    }

    /** Loads the liked links of every section. */
    public void n() {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().getLikedWebUrls(), list -> view.j(list, true));
    }

    public void l(Section section, WebUrl webUrl) {
        Router.getInstance().openWebUrl(activity, webUrl, section, favSection, null);
    }
}
