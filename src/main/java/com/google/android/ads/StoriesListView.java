package com.google.android.ads;

import com.evdenia.dtos.entity.Story;

import java.util.List;

/**
 * View of a story list (107, liked 128): gets the stories, and whether the load went through.
 */
public interface StoriesListView {
    void showStories(List<Story> stories, boolean status);
}
