package com.google.android.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to ApiService.saveBranding: the id under which the server stored the profile.
 */
public class BrandingResponse {
    @SerializedName("id")
    private String deviceProfileId;

    public boolean isValid() {
        return deviceProfileId != null && !deviceProfileId.isEmpty();
    }

    public String getDeviceProfileId() {
        return deviceProfileId;
    }

    @Override
    public String toString() {
        return "BrandingResponse{id='" + deviceProfileId + "'}";
    }
}
