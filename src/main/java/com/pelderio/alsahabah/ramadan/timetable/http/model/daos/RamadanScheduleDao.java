package com.pelderio.alsahabah.ramadan.timetable.http.model.daos;

import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.List;

/**
 * Local-store counterpart of RamadanScheduleWrapper: the days as DBHelper stores them in tbl_ramadan_schedule.
 */
public class RamadanScheduleDao {

    private List<RamadanScheduleSuccess> success;

    public List<RamadanScheduleSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<RamadanScheduleSuccess> success) {
        this.success = success;
    }
}
