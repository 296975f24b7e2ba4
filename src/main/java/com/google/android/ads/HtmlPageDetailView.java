package com.google.android.ads;

import com.evdenia.dtos.entity.HtmlTemplatePage;

/**
 * View of one HTML page (116).
 */
public interface HtmlPageDetailView {
    void setFavorite(boolean isFavorite);

    void showPage(HtmlTemplatePage htmlPage);
}
