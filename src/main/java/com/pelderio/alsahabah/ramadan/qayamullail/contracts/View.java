/*
 * Screen side of the night-prayer schedule: QayamPresenter pushes loading state, messages,
 * calendar events and the chosen day's schedule through these calls.
 */
package com.pelderio.alsahabah.ramadan.qayamullail.contracts;

import com.github.sundeepk.compactcalendarview.domain.Event;
import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.Date;
import java.util.List;

/*
 * this interface contains method between view and presenter
 */
public interface View {

    void hideNoData();

    void showMessage(String message);

    void showProgressBar();

    void hideProgressBar();

    void setDateOnCard(Date dateClicked);

    /**
     * The presenter passes either VISIBLE with GONE when the day has a schedule, or INVISIBLE with
     * VISIBLE when it has none.
     */
    void setQayamUlLailDetailsVis(int visibility, int noDataVisibility);

    void addEventInCompactCalendarView(List<Event> eventList);

    /**
     * The list holds the schedule of one day, never empty.
     */
    void setTaraweehData(List<RamadanScheduleSuccess> ramadanScheduleSuccess);

    void setTahajudData(List<RamadanScheduleSuccess> ramadanScheduleSuccess);

    void setVisibilityOfRamadanScheduleRecyclerView(int visibility);

    /**
     * Receives every schedule the presenter loads, cached or fresh, before its calendar events are
     * built.
     */
    void saveQayamUlLailData(List<RamadanScheduleSuccess> successList);
}
