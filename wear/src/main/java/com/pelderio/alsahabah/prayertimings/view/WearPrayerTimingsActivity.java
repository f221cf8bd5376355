/*
 * Shows the day's five prayers as a list on the shared WearListActivity screen. The three
 * overrides supply the title, build the day's call from the given Retrofit instance and turn the
 * answer into one row per prayer.
 */
package com.pelderio.alsahabah.prayertimings.view;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.commons.ui.WearListActivity;
import com.pelderio.alsahabah.prayertimings.http.api.WearPrayerTimingsApi;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Today's five prayers with their adhan and iqamah.
 */
public class WearPrayerTimingsActivity extends WearListActivity<SuccessWrapper<PrayerTimingsSuccess>> {

    @Override
    protected int getTitleId() {
        return R.string.prayer_timings;
    }

    @Override
    protected Call<SuccessWrapper<PrayerTimingsSuccess>> createCall(Retrofit retrofit) {
        return retrofit.create(WearPrayerTimingsApi.class).getPrayerDay();
    }

    @Override
    protected List<String[]> toRows(SuccessWrapper<PrayerTimingsSuccess> body) {
        PrayerTimingsSuccess day = body.getSuccess();
        String[] names = getResources().getStringArray(R.array.prayer_names);
        // Row i pairs names[i] with times[i], so prayer_names must list the prayers in this order;
        // more than five names would run past times and throw.
        String[][] times = {{day.getFajrA(), day.getFajrI()}, {day.getDahurA(), day.getDahurI()}, {day.getAsarA(), day.getAsarI()},
                {day.getMagribA(), day.getMagribI()}, {day.getIshaA(), day.getIshaI()}};
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Both times go through the base class's time() before being placed into the
            // prayer_row string next to the name.
            rows.add(new String[]{names[i], getString(R.string.prayer_row, time(times[i][0]), time(times[i][1]))});
        }
        return rows;
    }
}
