package com.google.android.ads;

import com.evdenia.dtos.entity.WebUrl;

/**
 * View of one web link (internal page 120, HTML source 121, full-screen browsers).
 */
public interface WebUrlDetailView {
    /** The link to show, loaded by the presenter. */
    void showWebUrl(WebUrl webUrl);

    /** The link's liked state changed. */
    void setFavorite(boolean liked);
}
