package com.evdenia.features.menu;

/**
 * Which app-link list the app links screen shows; getValue travels in its bundle.
 */
public enum AppPromotionPageType {
    ALL,
    PROMOTED,
    SIMILAR;

    public String getValue() {
        return name();
    }
}
