/*
 * Holds one story, which ObjectBox stores and Android can pass between components as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, and the
 * framework uses CREATOR to reach that constructor. Sorting a collection of stories goes through
 * compareTo on displayOrder.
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
 * A story of a stories section.
 */
@Entity
public class Story implements Parcelable, Comparable<Story> {
    /**
     * This is 0 until the first put; the cursor then writes the assigned key back into this field.
     */
    @Id
    public long id;
    /**
     * Because of REPLACE, putting a Story whose uuid is already stored overwrites that record
     * instead of failing.
     */
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    public String uuid;
    public String sectionUuid;
    public String title;
    public String logo;
    public String content;
    /**
     * Kept boxed so that an unknown order is stored as absent rather than as 0.
     */
    public Long displayOrder;
    public boolean liked;

    public Story() {
    }

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSectionUuid() {
        return sectionUuid;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Natural order is ascending displayOrder; a missing order counts as 0.
     */
    @Override
    public int compareTo(Story other) {
        // Example: orders 5 and null compare as 5 against 0, so the null story sorts first. A null
        // order ties with 0, and a negative order sorts before both.
        return Long.compare(displayOrder == null ? 0 : displayOrder, other.displayOrder == null ? 0 : other.displayOrder);
    }

    protected Story(Parcel in) {
        id = in.readLong();
        uuid = in.readString();
        sectionUuid = in.readString();
        title = in.readString();
        logo = in.readString();
        content = in.readString();
        // writeValue and readValue carry a type tag, which lets a null displayOrder survive the
        // round trip; writeLong could not do that.
        displayOrder = (Long) in.readValue(Long.class.getClassLoader());
        liked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same position in the Parcel constructor;
        // otherwise every later field is read shifted.
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(sectionUuid);
        dest.writeString(title);
        dest.writeString(logo);
        dest.writeString(content);
        dest.writeValue(displayOrder);
        dest.writeByte((byte) (liked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Story> CREATOR = new Creator<Story>() {
        @Override
        public Story createFromParcel(Parcel in) {
            return new Story(in);
        }

        @Override
        public Story[] newArray(int size) {
            return new Story[size];
        }
    };
}
