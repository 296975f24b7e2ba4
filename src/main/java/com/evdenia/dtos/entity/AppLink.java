/*
 * Abstract base for a linked app's logo, package name and title, which Gson maps from the
 * single-letter JSON keys c, d and b; the getters and setters only read and write these public
 * fields.
 */
package com.evdenia.dtos.entity;

import com.google.android.ads.BaseModel;
import com.google.gson.annotations.SerializedName;

public abstract class AppLink extends BaseModel {

    @SerializedName("c")
    public String logo;

    @SerializedName("d")
    public String pkg;

    @SerializedName("b")
    public String title;

    public String getLogo() {
        return logo;
    }

    public String getPkg() {
        return pkg;
    }

    public String getTitle() {
        return title;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
