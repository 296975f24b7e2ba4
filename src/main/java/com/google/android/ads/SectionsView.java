package com.google.android.ads;

import com.evdenia.dtos.entity.Section;

import java.util.List;

/**
 * View of a menu's sections screen (105).
 */
public interface SectionsView {
    /**
     * sections is null or empty when nothing was found; noRecordsFound is false when the load failed.
     */
    void setSections(List<Section> sections, boolean noRecordsFound);
}
