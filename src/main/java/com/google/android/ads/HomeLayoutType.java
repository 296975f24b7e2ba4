package com.google.android.ads;

/**
 * Home layout types (App.homeLayoutType): each value is the fragment id of the home layout it picks.
 */
public class HomeLayoutType {
    /** Vertical menu list (101), also the default. */
    public static final Long MENU_LIST = 101L;
    /** Menu list with a top button row (135). */
    public static final Long MENU_LIST_WITH_TOP_BTN_ROW = 135L;
    /** Home layout six: button grid over a menu list (136). */
    public static final Long HOME_LAYOUT_SIX = 136L;
}
