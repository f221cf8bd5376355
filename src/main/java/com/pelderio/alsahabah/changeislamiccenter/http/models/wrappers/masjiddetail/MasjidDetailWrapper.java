/*
 * Gson model of a top-level success answer carrying one masjid; it has a getter only.
 */
package com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasjidDetailWrapper {

    @SerializedName("success")
    @Expose
    private MasjidDto success;

    public MasjidDto getSuccess() {
        return success;
    }
}
