package com.pelderio.alsahabah.services.prayertimings.http.api;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsWrapper;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Prayer timings of the user's masjid. Each answers {"success": ...}; errors come as HTTP 4xx with
 * {"error": "..."}.
 */
public interface PrayerTimingsAPI {

    /**
     * month is two digits, "01" to "12": one row per day of that month this year.
     */
    @GET(ApiConstants.PRAYER_MONTH)
    Call<PrayerTimingsWrapper> requestPrayerTimingsMonth(@Path("month") String month);

    /**
     * The khutbas of this Friday.
     */
    @GET(ApiConstants.PRAYER_FRIDAY)
    Call<FridayPrayerTimingsWrapper> requestPrayerTimingsFriday();
}
