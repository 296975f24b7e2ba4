package com.google.android.ads;

import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.data.db.DataModule;

import java.util.List;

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

    private static List<HtmlTemplatePage> cached(String sectionUuid) {
        DataModule db = AppContainer.getInstance().getLocalDb();
        return db.isUpdateFlagSet("section_" + sectionUuid) ? null : db.getHtmlTemplatePagesBySection(sectionUuid);
    }

    public void refresh(String sectionUuid) {
        AsyncLoader.getInstance().execute(() -> cached(sectionUuid), list -> {
            if (list != null && !list.isEmpty()) {
                view.showPages(list, true);
            } else {
                ContentRepository.getInstance().fetchHtmlPages(activity, sectionUuid, null, (fetched, error) -> view.showPages(fetched, error == null));
            }
        });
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
