/*
 * Retrofit declaration of one GET call for the day's timings, relative to the base URL of whatever
 * Retrofit instance creates it.
 */
package com.pelderio.alsahabah.prayertimings.http.api;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WearPrayerTimingsApi {

    /**
     * Today's timings of the masjid.
     */
    @GET(ApiConstants.PRAYER_DAY)
    Call<SuccessWrapper<PrayerTimingsSuccess>> getPrayerDay();
}
