package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.List;

/**
 * The app's configuration from the backend. Its box metadata (App_, AppCursor) is fixed: entity
 * id 30 and the property ids given there.
 */
@Entity
public class App {
    @Id
    public long id;
    public String uuid;
    public String title;
    public String logo;
    public Long homeLayoutType;
    public Integer itemCount;
    public Long themeType;
    public String bgImageUrl;
    public String tinyUrl;
    public List<String> tags;
    public String appFeatures;
    public String likeEnabledSectionTypes;
    public String quoteUuids;
    public String imgUuids;

    public App() {
    }

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public Long getHomeLayoutType() {
        return homeLayoutType;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public Long getThemeType() {
        return themeType;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getTinyUrl() {
        return tinyUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getLikeEnabledSectionTypes() {
        return likeEnabledSectionTypes;
    }

    public String getQuoteUuids() {
        return quoteUuids;
    }

    /**
     * The background-image section entries ("key;x;y") held in imgUuids, separated by "<>" like
     * quoteUuids; null when none are configured.
     */
    public String[] getBgImageSectionKeys() {
        if (imgUuids == null || imgUuids.trim().isEmpty()) {
            return null;
        }
        return imgUuids.split("<>");
    }
}
