/*
 * Gson body of the schedule request; success is null when the key is absent, which QayamCallback
 * turns into an empty list.
 */
package com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RamadanScheduleWrapper {

    @SerializedName("success")
    @Expose
    private List<RamadanScheduleSuccess> success;

    public List<RamadanScheduleSuccess> getSuccess() {
        return success;
    }
}
