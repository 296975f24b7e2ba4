/*
 * Holds one web link of a section. ObjectBox stores it, and Android can pass it between components
 * as a Parcelable. The Parcel constructor must read the fields in the same order writeToParcel
 * writes them, and CREATOR is how the framework reaches that constructor. Sorting a collection of
 * links goes through compareTo on displayOrder.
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
 * A web link of a section; webUrlType is a WebUrlType value.
 */
@Entity
public class WebUrl implements Parcelable, Comparable<WebUrl> {
    /**
     * This is 0 until the first put; the assigned key is then written back into this field.
     */
    @Id
    public long id;
    /**
     * Because of REPLACE, putting a link whose uuid is already stored overwrites that record
     * rather than failing.
     */
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    public String uuid;
    public String sectionUuid;
    public String title;
    public String url;
    /**
     * Kept as the String form, so any text is stored whether or not it matches a WebUrlType value.
     */
    public String webUrlType;
    public String filepath;
    public String detail;
    /**
     * Kept boxed so that a missing order can be stored as absent.
     */
    public Long displayOrder;
    public boolean liked;

    public WebUrl() {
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

    public String getUrl() {
        return url;
    }

    public String getWebUrlType() {
        return webUrlType;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getDetail() {
        return detail;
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
    public int compareTo(WebUrl other) {
        // Example: orders 3 and null compare as 3 against 0, so the null link sorts first. Null
        // ties with 0, and negative orders come before both.
        return Long.compare(displayOrder == null ? 0 : displayOrder, other.displayOrder == null ? 0 : other.displayOrder);
    }

    protected WebUrl(Parcel in) {
        id = in.readLong();
        uuid = in.readString();
        sectionUuid = in.readString();
        title = in.readString();
        url = in.readString();
        webUrlType = in.readString();
        filepath = in.readString();
        detail = in.readString();
        // readValue pairs with writeValue and restores null as well as a number; a plain readLong
        // would not match the bytes written.
        displayOrder = (Long) in.readValue(Long.class.getClassLoader());
        liked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These ten writes set the layout the Parcel constructor depends on. Adding or reordering
        // a field here without the same change there shifts every later field.
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(sectionUuid);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(webUrlType);
        dest.writeString(filepath);
        dest.writeString(detail);
        dest.writeValue(displayOrder);
        dest.writeByte((byte) (liked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebUrl> CREATOR = new Creator<WebUrl>() {
        @Override
        public WebUrl createFromParcel(Parcel in) {
            return new WebUrl(in);
        }

        @Override
        public WebUrl[] newArray(int size) {
            return new WebUrl[size];
        }
    };
}
