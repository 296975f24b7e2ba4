package com.google.android.ads;

import com.evdenia.dopewallpapers.R;

/**
 * Themes of the app's screens.
 */
public class ThemeUtils {
    private static final int[] THEMES = {R.style.LandingTheme_Blue, R.style.LandingTheme_Teal, R.style.LandingTheme_Purple};

    /**
     * Theme of the landing screen for App.themeType (1, 2, 3); a null or unknown type gets the first.
     */
    public static int getLandingTheme(Long themeType) {
        if (themeType == null || themeType < 1 || themeType > THEMES.length) {
            return THEMES[0];
        }
        return THEMES[themeType.intValue() - 1];
    }
}
