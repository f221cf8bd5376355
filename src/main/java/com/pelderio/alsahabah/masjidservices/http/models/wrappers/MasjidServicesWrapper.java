/*
 * Top-level Gson model of the masjid services response; getSuccess returns null, not an empty
 * list, when "success" is absent.
 */
package com.pelderio.alsahabah.masjidservices.http.models.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasjidServicesWrapper {

    @SerializedName("success")
    @Expose
    private List<Success> success;

    public List<Success> getSuccess() {
        return success;
    }
}
