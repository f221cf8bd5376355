/*
 * Gson model of the nearby-masjids answer. It is Serializable, as is each Success entry, which
 * lets the list travel as an Intent or Bundle extra.
 */
package com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMasjidsByCoordinatesEnt implements Serializable {

    @SerializedName("success")
    @Expose
    private List<Success> success;

    public List<Success> getSuccess() {
        return success;
    }
}
