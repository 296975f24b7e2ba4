package com.evdenia.dtos.models;

/**
 * How a web link opens; getValue is the text of WebUrl.webUrlType (compared ignoring case).
 */
public enum WebUrlType {
    EXTERNAL("EXTERNAL"),
    INTERNAL("INTERNAL"),
    HTML_SOURCE("HTML_SOURCE"),
    INTERNAL_FULLSCREEN_LANDSCAPE("INTERNAL_FULLSCREEN_LANDSCAPE"),
    INTERNAL_FULLSCREEN_PORTRAIT("INTERNAL_FULLSCREEN_PORTRAIT");

    private final String value;

    WebUrlType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
