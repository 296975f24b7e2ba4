package com.google.android.ads;

import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.Section;


/**
 * Presenter of the HTML page lists: a section's pages (cached, or from the backend when the cache
 * is empty or flagged for refresh), a search in them, the liked pages, and opening one page.
 */
public class HtmlPageListPresenter extends BaseController {
    private final HtmlPageListView view;
    private final boolean favSection;

    public HtmlPageListPresenter(BaseActivity activity, HtmlPageListView view, boolean favSection) {
        super(activity);
        this.view = view;
        this.favSection = favSection;
    }

    public void refresh(String sectionUuid) {
        ContentRepository.getInstance().fetchHtmlPages(activity, sectionUuid, null, (list, error) -> view.showPages(list, error == null));
    }

    public void search(String sectionUuid, String query) {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().searchHtmlTemplatePagesInSection(sectionUuid, query), list -> view.showPages(list, true));
    }

    public void loadFavorites() {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().getLikedHtmlTemplatePages(), list -> view.showPages(list, true));
    }

    public void openPage(Section section, HtmlTemplatePage page) {
        Router.getInstance().openHtmlPage(activity, page, section, favSection);
    }
}
