package com.google.android.ads;

import android.view.View;

import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;

import java.util.List;

/**
 * Loads a media section's files (through ContentRepository: cache first, then the backend),
 * searches them, loads the liked ones and opens a tapped file through Router.
 */
public class SectionPresenter {

    private final BaseActivity activity;
    private final MediaView view;
    private final boolean favSection;

    public SectionPresenter(BaseActivity activity, MediaView view) {
        this(activity, view, false);
    }

    public SectionPresenter(BaseActivity activity, MediaView view, boolean favSection) {
        this.activity = activity;
        this.view = view;
        this.favSection = favSection;
    }

    /** Cached files, or the backend's when the section is due for a refresh or not cached. */
    public void loadMedia(String sectionUuid) {
        ContentRepository.getInstance().fetchMediaFiles(activity, sectionUuid, null,
                (list, error) -> view.showMedia(list, error == null));
    }

    public void searchMedia(String sectionUuid, String query) {
        AsyncLoader.getInstance().execute(
                () -> AppContainer.getInstance().getLocalDb().searchMediaFilesInSection(sectionUuid, query),
                list -> view.showMedia(list, true));
    }

    public void loadFavorites() {
        AsyncLoader.getInstance().execute(
                () -> AppContainer.getInstance().getLocalDb().getLikedMediaFiles(),
                list -> view.showMedia(list, true));
    }

    public void onMediaClick(View itemView, Section section, MediaFile file) {
        AppContainer.getInstance().getImageShareManager().disableClickTemporarily(itemView, 5);
        Router.getInstance().openMediaFile(activity, file, section, favSection, null);
    }
}
