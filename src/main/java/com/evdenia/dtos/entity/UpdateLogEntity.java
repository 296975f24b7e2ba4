/*
 * Records, for each key, whether a refresh is wanted and the time of the last update.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Last update time and refresh flag for one key ("app", "menu", "section", "section_<uuid>").
 */
@Entity
public class UpdateLogEntity {
    @Id
    public long id;
    public String updateKey;
    public boolean updateFlag;
    /**
     * A primitive field, so 0 is stored when it was never set.
     */
    public long updateTime;

    public UpdateLogEntity() {
    }

    public long getId() {
        return id;
    }

    public void setUpdateKey(String updateKey) {
        this.updateKey = updateKey;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
