/*
 * Stores one promoted-app entry as an ObjectBox record, adding a database id to the fields
 * inherited from AppLink.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * An app of the promoted-apps list.
 */
@Entity
public class PromotedAppLinkEntity extends AppLink {
    @Id
    public long id;

    public PromotedAppLinkEntity() {
    }

    public long getId() {
        return id;
    }
}
