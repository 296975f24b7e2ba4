package com.google.android.ads;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.services.flow.SectionType;

import java.util.List;

/**
 * Presenter of one web link: loads it from its section, likes or unlikes it, shares it.
 */
public class WebUrlDetailPresenter extends BaseController {
    private final WebUrlDetailView view;
    private WebUrl webUrl;

    public WebUrlDetailPresenter(BaseActivity activity, WebUrlDetailView view, WebUrl webUrl) {
        super(activity);
        this.view = view;
        this.webUrl = webUrl;
    }

    /**
     * Loads the section's links and hands on the one this presenter shows (by uuid), or the
     * section's first link when it shows none yet.
     */
    public void load(String sectionUuid) {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().getWebUrlsBySection(sectionUuid), list -> {
            if (list != null && !list.isEmpty()) {
                show(list);
            } else {
                ContentRepository.getInstance().fetchWebUrls(activity, sectionUuid, null, (fetched, error) -> show(fetched));
            }
        });
    }

    private void show(List<WebUrl> list) {
        if (list == null || list.isEmpty()) {
            activity.hideProgress();
            return;
        }
        WebUrl found = list.get(0);
        for (WebUrl w : list) {
            if (webUrl != null && w.getUuid() != null && w.getUuid().equals(webUrl.getUuid())) {
                found = w;
            }
        }
        webUrl = found;
        view.showWebUrl(found);
    }

    /** Likes an unliked link and unlikes a liked one, and stores it. */
    public void toggleLike(WebUrl webUrl) {
        webUrl.setLiked(!webUrl.isLiked());
        AppContainer.getInstance().getLocalDb().saveWebUrl(webUrl);
        view.setFavorite(webUrl.isLiked());
        activity.showMessage(16, activity.getString(webUrl.isLiked() ? R.string.added_in_your_favourites : R.string.removed_from_your_favourites));
    }

    /** Shares the link's title and address as text; a link without an address shares its title alone. */
    public void share(WebUrl webUrl) {
        String url = webUrl.getFilepath() != null && !webUrl.getFilepath().startsWith("http")
                ? AppContainer.getInstance().getImageShareManager().getImageUrl2(activity, webUrl.getFilepath()) : webUrl.getFilepath();
        AppContainer.getInstance().getAnalytics().logEvent(activity, "WebUrl->share", "Id=" + webUrl.getUuid());
        AppContainer.getInstance().getImageShareManager().shareContent(activity, new ShareContent(activity.getString(R.string.share_via),
                webUrl.getTitle(), url == null ? webUrl.getTitle() : webUrl.getTitle() + "\n" + url, null, "text/plain", url, SectionType.SECTION_WEB_URL.name()));
    }
}
