package com.evdenia.dtos.models;

import com.google.gson.annotations.SerializedName;

/**
 * The apps config file: the host name part of the backend domain.
 */
public class TzAppConfigDto {
    @SerializedName("basepath")
    private String basepath;

    public String getBasepath() {
        return basepath;
    }
}
