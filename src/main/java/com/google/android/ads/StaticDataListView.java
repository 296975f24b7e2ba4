package com.google.android.ads;

/**
 * View of the static data list (131): gets a page of records; the flag tells a search's page.
 */
public interface StaticDataListView {
    void onStaticDataLoaded(StaticDataListResult result, boolean isSearch);
}
