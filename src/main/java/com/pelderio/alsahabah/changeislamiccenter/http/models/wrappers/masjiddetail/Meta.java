package com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app-version information sent with the masjid detail; it drives the update dialog.
 */
public class Meta {

    @SerializedName("build_number")
    @Expose
    private Integer buildNumber;

    @SerializedName("force_update")
    @Expose
    private Integer forceUpdate;

    @SerializedName("message")
    @Expose
    private String message;

    public Integer getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(Integer buildNumber) {
        this.buildNumber = buildNumber;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
