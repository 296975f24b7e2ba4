package com.google.android.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What Router hands to the text editor under "PAYLOAD": the card's text and the kind of opening
 * (101 text-card menu or section, 102 a quote to edit, 103 a text for the photo editor).
 */
public class TextPayload implements Parcelable {

    private int type;
    private String text;

    public TextPayload() {
    }

    protected TextPayload(Parcel in) {
        type = in.readInt();
        text = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TextPayload> CREATOR = new Creator<TextPayload>() {
        @Override
        public TextPayload createFromParcel(Parcel in) {
            return new TextPayload(in);
        }

        @Override
        public TextPayload[] newArray(int size) {
            return new TextPayload[size];
        }
    };
}
