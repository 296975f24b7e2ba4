package com.google.android.ads;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Story;
import com.evdenia.services.flow.SectionType;

import java.util.List;

/**
 * Presenter of one story: loads it with its content from its section, and shares it.
 */
public class StoriesDetailPresenter extends BaseController {
    private final StoriesDetailView view;
    private Story story;

    public StoriesDetailPresenter(BaseActivity activity, StoriesDetailView view, Story story) {
        super(activity);
        this.view = view;
        this.story = story;
    }

    /**
     * Loads the section's stories, from the backend when fewer than the section's item count are
     * cached, and hands on the story this presenter shows (by uuid), or the first one when it
     * shows none yet.
     */
    public void loadStory(Long itemCount, String sectionUuid) {
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().getStoriesBySection(sectionUuid), list -> {
            if (list != null && !list.isEmpty() && (itemCount == null || list.size() >= itemCount)) {
                show(list);
            } else {
                ContentRepository.getInstance().fetchStories(activity, sectionUuid, null, (fetched, error) -> show(fetched));
            }
        });
    }

    private void show(List<Story> list) {
        if (list == null || list.isEmpty()) {
            activity.hideProgress();
            return;
        }
        Story found = list.get(0);
        for (Story s : list) {
            if (story != null && s.getUuid() != null && s.getUuid().equals(story.getUuid())) {
                found = s;
            }
        }
        story = found;
        view.onStoryLoaded(found);
    }

    /** Shares the story's title and its text without tags. */
    public void shareStory(Story story) {
        String text = story.getTitle() + "\n" + HtmlUtils.fromHtml(story.getContent()).toString().trim();
        AppContainer.getInstance().getImageShareManager().shareContent(activity, new ShareContent(activity.getString(R.string.share_via),
                story.getTitle(), text, null, "text/plain", null, SectionType.SECTION_STORY.name()));
    }
}
