package com.pelderio.alsahabah.services.prayertimings.contracts;

import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.List;

/*
 * this interface contains method between the prayer timings service and its screen
 */
public interface PrayerTimingsView {

    void setDailyPrayerTimingsAdapter();

    /**
     * The month's timings, stored or fresh.
     */
    void setPrayerTimingsAdapter(List<PrayerTimingsSuccess> mModel);

    /**
     * The Friday khutba timings, or null when none are known.
     */
    void setFridayPrayerTimingsAdapter(FridayPrayerTimingsSuccess fridayModel);

    void setPrayerTimingsToday(PrayerTimingsSuccess timingsToday);

    void dataStatusMonthly(boolean isPrayerTimings);

    void dataStatusFriday(boolean isFridayTimings);
}
