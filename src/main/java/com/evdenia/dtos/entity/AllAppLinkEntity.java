package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * An app of the full app-links list.
 */
@Entity
public class AllAppLinkEntity extends AppLink {
    @Id
    public long id;

    public AllAppLinkEntity() {
    }

    public long getId() {
        return id;
    }
}
