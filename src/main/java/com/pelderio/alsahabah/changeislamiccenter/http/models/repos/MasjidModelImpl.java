/*
 * Reads and writes the current masjid and the user's masjid id through the DBHelper singleton.
 * saveMasjidInfo filters the masjid before any write.
 */
package com.pelderio.alsahabah.changeislamiccenter.http.models.repos;

import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.changeislamiccenter.contracts.Model;
import com.pelderio.alsahabah.changeislamiccenter.http.models.daos.MasjidDao;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.persistent.db.DBHelper;

/**
 * The stored masjid (tbl_masjid) and the user's masjid id behind changeislamiccenter's Model.
 */
public class MasjidModelImpl implements Model {

    @Override
    public MasjidDao getMasjidInfo() {
        // All three arguments are passed as null; DBHelper decides what they select.
        return DBHelper.getInstance().getMasjidInfo(null, null, null);
    }

    @Override
    public void updateUserMasjid(UserDao userDao) {
        DBHelper.getInstance().updateUserMasjidId(userDao);
    }

    @Override
    public void saveMasjidInfo(MasjidDto masjid) {
        // A null masjid, or is_expired equal to 1, returns before anything is deleted, so the
        // masjid already stored stays. An is_expired of 0 or null lets the masjid through.
        if (masjid == null || (masjid.getIsExpired() != null && masjid.getIsExpired() == 1)) {
            return;
        }
        // A null topic is stored as empty text instead of null.
        if (masjid.getNotificationTopic() == null) {
            masjid.setNotificationTopic("");
        }
        MasjidDao masjidDao = new MasjidDao();
        masjidDao.setSuccess(masjid);
        // The delete runs before the insert, so the new masjid is written only after the stored
        // one is removed.
        DBHelper.getInstance().deleteMasjid();
        DBHelper.getInstance().insertMasjid(masjidDao);
    }
}
