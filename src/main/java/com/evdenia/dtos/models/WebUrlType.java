package com.evdenia.dtos.models;

/**
 * How a web link opens; getValue is the text of WebUrl.webUrlType (compared ignoring case).
 */
public enum WebUrlType {
    EXTERNAL,
    INTERNAL,
    HTML_SOURCE,
    INTERNAL_FULLSCREEN_LANDSCAPE,
    INTERNAL_FULLSCREEN_PORTRAIT;

    public String getValue() {
        return name();
    }
}
