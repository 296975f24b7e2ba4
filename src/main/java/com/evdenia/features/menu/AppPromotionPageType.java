package com.evdenia.features.menu;

/**
 * Which app-link list the app links screen shows; getValue travels in its bundle.
 */
public enum AppPromotionPageType {
    ALL("ALL"),
    PROMOTED("PROMOTED"),
    SIMILAR("SIMILAR");

    private final String value;

    AppPromotionPageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
