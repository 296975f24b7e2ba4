/*
 * Holds when an app's main data, menu and sections were last updated and whether each has an
 * update, plus an interstitial-ads switch, read from JSON through single-letter Gson keys a to j.
 * It also crosses Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order: one null-marker byte before each
 * timestamp and one status byte after it. appConfProperty and contentsUpdateFlags are not written
 * to the parcel, so a copy rebuilt through CREATOR holds null and an empty list for them.
 */
package com.evdenia.dtos.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evdenia.dtos.models.AppConfProperty;

import java.util.ArrayList;
import java.util.List;

public class AppTimestamp implements Parcelable {

    private static final long serialVersionUID = -7756430061920503362L;

    @SerializedName("j")
    public AppConfProperty appConfProperty;

    @SerializedName("a")
    public String appUuid;

    @SerializedName("b")
    public Long appLastUpdatedOn;

    @SerializedName("c")
    public boolean appUpdateAvailable;

    @SerializedName("d")
    public Long menuLastUpdatedOn;

    @SerializedName("e")
    public boolean menuUpdateAvailable;

    @SerializedName("f")
    public Long sectionLastUpdatedOn;

    @SerializedName("g")
    public boolean sectionUpdateAvailable;

    /**
     * Starts as an empty list, so the getter returns a list when the JSON has no "h" key, unless
     * setContentsUpdateFlags is later given null.
     */
    @SerializedName("h")
    private List<AppContentsTimestampFlag> contentsUpdateFlags = new ArrayList<>();

    /**
     * Defaults to true; because Gson builds the object through the public no-arg constructor, a
     * missing "i" key leaves it true.
     */
    @SerializedName("i")
    public boolean enableInterstitialAds = true;

    public AppTimestamp() {
    }

    /**
     * Reads in the exact order writeToParcel writes: the uuid first, then for each of app, menu
     * and section a marker byte, the Long only when the marker is non-zero, and a status byte, and
     * finally the ad flag.
     */
    protected AppTimestamp(Parcel in) {
        appUuid = (String) in.readValue(String.class.getClassLoader());
        // Marker 0 means the timestamp was null and no value follows; reading a Long here anyway
        // would shift every later field.
        byte appLastUpdatedOnNull = in.readByte();
        if (appLastUpdatedOnNull == 0) {
            appLastUpdatedOn = null;
        } else {
            appLastUpdatedOn = (Long) in.readValue(Long.class.getClassLoader());
        }
        byte appUpdateStatus = in.readByte();
        // writeToParcel stores 1 for true and 2 for false, so status 1 becomes true and status 2
        // becomes false.
        appUpdateAvailable = appUpdateStatus == 0 ? null : appUpdateStatus == 1;
        byte menuLastUpdatedOnNull = in.readByte();
        if (menuLastUpdatedOnNull == 0) {
            menuLastUpdatedOn = null;
        } else {
            menuLastUpdatedOn = (Long) in.readValue(Long.class.getClassLoader());
        }
        byte menuUpdateStatus = in.readByte();
        menuUpdateAvailable = menuUpdateStatus == 0 ? null : menuUpdateStatus == 1;
        byte sectionLastUpdatedOnNull = in.readByte();
        if (sectionLastUpdatedOnNull == 0) {
            sectionLastUpdatedOn = null;
        } else {
            sectionLastUpdatedOn = (Long) in.readValue(Long.class.getClassLoader());
        }
        byte sectionUpdateStatus = in.readByte();
        sectionUpdateAvailable = sectionUpdateStatus == 0 ? null : sectionUpdateStatus == 1;
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes last.
        enableInterstitialAds = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AppConfProperty getAppConfProperty() {
        return appConfProperty;
    }

    public Long getAppLastUpdatedOn() {
        return appLastUpdatedOn;
    }

    /**
     * Boxes the primitive field, so this never returns null.
     */
    public Boolean getAppUpdateAvailable() {
        return appUpdateAvailable;
    }

    public String getAppUuid() {
        return appUuid;
    }

    public List<AppContentsTimestampFlag> getContentsUpdateFlags() {
        return contentsUpdateFlags;
    }

    public Long getMenuLastUpdatedOn() {
        return menuLastUpdatedOn;
    }

    public Boolean getMenuUpdateAvailable() {
        return menuUpdateAvailable;
    }

    public Long getSectionLastUpdatedOn() {
        return sectionLastUpdatedOn;
    }

    public Boolean getSectionUpdateAvailable() {
        return sectionUpdateAvailable;
    }

    public boolean isEnableInterstitialAds() {
        return enableInterstitialAds;
    }

    public void setAppConfProperty(AppConfProperty appConfProperty) {
        this.appConfProperty = appConfProperty;
    }

    public void setAppLastUpdatedOn(Long appLastUpdatedOn) {
        this.appLastUpdatedOn = appLastUpdatedOn;
    }

    public void setAppUpdateAvailable(Boolean appUpdateAvailable) {
        this.appUpdateAvailable = appUpdateAvailable;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public void setContentsUpdateFlags(List<AppContentsTimestampFlag> contentsUpdateFlags) {
        this.contentsUpdateFlags = contentsUpdateFlags;
    }

    public void setEnableInterstitialAds(boolean enableInterstitialAds) {
        this.enableInterstitialAds = enableInterstitialAds;
    }

    public void setMenuLastUpdatedOn(Long menuLastUpdatedOn) {
        this.menuLastUpdatedOn = menuLastUpdatedOn;
    }

    public void setMenuUpdateAvailable(Boolean menuUpdateAvailable) {
        this.menuUpdateAvailable = menuUpdateAvailable;
    }

    public void setSectionLastUpdatedOn(Long sectionLastUpdatedOn) {
        this.sectionLastUpdatedOn = sectionLastUpdatedOn;
    }

    public void setSectionUpdateAvailable(Boolean sectionUpdateAvailable) {
        this.sectionUpdateAvailable = sectionUpdateAvailable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(appUuid);
        // A null timestamp writes only the 0 marker; otherwise marker 1 precedes the value, so a
        // set appLastUpdatedOn writes byte 1 and then the Long.
        if (appLastUpdatedOn == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeValue(appLastUpdatedOn);
        }
        dest.writeByte((byte) (appUpdateAvailable ? 1 : 2));
        if (menuLastUpdatedOn == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeValue(menuLastUpdatedOn);
        }
        dest.writeByte((byte) (menuUpdateAvailable ? 1 : 2));
        if (sectionLastUpdatedOn == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeValue(sectionLastUpdatedOn);
        }
        dest.writeByte((byte) (sectionUpdateAvailable ? 1 : 2));
        dest.writeByte((byte) (enableInterstitialAds ? 1 : 0));
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AppTimestamp> CREATOR = new Creator<AppTimestamp>() {
        @Override
        public AppTimestamp createFromParcel(Parcel in) {
            return new AppTimestamp(in);
        }

        @Override
        public AppTimestamp[] newArray(int size) {
            return new AppTimestamp[size];
        }
    };
}
