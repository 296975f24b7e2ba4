package com.google.android.ads;

import com.evdenia.dtos.entity.StaticData;

/**
 * View of one static data record (132).
 */
public interface StaticDataDetailView {
    void updateFavIcon(boolean isFav);

    void onStaticDataLoaded(StaticData staticData);
}
