package com.pelderio.alsahabah.changeislamiccenter.contracts;

import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.changeislamiccenter.http.models.daos.MasjidDao;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;

/*
 * this interface contains method between presenter and the stored masjid
 */
public interface Model {

    /**
     * The stored masjid; its success is null when none is stored.
     */
    MasjidDao getMasjidInfo();

    /**
     * Stores the masjid id the server gave the user.
     */
    void updateUserMasjid(UserDao userDao);

    /**
     * Stores the user's masjid from a sign-in or set-masjid answer; an expired one keeps nothing.
     */
    void saveMasjidInfo(MasjidDto masjid);
}
