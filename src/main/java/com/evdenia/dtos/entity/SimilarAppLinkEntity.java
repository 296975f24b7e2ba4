/*
 * Stores one similar-app entry as an ObjectBox record: the AppLink fields plus a database id.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * An app of the similar-apps list.
 */
@Entity
public class SimilarAppLinkEntity extends AppLink {
    @Id
    public long id;

    public SimilarAppLinkEntity() {
    }

    public long getId() {
        return id;
    }
}
