/*
 * Reads, writes and clears the stored Friday timings through the DBHelper singleton, so callers
 * deal only in FridayPrayerTimingsDao. A read with no stored row still returns a dao, whose
 * success is null.
 */
package com.pelderio.alsahabah.services.prayertimings.http.model.repos.friday;

import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.services.prayertimings.contracts.friday.FridayModel;
import com.pelderio.alsahabah.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;

/**
 * This Friday's khutba timings in tbl_friday_prayer_timings.
 */
public class FridayPrayerTimingsModelImpl implements FridayModel {

    @Override
    public void insertFridayPrayerTimingsInDB(FridayPrayerTimingsDao fridayPrayerTimingsDao) {
        // Only the inner record is handed to DBHelper; the dao wrapper itself is not stored.
        DBHelper.getInstance().insertFridayPrayerTimings(fridayPrayerTimingsDao.getSuccess());
    }

    @Override
    public FridayPrayerTimingsDao getFridayPrayerTimingsFromDB() {
        FridayPrayerTimingsDao fridayPrayerTimingsDao = DBHelper.getInstance().getFridayPrayerTimingsData("tbl_friday_prayer_timings", null, null, null);
        // DBHelper leaves an empty timings object when no row is stored
        if (fridayPrayerTimingsDao.getSuccess().getId() == null) {
            // Callers test getSuccess() for null to spot "nothing stored"; a null id marks the
            // placeholder.
            fridayPrayerTimingsDao.setSuccess(null);
        }
        return fridayPrayerTimingsDao;
    }

    @Override
    public void deleteFridayPrayerTimingsFromDB() {
        DBHelper.getInstance().deleteFridayPrayerTimingsData();
    }
}
