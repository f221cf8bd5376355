package com.pelderio.alsahabah.services.prayertimings.contracts;

import com.pelderio.alsahabah.services.prayertimings.http.model.daos.PrayerTimingsDao;

/*
 * this interface contains method between the prayer timings service and the stored month
 */
public interface Model {

    void insertPrayerTimingsInDB(PrayerTimingsDao prayerTimingsDao);

    /**
     * The stored month, or null when no day is stored.
     */
    PrayerTimingsDao getPrayerTimingsFromDB();

    void deletePrayerTimingsFromDB();
}
