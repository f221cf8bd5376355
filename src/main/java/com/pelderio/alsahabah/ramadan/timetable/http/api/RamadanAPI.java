/*
 * Retrofit declaration of the schedule request: a GET on the RAMADAN_SCHEDULE path, its JSON read
 * into RamadanScheduleWrapper.
 */
package com.pelderio.alsahabah.ramadan.timetable.http.api;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RamadanAPI {

    @GET(ApiConstants.RAMADAN_SCHEDULE)
    Call<RamadanScheduleWrapper> getRamadanSchedule();
}
