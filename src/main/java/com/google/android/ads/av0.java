package com.google.android.ads;

/**
 * Style of a native-ad TemplateView, made by its builder a; the code asks for the default style.
 */
public class av0 {

    public static class a {
        /** Builds the style. */
        public av0 a() {
            return new av0();
        }
    }
}
