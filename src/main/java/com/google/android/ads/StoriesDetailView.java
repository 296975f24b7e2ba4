package com.google.android.ads;

import com.evdenia.dtos.entity.Story;

/**
 * View of one story (106).
 */
public interface StoriesDetailView {
    void onStoryLoaded(Story story);
}
