/*
 * Holds one device profile's personal and business branding details: names, contacts, social media
 * ids, logos and their base64 forms. It is an ObjectBox entity with a long id, is read from JSON
 * through single-letter Gson keys a to s, and is passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same seventeen fields in the
 * same order, leaving out the id and both base64 logo fields. Equality, hashing and getUuid all
 * depend only on deviceProfileId.
 */
package com.evdenia.dtos.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.ads.BaseDiffModel;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Objects;

@Entity
public class BrandingEntity extends BaseDiffModel implements Parcelable {
    /**
     * Identity of the record: equals, hashCode and getUuid read only this field.
     */
    @SerializedName("a")
    public String deviceProfileId;

    @Id
    public long id;

   @SerializedName("b")
    public String personalDesignation;

    @SerializedName("c")
    public String personalSocialMediaId;

    /**
     * An int rather than a string, so a missing JSON key or an unset value gives 0.
     */
    @SerializedName("d")
    public int personalSocialMediaLogo;

    @SerializedName("e")
    public String personalName;

    @SerializedName("f")
    public String personalEmailId;

    @SerializedName("g")
    public String personalWebsite;

    @SerializedName("h")
    public String personalMobile;

    @SerializedName("i")
    public String personalLogo;

    /**
     * Left out of writeToParcel, the Parcel constructor and toString, so it is lost when the
     * object travels through a Parcel.
     */
    @SerializedName("j")
    public String personalLogoBase64;


    @SerializedName("k")
    public String businessLogo;

    @SerializedName("l")
    public String businessLogoBase64;

    @SerializedName("m")
    public String businessAddress;

    @SerializedName("n")
    public String businessMobile;

    @SerializedName("o")
    public String businessWebsite;

    @SerializedName("p")
    public String businessEmailId;

    @SerializedName("q")
    public String businessName;

    @SerializedName("r")
    public String businessSocialMediaId;

