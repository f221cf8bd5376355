package com.pelderio.alsahabah.services.prayertimings.http.model.daos;

import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.List;

/**
 * Local-store counterpart of PrayerTimingsWrapper: the month's rows as DBHelper stores them in tbl_prayer_monthly.
 */
public class PrayerTimingsDao {

    private List<PrayerTimingsSuccess> success;

    public List<PrayerTimingsSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<PrayerTimingsSuccess> success) {
        this.success = success;
    }
}
