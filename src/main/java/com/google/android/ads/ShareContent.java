/*
 * Holds the eight values of one share request and flattens them into a Parcel so the request can
 * travel between Android components. writeToParcel writes the seven strings and then contentType,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. After
 * construction only the text can change, through setText.
 */
package com.google.android.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the share screen shows and hands to other apps: a text, a file URI or a web URL, with the
 * section it came from. Carried to ShareContentActivity as the "PAYLOAD" extra.
 */
public class ShareContent implements Parcelable {
    private String title;
    private String subject;
    private String text;
    private String fileUri;
    private String mimeType;
    private String webUrl;
    private String sectionType;
    // 1 = audio
    private int contentType;

    public ShareContent() {
    }

    /**
     * Fills contentType with 0, as in the text shares that the detail presenters build.
     */
    public ShareContent(String title, String subject, String text, String fileUri, String mimeType, String webUrl, String sectionType) {
        this(title, subject, text, fileUri, mimeType, webUrl, sectionType, 0);
    }

    public ShareContent(String title, String subject, String text, String fileUri, String mimeType, String webUrl, String sectionType, int contentType) {
        this.title = title;
        this.subject = subject;
        this.text = text;
        this.fileUri = fileUri;
        this.mimeType = mimeType;
        this.webUrl = webUrl;
        this.sectionType = sectionType;
        this.contentType = contentType;
    }

    protected ShareContent(Parcel in) {
        // Java evaluates these arguments left to right, so the reads follow the write order
        // exactly; swapping any two on either side would shift values into the wrong fields.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
    }

    /**
     * Android looks up this public static field by name when it rebuilds a ShareContent from a
     * Parcel.
     */
    public static final Creator<ShareContent> CREATOR = new Creator<ShareContent>() {
        @Override
        public ShareContent createFromParcel(Parcel in) {
            return new ShareContent(in);
        }

        @Override
        public ShareContent[] newArray(int size) {
            return new ShareContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written and read back as null, so unset fields survive the round trip.
        dest.writeString(title);
        dest.writeString(subject);
        dest.writeString(text);
        dest.writeString(fileUri);
        dest.writeString(mimeType);
        dest.writeString(webUrl);
        dest.writeString(sectionType);
        dest.writeInt(contentType);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFileUri() {
        return fileUri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getSectionType() {
        return sectionType;
    }

    public int getContentType() {
        return contentType;
    }

    @Override
    public String toString() {
        return "ShareContent{title='" + title + "', subject='" + subject + "', text='" + text + "', fileUri='" + fileUri
                + "', mimeType='" + mimeType + "', webUrl='" + webUrl + "', sectionType='" + sectionType + "', contentType=" + contentType + "}";
    }
}
