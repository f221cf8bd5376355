package com.pelderio.alsahabah.services.prayertimings.contracts.friday;

import com.pelderio.alsahabah.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;

/*
 * this interface contains method between the prayer timings service and the stored Friday timings
 */
public interface FridayModel {

    void insertFridayPrayerTimingsInDB(FridayPrayerTimingsDao fridayPrayerTimingsDao);

    /**
     * Always a dao; its success is null when no Friday timings are stored.
     */
    FridayPrayerTimingsDao getFridayPrayerTimingsFromDB();

    void deleteFridayPrayerTimingsFromDB();
}
