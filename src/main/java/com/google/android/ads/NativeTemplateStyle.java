package com.google.android.ads;

/**
 * Style of a native-ad TemplateView, made by its Builder; the code asks for the default style.
 */
public class NativeTemplateStyle {

    public static class Builder {
        /** Builds the style. */
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
