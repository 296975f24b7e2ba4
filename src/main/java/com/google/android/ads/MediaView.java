package com.google.android.ads;

import com.evdenia.dtos.entity.MediaFile;

import java.util.List;

/**
 * A screen that lists media files. noRecords tells an empty answer apart from a failed load.
 */
public interface MediaView {
    void showMedia(List<MediaFile> media, boolean noRecords);
}
