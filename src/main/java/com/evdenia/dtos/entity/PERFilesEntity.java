/*
 * Stores one photo-editor file group: its uuid, title, url and a list of file URLs, all persisted
 * by ObjectBox. Unlike Menu, uuid has no unique constraint, so two puts with the same uuid and id
 * 0 create two rows.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import java.util.List;

/**
 * A photo-editor file group (a section of backgrounds or quotes) and its file URLs.
 */
@Entity
public class PERFilesEntity {
    @Id
    public long id;
    public String uuid;
    public String title;
    public String url;
    /**
     * Persisted as a string list; a null list is left out of the stored row.
     */
    public List<String> files;

    public PERFilesEntity() {
    }

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }
}
