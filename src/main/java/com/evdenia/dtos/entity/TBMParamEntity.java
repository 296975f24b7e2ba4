/*
 * Stores one parameter set as three plain Strings: its creation time, its keys and a key-to-value
 * map. Any of them may be null, in which case it is left out of the stored record.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A named set of template parameters; its pairs are TBMParamPairEntity rows.
 */
@Entity
public class TBMParamEntity {
    /**
     * This is 0 until the set is put. Only after that does the set have a key that a pair could
     * record in paramEntityId.
     */
    @Id
    public long id;
    public String createdOn;
    public String keysStr;
    public String keyValueMapStr;

    public TBMParamEntity() {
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

    public String getKeysStr() {
        return keysStr;
    }

    public void setKeysStr(String keysStr) {
        this.keysStr = keysStr;
    }

    public String getKeyValueMapStr() {
        return keyValueMapStr;
    }

    public void setKeyValueMapStr(String keyValueMapStr) {
        this.keyValueMapStr = keyValueMapStr;
    }
}
