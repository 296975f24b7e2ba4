package com.google.android.ads;

/**
 * Home layout types (App.homeLayoutType): each value is the fragment id of the home layout it picks.
 */
public class vl {
    /** Vertical menu list (101), also the default. */
    public static final Long a = 101L;
    /** Menu list with a top button row (135). */
    public static final Long b = 135L;
    /** Home layout six: button grid over a menu list (136). */
    public static final Long c = 136L;
}
