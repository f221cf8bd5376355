/*
 * Shows the Ramadan schedule as a list on the shared WearListActivity screen. The call comes from
 * RamadanAPI on the given Retrofit instance, and toRows turns every entry of the answer into one
 * row holding the day and its sehar and iftar times.
 */
package com.pelderio.alsahabah.ramadantimetable.view;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.WearListActivity;
import com.pelderio.alsahabah.ramadan.timetable.http.api.RamadanAPI;
import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;
import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * This year's Ramadan timetable: sehar and iftar of each day.
 */
public class RamadanActivity extends WearListActivity<RamadanScheduleWrapper> {

    @Override
    protected int getTitleId() {
        return R.string.ramadan;
    }

    @Override
    protected Call<RamadanScheduleWrapper> createCall(Retrofit retrofit) {
        return retrofit.create(RamadanAPI.class).getRamadanSchedule();
    }

    @Override
    protected List<String[]> toRows(RamadanScheduleWrapper body) {
        List<String[]> rows = new ArrayList<>();
        for (RamadanScheduleSuccess day : body.getSuccess()) {
            // Only the first ten characters of the date are kept; a date string shorter than ten
            // characters throws StringIndexOutOfBoundsException.
            rows.add(new String[]{day.getDate().substring(0, 10), getString(R.string.ramadan_row, time(day.getSahrTime()), time(day.getIftarTime()))});
        }
        return rows;
    }
}
