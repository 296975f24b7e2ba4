package com.google.android.ads;

import android.graphics.Typeface;

/**
 * The query string of a downloadable-font request for one font family (AppFlowModule.loadFont).
 */
public class FontQuery {

    private final String family;

    public FontQuery(String family) {
        this.family = family;
    }

    public String getQuery() {
        return "name=" + family;
    }

    public interface FontQueryCallback {
        /** fetched is false when the provider failed and a bundled copy (or null) is handed on. */
        void onResult(boolean fetched, Typeface typeface);
    }
}
