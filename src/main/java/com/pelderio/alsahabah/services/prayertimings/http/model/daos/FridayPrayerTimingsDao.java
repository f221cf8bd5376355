/*
 * Carries the single Friday record to and from the local database; the Friday model sets success
 * to null when no row is stored.
 */
package com.pelderio.alsahabah.services.prayertimings.http.model.daos;

import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;

/**
 * Local-store counterpart of FridayPrayerTimingsWrapper: the row DBHelper stores in tbl_friday_prayer_timings.
 */
public class FridayPrayerTimingsDao {

    private FridayPrayerTimingsSuccess success;

    public FridayPrayerTimingsSuccess getSuccess() {
        return success;
    }

    public void setSuccess(FridayPrayerTimingsSuccess success) {
        this.success = success;
    }
}
