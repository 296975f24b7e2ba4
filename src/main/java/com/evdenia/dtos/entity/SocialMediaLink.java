/*
 * Stores one social-media link as an ObjectBox record with a title, a logo and a url.
 * SocialMediaLinkCursor writes each of the three strings only when it is non-null.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A social-media link of the app.
 */
@Entity
public class SocialMediaLink {
    @Id
    public long id;
    public String title;
    public String logo;
    public String url;

    public SocialMediaLink() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
