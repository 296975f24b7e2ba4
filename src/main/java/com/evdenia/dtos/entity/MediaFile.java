/*
 * Holds one media file's metadata, both as an ObjectBox row and as a Parcelable passed between
 * Android components. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds objects through that constructor. compareTo sorts files by
 * displayOrder. A second put with an already stored uuid replaces the stored row instead of adding
 * a duplicate.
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
 * A media file (image, sound, video, PDF) of a section.
 */
@Entity
public class MediaFile implements Parcelable, Comparable<MediaFile> {
    @Id
    public long id;
    /**
     * With REPLACE, a put whose uuid already exists overwrites that row rather than throwing a
     * unique violation.
     */
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    public String uuid;
    public String sectionUuid;
    public String title;
    public String url;
    public String thumbUrl;
    public String source;
    /**
     * Boxed so an unknown size stays null; writeValue and readValue carry that null through a
     * parcel.
     */
    public Long fileSize;
    public List<String> slideImages;
    public Long displayOrder;
    public boolean liked;

    public MediaFile() {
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

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getSource() {
        return source;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public List<String> getSlideImages() {
        return slideImages;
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
    public int compareTo(MediaFile other) {
        // Example: displayOrder 3 against null compares 3 with 0 and returns a positive value, so
        // the null one sorts first; Long.compare avoids subtraction overflow.
        return Long.compare(displayOrder == null ? 0 : displayOrder, other.displayOrder == null ? 0 : other.displayOrder);
    }

    protected MediaFile(Parcel in) {
        id = in.readLong();
        uuid = in.readString();
        sectionUuid = in.readString();
        title = in.readString();
        url = in.readString();
        thumbUrl = in.readString();
        source = in.readString();
        // readValue returns null when writeValue was given null, which readLong could not express.
        fileSize = (Long) in.readValue(Long.class.getClassLoader());
        slideImages = in.createStringArrayList();
        displayOrder = (Long) in.readValue(Long.class.getClassLoader());
        // Nonzero byte means true, mirroring the 1/0 byte written at the end of writeToParcel.
        liked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly; moving one write shifts every
        // later read onto the wrong field.
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(sectionUuid);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(thumbUrl);
        dest.writeString(source);
        dest.writeValue(fileSize);
        dest.writeStringList(slideImages);
        dest.writeValue(displayOrder);
        dest.writeByte((byte) (liked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
