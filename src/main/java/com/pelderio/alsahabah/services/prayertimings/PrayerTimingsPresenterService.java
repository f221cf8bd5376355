/*
 * Contract between the prayer-timings screen and its presenter: the two check methods start
 * loading monthly and Friday timings, getCurrentPrayerTimings picks today's entry, and the success
 * and failure methods receive the results of the network requests.
 */
package com.pelderio.alsahabah.services.prayertimings;

import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.List;

public interface PrayerTimingsPresenterService {
    public void checkPrayerTimingsMonthsDB();

    void checkFridayPrayerTimingsMonthsDB();

    void getCurrentPrayerTimings(List<PrayerTimingsSuccess> prayerTimingsSuccessList);

    void onPrayerTimingsAPISuccess(List<PrayerTimingsSuccess> prayerTimingsSuccessList);

    void onPrayerTimingsAPIFailure(String message);

    void onFridayPrayerTimingsAPISuccess(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess);

    void onFridayPrayerTimingsAPIFailure(String message);
}
