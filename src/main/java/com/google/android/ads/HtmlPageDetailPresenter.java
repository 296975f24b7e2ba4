package com.google.android.ads;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.services.flow.SectionType;

import java.util.List;

/**
 * Presenter of one HTML page: loads it from its section, likes or unlikes it, shares it.
 */
public class HtmlPageDetailPresenter extends BaseController {
    private final HtmlPageDetailView view;
    private HtmlTemplatePage htmlPage;

    public HtmlPageDetailPresenter(BaseActivity activity, HtmlPageDetailView view, HtmlTemplatePage htmlPage) {
        super(activity);
        this.view = view;
        this.htmlPage = htmlPage;
    }

    /**
     * Loads the section's pages and hands on the one this presenter shows (by uuid), or the
     * section's first page when it shows none yet.
     */
    public void load(String sectionUuid) {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().getHtmlTemplatePagesBySection(sectionUuid), list -> {
            if (list != null && !list.isEmpty()) {
                show(list);
            } else {
                ContentRepository.getInstance().fetchHtmlPages(activity, sectionUuid, null, (fetched, error) -> show(fetched));
            }
        });
    }

    private void show(List<HtmlTemplatePage> list) {
        if (list == null || list.isEmpty()) {
            activity.hideProgress();
            return;
        }
        HtmlTemplatePage found = list.get(0);
        for (HtmlTemplatePage p : list) {
            if (htmlPage != null && p.getUuid() != null && p.getUuid().equals(htmlPage.getUuid())) {
                found = p;
            }
        }
        htmlPage = found;
        view.showPage(found);
    }

    /** Likes an unliked page and unlikes a liked one, and stores it. */
    public void toggleLike(HtmlTemplatePage page) {
        page.setLiked(!page.isLiked());
        AppContainer.getInstance().getLocalDb().saveHtmlTemplatePage(page);
        view.setFavorite(page.isLiked());
        activity.showMessage(16, activity.getString(page.isLiked() ? R.string.added_in_your_favourites : R.string.removed_from_your_favourites));
    }

    /** Shares the page's title and its text without tags. */
    public void share(HtmlTemplatePage page) {
        AppContainer.getInstance().getAnalytics().logEvent(activity, "HtmlPage->share", "Id=" + page.getUuid());
        String text = page.getTitle() + "\n" + HtmlUtils.fromHtml(page.getPage()).toString().trim();
        AppContainer.getInstance().getImageShareManager().shareContent(activity, new ShareContent(activity.getString(R.string.share_via),
                page.getTitle(), text, null, "text/plain", null, SectionType.SECTION_HTML_TEMPLATE.name()));
    }
}
