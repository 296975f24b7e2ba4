/*
 * Carries the media details between activities as a Parcelable: writeToParcel writes the six
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. Android
 * rebuilds the object through CREATOR.
 */
package com.google.android.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What Router hands to the media players under "PAYLOAD": the media's title, size, url, thumbnail
 * and the local file (an absolute path, or a content URI for the video player), plus the sound
 * player's slide images.
 */
public class MediaPayload implements Parcelable {

    private String title;
    private Long fileSize;
    private String url;
    private String thumbUrl;
    private String filePath;
    private List<String> slideImages;

    public MediaPayload() {
    }

    protected MediaPayload(Parcel in) {
        title = in.readString();
        // writeValue tags the value's type, so a null size comes back as null rather than as a
        // number.
        fileSize = (Long) in.readValue(Long.class.getClassLoader());
        url = in.readString();
        thumbUrl = in.readString();
        filePath = in.readString();
        // Any new field must be read here and written in writeToParcel at the same position, or
        // every later field is read from the wrong bytes.
        slideImages = in.createStringArrayList();
    }

    public static final Creator<MediaPayload> CREATOR = new Creator<MediaPayload>() {
        @Override
        public MediaPayload createFromParcel(Parcel in) {
            return new MediaPayload(in);
        }

        @Override
        public MediaPayload[] newArray(int size) {
            return new MediaPayload[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeValue(fileSize);
        dest.writeString(url);
        dest.writeString(thumbUrl);
        dest.writeString(filePath);
        dest.writeStringList(slideImages);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public List<String> getSlideImages() {
        return slideImages;
    }

    public void setSlideImages(List<String> slideImages) {
        // Stores a copy, so later changes to the caller's list do not alter the payload; a null
        // list stays null.
        this.slideImages = slideImages != null ? new ArrayList<>(slideImages) : null;
    }
}
