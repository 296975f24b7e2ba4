/*
 * Holds one name and value, plus paramEntityId, which is a plain long and not an ObjectBox
 * relation. The link to a set therefore exists only as a copied id number.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One key and value of a template parameter set.
 */
@Entity
public class TBMParamPairEntity {
    @Id
    public long id;
    /**
     * A primitive field, so it is always stored, as 0 when it was never set.
     */
    public long paramEntityId;
    public String paramName;
    public String paramValue;

    public TBMParamPairEntity() {
    }

    public long getId() {
        return id;
    }

    public long getParamEntityId() {
        return paramEntityId;
    }

    public void setParamEntityId(long paramEntityId) {
        this.paramEntityId = paramEntityId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
