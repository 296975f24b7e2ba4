package com.google.android.ads;

import com.evdenia.dtos.entity.HtmlTemplatePage;

import java.util.List;

/**
 * View of an HTML page list (115, liked 130): gets the pages, and whether the load went through.
 */
public interface HtmlPageListView {
    void showPages(List<HtmlTemplatePage> pages, boolean success);
}
