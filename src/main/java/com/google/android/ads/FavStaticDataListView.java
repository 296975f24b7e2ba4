package com.google.android.ads;

/**
 * View of the liked static data list (133).
 */
public interface FavStaticDataListView {
    void onFavoritesLoaded(StaticDataListResult page, boolean isLoadMore);
}
