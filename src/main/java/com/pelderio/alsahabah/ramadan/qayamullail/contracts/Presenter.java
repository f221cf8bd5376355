package com.pelderio.alsahabah.ramadan.qayamullail.contracts;

import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.Date;
import java.util.List;

/*
 * this interface contains method between presenter, view and callback
 */
public interface Presenter {

    void getQayamFromLocal();

    void qayamUlLailAPI();

    void onQayamAPISuccess(List<RamadanScheduleSuccess> successList);

    void onQayamAPIFailure(String message);

    /**
     * Shows the day's taraweeh or tahajjud schedule, or the no-data state when dateClicked is null
     * or has no schedule.
     */
    void fetchDataOfQayam(Boolean isTahajud, Date dateClicked);
}
