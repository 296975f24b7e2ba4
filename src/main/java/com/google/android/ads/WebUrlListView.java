package com.google.android.ads;

import com.evdenia.dtos.entity.WebUrl;

import java.util.List;

/**
 * View of a web link list (119, liked 129): gets the links, and whether the load went through.
 */
public interface WebUrlListView {
    void showWebUrls(List<WebUrl> webUrls, boolean status);
}
