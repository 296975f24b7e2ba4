/*
 * Holds one quote row that ObjectBox stores and that Android components can pass to each other as
 * a Parcelable. Quotes sort by displayOrder through compareTo. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them.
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
 * A quote of a quotes section.
 */
@Entity
public class Quote implements Parcelable, Comparable<Quote> {
    @Id
    public long id;
    /**
     * Saving a Quote whose uuid is already stored replaces that row instead of failing.
     */
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    public String uuid;
    public String sectionUuid;
    public String content;
    public Long displayOrder;
    public boolean liked;

    public Quote() {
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
    public int compareTo(Quote other) {
        // Long.compare avoids subtraction overflow. For example, null against 3 compares 0 with 3
        // and returns a negative value, so an unordered quote sorts ahead of positive orders.
        // other must be non-null.
        return Long.compare(displayOrder == null ? 0 : displayOrder, other.displayOrder == null ? 0 : other.displayOrder);
    }

    protected Quote(Parcel in) {
        id = in.readLong();
        uuid = in.readString();
        sectionUuid = in.readString();
        content = in.readString();
        // readValue pairs with writeValue, so a null displayOrder stays null instead of becoming
        // 0.
        displayOrder = (Long) in.readValue(Long.class.getClassLoader());
        // liked travels as one byte, 1 or 0.
        liked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(sectionUuid);
        dest.writeString(content);
        dest.writeValue(displayOrder);
        dest.writeByte((byte) (liked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Quote> CREATOR = new Creator<Quote>() {
        @Override
        public Quote createFromParcel(Parcel in) {
            return new Quote(in);
        }

        @Override
        public Quote[] newArray(int size) {
            return new Quote[size];
        }
    };
}
