package com.google.android.ads;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.flow.SectionType;


/**
 * Presenter of the quote lists: a section's quotes (cached, or from the backend when the cache is
 * empty or flagged for refresh), a search in them, the liked quotes, opening and sharing a quote.
 */
public class QuotesListPresenter extends BaseController {
    private final QuotesListView view;
    private final boolean favSection;

    public QuotesListPresenter(BaseActivity activity, QuotesListView view, boolean favSection) {
        super(activity);
        this.view = view;
        this.favSection = favSection;
    }

    /** Loads the quotes of a section. */
    public void refresh(String sectionUuid) {
        ContentRepository.getInstance().fetchQuotes(activity, sectionUuid, null, (list, error) -> view.showQuotes(list, error == null));
    }

    /** Searches the cached quotes of a section. */
    public void search(String sectionUuid, String query) {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().searchQuotesInSection(sectionUuid, query), list -> view.showQuotes(list, true));
    }

    /** Loads the liked quotes of every section. */
    public void loadFavorites() {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().getLikedQuotes(), list -> view.showQuotes(list, true));
    }

    /** Opens the quote's detail screen, in the quote's own section. */
    public void openQuote(Quote quote, int position) {
        Section section = AppContainer.getInstance().getLocalDb().getSectionByUuid(quote.getSectionUuid());
        Router.getInstance().openQuote(activity, quote, section, favSection);
    }

    /** Shares the quote as text. */
    public void shareQuote(Quote quote) {
        AppContainer.getInstance().getImageShareManager().shareContent(activity, new ShareContent(activity.getString(R.string.share_via),
                null, HtmlUtils.fromHtml(quote.getContent()).toString().trim(), null, "text/plain", null, SectionType.SECTION_QUOTE.name()));
    }
}
