/*
 * Stores one resource of a photo-editor set as an ObjectBox row holding only a uuid and a url,
 * with no link back to its set.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One resource of a photo-editor resource set.
 */
@Entity
public class PERSet {
    @Id
    public long id;
    public String uuid;
    public String url;

    public PERSet() {
    }

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUrl() {
        return url;
    }
}
