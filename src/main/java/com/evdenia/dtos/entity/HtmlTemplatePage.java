/*
 * Keeps one HTML page as an ObjectBox entity, written by HtmlTemplatePageCursor under the ids in
 * HtmlTemplatePage_. It is also a Parcelable whose Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. compareTo orders pages by displayOrder.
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
 * An HTML page of a section: page is the HTML shown, detail the summary in lists.
 */
@Entity
public class HtmlTemplatePage implements Parcelable, Comparable<HtmlTemplatePage> {
    @Id
    public long id;
    /**
     * Putting a page whose uuid is already stored replaces that stored page instead of raising a
     * conflict. The index serves queries on uuid.
     */
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    public String uuid;
    public String sectionUuid;
    public String title;
    public String page;
    public String detail;
    public Long displayOrder;
    public boolean liked;

    public HtmlTemplatePage() {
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

    public String getPage() {
        return page;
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
    public int compareTo(HtmlTemplatePage other) {
        // A null displayOrder counts as 0, so orders null, 2 and -1 sort as -1, null, 2.
        return Long.compare(displayOrder == null ? 0 : displayOrder, other.displayOrder == null ? 0 : other.displayOrder);
    }

    protected HtmlTemplatePage(Parcel in) {
        id = in.readLong();
        uuid = in.readString();
        sectionUuid = in.readString();
        title = in.readString();
        page = in.readString();
        detail = in.readString();
        // readValue pairs with writeValue, so a null displayOrder survives the Parcel. Moving any
        // read out of step with the writes would shift every later field.
        displayOrder = (Long) in.readValue(Long.class.getClassLoader());
        liked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(sectionUuid);
        dest.writeString(title);
        dest.writeString(page);
        dest.writeString(detail);
        dest.writeValue(displayOrder);
        // liked becomes one byte, 1 or 0, and reading treats any non-zero byte as true.
        dest.writeByte((byte) (liked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HtmlTemplatePage> CREATOR = new Creator<HtmlTemplatePage>() {
        @Override
        public HtmlTemplatePage createFromParcel(Parcel in) {
            return new HtmlTemplatePage(in);
        }

        @Override
        public HtmlTemplatePage[] newArray(int size) {
            return new HtmlTemplatePage[size];
        }
    };
}
