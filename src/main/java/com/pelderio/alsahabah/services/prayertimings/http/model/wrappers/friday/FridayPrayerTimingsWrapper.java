/*
 * Top-level Friday response; Gson puts its "success" object here and leaves it null when the key
 * is absent.
 */
package com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FridayPrayerTimingsWrapper {

    @SerializedName("success")
    @Expose
    private FridayPrayerTimingsSuccess success;

    public FridayPrayerTimingsSuccess getSuccess() {
        return success;
    }
}
