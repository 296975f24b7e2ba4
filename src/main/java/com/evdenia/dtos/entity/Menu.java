/*
 * Holds one menu both as an ObjectBox row and as a Parcelable. The Parcel constructor reads the
 * fields in the order writeToParcel writes them, and CREATOR rebuilds menus through it. compareTo
 * sorts menus by displayOrder. A put with an already stored uuid replaces that row.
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
 * A menu of the app, as the backend sends it and the store keeps it.
 */
@Entity
public class Menu implements Parcelable, Comparable<Menu> {
    @Id
    public long id;
    /**
     * REPLACE makes a put with an existing uuid overwrite the stored menu instead of failing.
     */
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    public String uuid;
    public String title;
    public String logo;
    public String bgImageUrl;
    public List<String> tags;
    /**
     * Boxed so a missing count stays null across both storage and parcels.
     */
    public Integer itemCount;
    public Long displayOrder;

    public Menu() {
    }

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    /**
     * Natural order is ascending displayOrder; a missing order counts as 0.
     */
    @Override
    public int compareTo(Menu other) {
        // Example: orders 5 and null compare 5 with 0, so the menu without an order comes first;
        // equal orders return 0 and keep no further tiebreak.
        return Long.compare(displayOrder == null ? 0 : displayOrder, other.displayOrder == null ? 0 : other.displayOrder);
    }

    protected Menu(Parcel in) {
        id = in.readLong();
        uuid = in.readString();
        title = in.readString();
        logo = in.readString();
        bgImageUrl = in.readString();
        tags = in.createStringArrayList();
        // readValue restores the boxed Integer, or null if null was written.
        itemCount = (Integer) in.readValue(Integer.class.getClassLoader());
        displayOrder = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor; adding a field means adding it at the
        // same position in both.
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(title);
        dest.writeString(logo);
        dest.writeString(bgImageUrl);
        dest.writeStringList(tags);
        dest.writeValue(itemCount);
        dest.writeValue(displayOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel in) {
            return new Menu(in);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };
}
