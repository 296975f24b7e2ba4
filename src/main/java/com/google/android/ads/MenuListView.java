package com.google.android.ads;

import com.evdenia.dtos.entity.Menu;

import java.util.List;

/**
 * View of the home layouts that list the app's menus (101, 135, 136).
 */
public interface MenuListView {
    /**
     * menus is null or empty when nothing was found; noRecordsFound is false when the load failed.
     */
    void onMenusLoaded(List<Menu> menus, boolean noRecordsFound);
}
