/*
 * Holds one static-data item that ObjectBox stores and that Android components can pass as a
 * Parcelable. The long objectId is the store's key, separate from the unique string id. The Parcel
 * constructor reads the six fields in the same order writeToParcel writes them.
 */
package com.evdenia.dtos.entity;

import android.os.Parcel;
import android.os.Parcelable;
import io.objectbox.annotation.ConflictStrategy;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Unique;

/**
 * An item of a static-data section; id is the backend's key. Items in the store are the
 * user's favourites; propertyMap holds the item's properties as JSON text.
 */
@Entity
public class StaticData implements Parcelable {
    /**
     * StaticDataCursor.put fills this in with the id the store assigns.
     */
    @Id
    public long objectId;
    /**
     * Saving an item whose id is already stored replaces that row, so the same item is kept once.
     */
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    public String id;
    public String sectionUuid;
    public String title;
    public String description;
    public String propertyMap;

    public StaticData() {
    }

    public long getObjectId() {
        return objectId;
    }

    public String getId() {
        return id;
    }

    public String getSectionUuid() {
        return sectionUuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPropertyMap() {
        return propertyMap;
    }

    /**
     * Reads in writeToParcel order: objectId first as a raw long, then the five strings, each of
     * which may be null.
     */
    protected StaticData(Parcel in) {
        objectId = in.readLong();
        id = in.readString();
        sectionUuid = in.readString();
        title = in.readString();
        description = in.readString();
        propertyMap = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(objectId);
        dest.writeString(id);
        dest.writeString(sectionUuid);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(propertyMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StaticData> CREATOR = new Creator<StaticData>() {
        @Override
        public StaticData createFromParcel(Parcel in) {
            return new StaticData(in);
        }

        @Override
        public StaticData[] newArray(int size) {
            return new StaticData[size];
        }
    };
}
