/*
 * Holds one contact card as an ObjectBox entity, written by ContactCursor under the ids in
 * Contact_. It is also a Parcelable that can be written to and rebuilt from a Parcel; the Parcel
 * constructor and writeToParcel must list the fields in the same order. compareTo sorts cards by
 * displayOrder, and toString flattens a card into lines of text.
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
 * A contact card of a contacts section.
 */
@Entity
public class Contact implements Parcelable, Comparable<Contact> {
    @Id
    public long id;
    /**
     * A put whose uuid already exists replaces the stored contact holding that uuid instead of
     * raising a conflict. The index speeds up queries on uuid.
     */
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    public String uuid;
    public String sectionUuid;
    public String title;
    public String address;
    public String email;
    public String phoneNumber;
    public String phoneNumberAction;
    public String website;
    public Long displayOrder;
    public boolean liked;

    public Contact() {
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

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneNumberAction() {
        return phoneNumberAction;
    }

    public String getWebsite() {
        return website;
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
    public int compareTo(Contact other) {
        // For example, displayOrder null against 3 compares 0 with 3 and sorts first, while null
        // against -2 sorts after, since null counts as 0.
        return Long.compare(displayOrder == null ? 0 : displayOrder, other.displayOrder == null ? 0 : other.displayOrder);
    }

    protected Contact(Parcel in) {
        id = in.readLong();
        uuid = in.readString();
        sectionUuid = in.readString();
        title = in.readString();
        address = in.readString();
        email = in.readString();
        phoneNumber = in.readString();
        phoneNumberAction = in.readString();
        website = in.readString();
        // readValue pairs with writeValue in writeToParcel, so a null displayOrder stays null.
        // Every read must stay in the same order as the writes.
        displayOrder = (Long) in.readValue(Long.class.getClassLoader());
        liked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(sectionUuid);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(phoneNumberAction);
        dest.writeString(website);
        dest.writeValue(displayOrder);
        // liked goes out as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte((byte) (liked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /**
     * The contact as plain text, used as the body of an e-mail.
     */
    @Override
    public String toString() {
        // A null title starts the text empty, and each non-empty field then adds its own line. For
        // example, title Shop with phone 123 and nothing else gives Shop, a line break, then 123.
        StringBuilder sb = new StringBuilder(title == null ? "" : title);
        for (String line : new String[]{address, phoneNumber, email, website}) {
            if (line != null && !line.isEmpty()) {
                sb.append("\n").append(line);
            }
        }
        return sb.toString();
    }
}
