/*
 * Watch screen that lists the events from EventsApi.getEvents, each with its title and its
 * from-date as the detail line. Loading, empty results and errors are left to WearListActivity.
 */
package com.pelderio.alsahabah.events.view;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.commons.ui.WearListActivity;
import com.pelderio.alsahabah.events.https.EventsApi;
import com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The masjid's events with their start.
 */
public class WearEventsActivity extends WearListActivity<SuccessWrapper<List<Success>>> {

    @Override
    protected int getTitleId() {
        return R.string.events;
    }

    @Override
    protected Call<SuccessWrapper<List<Success>>> createCall(Retrofit retrofit) {
        return retrofit.create(EventsApi.class).getEvents();
    }

    @Override
    protected List<String[]> toRows(SuccessWrapper<List<Success>> body) {
        List<String[]> rows = new ArrayList<>();
        // One row per event in the success list, with the from-date shown as the server sent it;
        // an empty list makes the screen show no_data.
        for (Success event : body.getSuccess()) {
            rows.add(new String[]{event.getTitle(), event.getFromDate()});
        }
        return rows;
    }
}
