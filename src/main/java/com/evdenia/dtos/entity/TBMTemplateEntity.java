/*
 * Stores a template body and its creation time as Strings. Either may be null, in which case it is
 * left out of the record.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A message template whose body holds parameter keys to fill in.
 */
@Entity
public class TBMTemplateEntity {
    /**
     * This is 0 until the first put assigns the key.
     */
    @Id
    public long id;
    public String createdOn;
    public String body;

    public TBMTemplateEntity() {
    }

    public long getId() {
        return id;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
