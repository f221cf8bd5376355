/*
 * Top-level month response; Gson puts the "success" array here and leaves it null when absent,
 * which PrayerTimingsCallBack turns into an empty list.
 */
package com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrayerTimingsWrapper {

    @SerializedName("success")
    @Expose
    private List<PrayerTimingsSuccess> success;

    public List<PrayerTimingsSuccess> getSuccess() {
        return success;
    }
}
