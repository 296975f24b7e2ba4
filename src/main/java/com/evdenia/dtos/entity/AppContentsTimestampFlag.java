package com.evdenia.dtos.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Last change time of one section's items (AppTimestamp field "h").
 */
public class AppContentsTimestampFlag {
    @SerializedName("a")
    private String sectionUuid;

    @SerializedName("b")
    private Long lastUpdatedOn;

    public String getSectionUuid() {
        return sectionUuid;
    }

    public Long getLastUpdatedOn() {
        return lastUpdatedOn;
    }
}
