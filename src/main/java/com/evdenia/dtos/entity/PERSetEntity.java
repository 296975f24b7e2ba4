/*
 * Stores a photo-editor resource set's uuid and title in ObjectBox. Because resourceSets is
 * @Transient, it is neither saved nor loaded, so its PERSet rows must be read and written
 * separately.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import java.util.List;

/**
 * A photo-editor resource set; its resources are kept as separate PERSet rows.
 */
@Entity
public class PERSetEntity {
    @Id
    public long id;
    public String uuid;
    public String title;
    /**
     * Not persisted: PERSetEntity_ has no property for it and put never sends it, so it is null
     * after a load.
     */
    @Transient
    public List<PERSet> resourceSets;

    public PERSetEntity() {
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

    public List<PERSet> getResourceSets() {
        return resourceSets;
    }
}
