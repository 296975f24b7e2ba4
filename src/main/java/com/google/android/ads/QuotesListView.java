package com.google.android.ads;

import com.evdenia.dtos.entity.Quote;

import java.util.List;

/**
 * View of a quote list (108, liked 127).
 */
public interface QuotesListView {
    /** The quotes to show, and whether the load went through. */
    void showQuotes(List<Quote> quotes, boolean status);

    /** The row at the position changed. */
    void onQuoteChanged(boolean changed, int position);
}
