package com.google.android.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ApiService.getAppTimestamps: the app id and, when known, the time of the last sync.
 */
public class AppTimestampRequest {
    @SerializedName("a")
    private final String appId;

    @SerializedName("b")
    private final Long lastUpdatedOn;

    public AppTimestampRequest(String appId, Long lastUpdatedOn) {
        this.appId = appId;
        this.lastUpdatedOn = lastUpdatedOn;
    }
}
