/*
 * Holds one section of a menu, linked to that menu by menuUuid. ObjectBox stores it, and Android
 * components can pass it as a Parcelable. Sections sort by displayOrder. The Parcel constructor
 * must read the fields, tags included, in the same order writeToParcel writes them.
 */
package com.evdenia.dtos.entity;

import android.os.Parcel;
import android.os.Parcelable;
import io.objectbox.annotation.ConflictStrategy;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Unique;
import java.util.List;

/**
 * A section of a menu; sectionType is a SectionType id and detail holds JSON settings.
 */
@Entity
public class Section implements Parcelable, Comparable<Section> {
    @Id
    public long id;
    /**
     * A second save with the same uuid replaces the existing row instead of raising a uniqueness
     * error.
     */
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    public String uuid;
    public String menuUuid;
    public String title;
    public String logo;
    public String bgImageUrl;
    public String detail;
    /**
     * SectionCursor writes this as a string-list property. It may be null, in which case it is
     * left out of the record.
     */
    public List<String> tags;
    public Long sectionType;
    public Long itemCount;
    public Long displayOrder;

    public Section() {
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

    public String getLogo() {
        return logo;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getTags() {
        return tags;
    }

    public Long getSectionType() {
        return sectionType;
    }

    public Long getItemCount() {
        return itemCount;
    }

    /**
     * Natural order is ascending displayOrder; a missing order counts as 0.
     */
    @Override
    public int compareTo(Section other) {
        // Same rule as Quote. For example, null against 2 compares 0 with 2 and returns a negative
        // value. other must not be null.
        return Long.compare(displayOrder == null ? 0 : displayOrder, other.displayOrder == null ? 0 : other.displayOrder);
    }

    /**
     * Reads in exactly the writeToParcel order. A field added there must be read here at the same
     * position.
     */
    protected Section(Parcel in) {
        id = in.readLong();
        uuid = in.readString();
        menuUuid = in.readString();
        title = in.readString();
        logo = in.readString();
        bgImageUrl = in.readString();
        detail = in.readString();
        // createStringArrayList pairs with writeStringList and returns null when null was written.
        tags = in.createStringArrayList();
        // Each boxed Long is read with readValue, so a null written by writeValue stays null.
        sectionType = (Long) in.readValue(Long.class.getClassLoader());
        itemCount = (Long) in.readValue(Long.class.getClassLoader());
        displayOrder = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(menuUuid);
        dest.writeString(title);
        dest.writeString(logo);
        dest.writeString(bgImageUrl);
        dest.writeString(detail);
        dest.writeStringList(tags);
        dest.writeValue(sectionType);
        dest.writeValue(itemCount);
        dest.writeValue(displayOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
