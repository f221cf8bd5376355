/*
 * Reads, writes and clears the stored month's timings through the DBHelper singleton. Unlike the
 * Friday model, an empty read returns null for the whole dao, so callers must null-check the dao
 * itself.
 */
package com.pelderio.alsahabah.services.prayertimings.http.model.repos.month;

import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.services.prayertimings.contracts.Model;
import com.pelderio.alsahabah.services.prayertimings.http.model.daos.PrayerTimingsDao;

/**
 * The month's prayer timings in tbl_prayer_monthly.
 */
public class PrayerTimingsModelImpl implements Model {

    @Override
    public void insertPrayerTimingsInDB(PrayerTimingsDao prayerTimingsDao) {
        DBHelper.getInstance().insertPrayerTimings(prayerTimingsDao.getSuccess());
    }

    @Override
    public PrayerTimingsDao getPrayerTimingsFromDB() {
        PrayerTimingsDao prayerTimingsDao = DBHelper.getInstance().getPrayerTimingsData("tbl_prayer_monthly", null, null, null);
        // An empty list becomes null; a non-empty list is returned as read.
        return prayerTimingsDao.getSuccess().isEmpty() ? null : prayerTimingsDao;
    }

    @Override
    public void deletePrayerTimingsFromDB() {
        DBHelper.getInstance().deletePrayerTimingsData();
    }
}
