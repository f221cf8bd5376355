/*
 * Gson model of the meta object nested in a masjid: a build number, a force-update flag and a
 * message, all read-only after parsing.
 */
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

    /**
     * An Integer flag rather than a boolean; null when the key is absent.
     */
    @SerializedName("force_update")
    @Expose
    private Integer forceUpdate;

    @SerializedName("message")
    @Expose
    private String message;

    public Integer getBuildNumber() {
        return buildNumber;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public String getMessage() {
        return message;
    }
}
