/*
 * Builds a list screen of a month's daily prayer timings from the locally stored month rather than
 * from the network. onCreate sets the layout, initViews then looks up the views, and
 * showPrayerTimings then fills them; the order matters because showPrayerTimings uses the views
 * that initViews found. Each day becomes one text row formatted through a string resource.
 */
package com.pelderio.alsahabah.prayertimings.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.AppConstants;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.services.prayertimings.http.model.daos.PrayerTimingsDao;
import com.pelderio.alsahabah.services.prayertimings.http.model.repos.month.PrayerTimingsModelImpl;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.pelderio.alsahabah.utilities.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The month's stored iqamah timings, one row a day with today's row in view, or a note that there
 * are none (also when key_bundle_prayer says the month has no timings).
 */
public class PrayerTimingsActivity extends BaseActivity {

    private ListView prayerTimingsListView;
    private TextView noDataTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_timings);
        initViews();
        showPrayerTimings();
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.prayer_timings_Toolbar);
        toolbar.setTitle(R.string.prayer_timings);
        toolbar.setNavigationOnClickListener(v -> finish());
        prayerTimingsListView = findViewById(R.id.prayer_timings_ListView);
        noDataTextView = findViewById(R.id.prayer_timings_no_data_TextView);
    }

    private void showPrayerTimings() {
        PrayerTimingsDao month = new PrayerTimingsModelImpl().getPrayerTimingsFromDB();
        // The extra defaults to true, so an intent without it shows the timings; only an explicit
        // false, or no stored month, shows the note.
        if (month == null || !getIntent().getBooleanExtra(AppConstants.KEY_BUNDLE_PRAYER, true)) {
            noDataTextView.setVisibility(View.VISIBLE);
            prayerTimingsListView.setVisibility(View.GONE);
            return;
        }
        // Days are matched by prefix, so a stored date in "yyyy-MM-dd HH:mm:ss" form matches when
        // its first ten characters are today's date.
        String today = DateUtil.getCurrentDate("yyyy-MM-dd");
        // Stays 0 when no day matches, so the list then opens at the first day.
        int todayPosition = 0;
        List<String> rows = new ArrayList<>();
        for (PrayerTimingsSuccess day : month.getSuccess()) {
            if (day.getDate() != null && day.getDate().startsWith(today)) {
                // rows.size() before the add is the index this row will get; if two days match,
                // the later one wins.
                todayPosition = rows.size();
            }
            rows.add(getString(R.string.prayer_timings_row, DateUtil.getFormattedDate(day.getDate(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd"),
                    time(day.getFajrI()), time(day.getDahurI()), time(day.getAsarI()), time(day.getMagribI()), time(day.getIshaI())));
        }
        noDataTextView.setVisibility(View.GONE);
        prayerTimingsListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        prayerTimingsListView.setSelection(todayPosition);
    }

    /**
     * Passes the server's "HH:mm:ss" pattern and the 12-hour "hh:mm aa" display pattern to
     * DateUtil for each timing column.
     */
    private static String time(String serverTime) {
        return DateUtil.getFormattedDate(serverTime, "HH:mm:ss", "hh:mm aa");
    }
}