    @SerializedName("s")
    public int businessSocialMediaLogo;

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getBusinessEmailId() {
        return businessEmailId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public String getBusinessLogoBase64() {
        return businessLogoBase64;
    }

    public String getBusinessMobile() {
        return businessMobile;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessSocialMediaId() {
        return businessSocialMediaId;
    }

    public int getBusinessSocialMediaLogo() {
        return businessSocialMediaLogo;
    }

    public String getBusinessWebsite() {
        return businessWebsite;
    }

    public String getDeviceProfileId() {
        return deviceProfileId;
    }

    /**
     * Returns null for every instance rather than an id derived from the fields.
     */
    @Override
    public String getDiffUtilId() {
        return null;
    }

    public String getPersonalDesignation() {
        return personalDesignation;
    }

    public String getPersonalEmailId() {
        return personalEmailId;
    }

    public String getPersonalLogo() {
        return personalLogo;
    }

    public String getPersonalLogoBase64() {
        return personalLogoBase64;
    }

    public String getPersonalMobile() {
        return personalMobile;
    }

    public String getPersonalName() {
        return personalName;
    }

    public String getPersonalSocialMediaId() {
        return personalSocialMediaId;
    }

    public int getPersonalSocialMediaLogo() {
        return personalSocialMediaLogo;
    }

    public String getPersonalWebsite() {
        return personalWebsite;
    }

    /**
     * Concatenates a fixed prefix with deviceProfileId: a profile id of "7" yields the prefix
     * followed by "7", and a null profile id appends the text "null".
     */
    public String getUuid() {
        return "11435756-6fca-11eb-ae6e-005056910262"+getDeviceProfileId();
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public void setBusinessEmailId(String businessEmailId) {
        this.businessEmailId = businessEmailId;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public void setBusinessLogoBase64(String businessLogoBase64) {
        this.businessLogoBase64 = businessLogoBase64;
    }

    public void setBusinessMobile(String businessMobile) {
        this.businessMobile = businessMobile;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessSocialMediaId(String businessSocialMediaId) {
        this.businessSocialMediaId = businessSocialMediaId;
    }

    public void setBusinessSocialMediaLogo(int businessSocialMediaLogo) {
        this.businessSocialMediaLogo = businessSocialMediaLogo;
    }

    public void setBusinessWebsite(String businessWebsite) {
        this.businessWebsite = businessWebsite;
    }

    public void setDeviceProfileId(String deviceProfileId) {
        this.deviceProfileId = deviceProfileId;
    }

    public void setPersonalDesignation(String personalDesignation) {
        this.personalDesignation = personalDesignation;
    }

    public void setPersonalEmailId(String personalEmailId) {
        this.personalEmailId = personalEmailId;
    }

    public void setPersonalLogo(String personalLogo) {
        this.personalLogo = personalLogo;
    }

    public void setPersonalLogoBase64(String personalLogoBase64) {
        this.personalLogoBase64 = personalLogoBase64;
    }

    public void setPersonalMobile(String personalMobile) {
        this.personalMobile = personalMobile;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public void setPersonalSocialMediaId(String personalSocialMediaId) {
        this.personalSocialMediaId = personalSocialMediaId;
    }

    public void setPersonalSocialMediaLogo(int personalSocialMediaLogo) {
        this.personalSocialMediaLogo = personalSocialMediaLogo;
    }

    public void setPersonalWebsite(String personalWebsite) {
        this.personalWebsite = personalWebsite;
    }

    /**
     * Labels deviceProfileId as deviceId and omits id and both base64 logos, so the output cannot
     * show whether those are set.
     */
    @Override
    public String toString() {
        return "BrandingEntity{" +
                "deviceId='" + deviceProfileId + '\'' +
                ", personalDesignation='" + personalDesignation + '\'' +
                ", personalSocialMediaId='" + personalSocialMediaId + '\'' +
                ", personalSocialMediaLogo='" + personalSocialMediaLogo + '\'' +
                ", personalName='" + personalName + '\'' +
                ", personalEmailId='" + personalEmailId + '\'' +
                ", personalWebsite='" + personalWebsite + '\'' +
                ", personalMobile='" + personalMobile + '\'' +
                ", personalLogo='" + personalLogo + '\'' +
                ", businessLogo='" + businessLogo + '\'' +
                ", businessAddress='" + businessAddress + '\'' +
                ", businessMobile='" + businessMobile + '\'' +
                ", businessWebsite='" + businessWebsite + '\'' +
                ", businessEmailId='" + businessEmailId + '\'' +
                ", businessName='" + businessName + '\'' +
                ", businessSocialMediaId='" + businessSocialMediaId + '\'' +
                ", businessSocialMediaLogo='" + businessSocialMediaLogo + '\'' +
                '}';
    }

    /**
     * The order must match BrandingEntity(Parcel) field for field. Strings go through writeValue
     * so nulls survive, and the two int logo fields use writeInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(deviceProfileId);
        dest.writeValue(personalDesignation);
        dest.writeValue(personalSocialMediaId);
        // Written as a raw int between string values; reading this slot with readValue instead of
        // readInt would misalign every field after it.
        dest.writeInt(personalSocialMediaLogo);
        dest.writeValue(personalName);
        dest.writeValue(personalEmailId);
        dest.writeValue(personalWebsite);
        dest.writeValue(personalMobile);
        dest.writeValue(personalLogo);

        dest.writeValue(businessLogo);
        dest.writeValue(businessAddress);
        dest.writeValue(businessMobile);
        dest.writeValue(businessWebsite);
        dest.writeValue(businessEmailId);

        dest.writeValue(businessName);
        dest.writeValue(businessSocialMediaId);
        // Last value written, matched by the final readInt in the Parcel constructor.
        dest.writeInt(businessSocialMediaLogo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hashes deviceProfileId alone to stay consistent with equals; a null deviceProfileId hashes
     * to 31.
     */
    @Override
    public int hashCode() {
        return Objects.hash(deviceProfileId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass makes a subclass instance unequal to a BrandingEntity with the same
        // profile id.
        if (o == null || getClass() != o.getClass()) return false;
        BrandingEntity that = (BrandingEntity) o;
        // Two records with different ObjectBox ids but the same deviceProfileId compare equal, and
        // so do two records whose profile ids are both null.
        return Objects.equals(deviceProfileId, that.deviceProfileId);
    }

    /**
     * The no-arg constructor lets Gson and ObjectBox create an instance with default field values.
     */
    public BrandingEntity() {
    }

    /**
     * Reads in writeToParcel's order. The id and both base64 logos are never read, so they keep
     * their defaults of 0 and null.
     */
    public BrandingEntity(Parcel in) {
        // readValue returns whatever type was written, so this cast relies on writeValue having
        // received a String or null in this slot.
        deviceProfileId = (String) in.readValue(String.class.getClassLoader());
        personalDesignation = (String) in.readValue(String.class.getClassLoader());
        personalSocialMediaId = (String) in.readValue(String.class.getClassLoader());
        personalSocialMediaLogo = (int) in.readInt();
        personalName = (String) in.readValue(String.class.getClassLoader());
        personalEmailId = (String) in.readValue(String.class.getClassLoader());
        personalWebsite = (String) in.readValue(String.class.getClassLoader());
        personalMobile = (String) in.readValue(String.class.getClassLoader());
        personalLogo = (String) in.readValue(String.class.getClassLoader());

        businessLogo = (String) in.readValue(String.class.getClassLoader());
        businessAddress = (String) in.readValue(String.class.getClassLoader());
        businessMobile = (String) in.readValue(String.class.getClassLoader());
        businessWebsite = (String) in.readValue(String.class.getClassLoader());
        businessEmailId = (String) in.readValue(String.class.getClassLoader());

        businessName = (String) in.readValue(String.class.getClassLoader());
        businessSocialMediaId = (String) in.readValue(String.class.getClassLoader());
        businessSocialMediaLogo = (int) in.readInt();
    }

    /**
     * Android finds this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<BrandingEntity> CREATOR = new Parcelable.Creator<BrandingEntity>() {
        public BrandingEntity createFromParcel(Parcel in) {
            return new BrandingEntity(in);
        }

        public BrandingEntity[] newArray(int size) {
            return new BrandingEntity[size];
        }

    };
}
