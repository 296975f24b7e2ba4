package com.google.android.ads;

import android.text.Html;

/**
 * Turns the HTML that section items carry (titles, details, quotes) into styled text.
 */
public class HtmlUtils {

    /** A null text gives an empty one. */
    @SuppressWarnings("deprecation")
    public static CharSequence fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }
}
