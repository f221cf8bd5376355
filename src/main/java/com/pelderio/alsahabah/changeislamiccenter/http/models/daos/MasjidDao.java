package com.pelderio.alsahabah.changeislamiccenter.http.models.daos;

import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;

/**
 * Local-store counterpart of MasjidDetailWrapper: the current masjid as DBHelper stores it in tbl_masjid.
 */
public class MasjidDao {

    private MasjidDto success;

    public MasjidDto getSuccess() {
        return success;
    }

    public void setSuccess(MasjidDto success) {
        this.success = success;
    }
}
