/*
 * Gson fills these fields from the one-letter keys of the server's settings object, and the
 * getters only read them back.
 */
package com.evdenia.dtos.models;

import com.google.gson.annotations.SerializedName;

/**
 * App settings the server sends with the timestamps (AppTimestamp field "j"); NetworkModule stores
 * each one in prefs.
 */
public class AppConfProperty {
    /**
     * Each key must match the server's JSON exactly; renaming the Java field is harmless, but
     * changing a key breaks the mapping.
     */
    @SerializedName("a")
    private String primiumAppPkg;

    @SerializedName("b")
    private boolean enableInterstitialAds;

    /**
     * A key absent from the JSON leaves its field at the Java default, so this reads 0, the flags
     * false and the package name null.
     */
    @SerializedName("c")
    private int popupThresold;

    @SerializedName("d")
    private boolean enableBlogLink;

    @SerializedName("e")
    private boolean enableBuyGiftLink;

    @SerializedName("f")
    private boolean enablePlayGameLink;

    @SerializedName("g")
    private boolean enableBuyMeCoffeeLink;

    /** Milliseconds between two checks of the backend domain. */
    @SerializedName("h")
    private long basePathCheckFrequency;

    public String getPrimiumAppPkg() {
        return primiumAppPkg;
    }

    public boolean isEnableInterstitialAds() {
        return enableInterstitialAds;
    }

    public int getPopupThresold() {
        return popupThresold;
    }

    public boolean isEnableBlogLink() {
        return enableBlogLink;
    }

    public boolean isEnableBuyGiftLink() {
        return enableBuyGiftLink;
    }

    public boolean isEnablePlayGameLink() {
        return enablePlayGameLink;
    }

    public boolean isEnableBuyMeCoffeeLink() {
        return enableBuyMeCoffeeLink;
    }

    public long getBasePathCheckFrequency() {
        return basePathCheckFrequency;
    }
}
