/*
 * Checks the Ramadan night-prayer screen in Robolectric against the local server. setUp clears the
 * stored schedule, opens the activity and waits until at least 29 days are fetched and cached. The
 * tests then read cached days, call the activity's day-click handler and switch between its two
 * tabs. They check the imam, time and recitation views, or the no-data layout.
 */
package com.pelderio.alsahabah.ramadan;

import android.view.View;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.tabs.TabLayout;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.ramadan.qayamullail.view.QayamUlLailActivity;
import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Ramadan schedule from the local server: calendar events, a day's taraweeh and tahajjud, and
 * the no-data state for a day without schedule or a tab switch before any day.
 */
@RunWith(RobolectricTestRunner.class)
public class QayamTest {

    /**
     * Built anew in setUp for each test.
     */
    private QayamUlLailActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        DBHelper.getInstance().deleteRamadanScheduleData();
        activity = Robolectric.buildActivity(QayamUlLailActivity.class).setup().get();
        // A Ramadan month has 29 or 30 days, so 29 stored rows means the fetch has landed.
        assertTrue(TestSupport.waitFor(() -> cached().size() >= 29));
    }

    private static List<RamadanScheduleSuccess> cached() {
        // Reads every row of the schedule table, since no filters are passed.
        return DBHelper.getInstance().getRamadanScheduleData("tbl_ramadan_schedule", null, null, null).getSuccess();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int noData() {
        return activity.findViewById(R.id.no_data_LinearLayout).getVisibility();
    }

    @Test
    public void dayShowsTaraweehThenTahajjud() throws Exception {
        // The first cached day, parsed at local midnight, is also a marked day on the calendar.
        Date day = new SimpleDateFormat("yyyy-MM-dd").parse(cached().get(0).getDate());
        CompactCalendarView calendar = activity.findViewById(R.id.qayam_compactCalendarView);
        // Each schedule day adds exactly one calendar event.
        assertEquals(1, calendar.getEvents(day).size());
        // Calls the calendar listener directly instead of tapping; the first tab then shows that
        // day's first prayer.
        activity.onDayClick(day);
        assertEquals("Sheikh Abdullah Rahman", text(R.id.imam_name_TextView));
        assertTrue(text(R.id.recitation_TextView).contains("1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imam_name_TextView).getVisibility());
        ((TabLayout) activity.findViewById(R.id.qayam_TabLayout)).getTabAt(1).select();
        // Tab 1 switches the same views to the second prayer, which has its own imam and time.
        assertEquals("Qari Hamza Saeed", text(R.id.imam_name_TextView));
        // Upper-cased so the check holds whether the formatter writes am or AM.
        assertEquals("03:30 AM", text(R.id.namaz_time_TextView).toUpperCase());
        // INVISIBLE hides the recitation view but keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.recitation_TextView).getVisibility());
        assertTrue(noData() != View.VISIBLE);
    }

    @Test
    public void dayWithoutScheduleOrNoDayShowsNoData() throws Exception {
        ((TabLayout) activity.findViewById(R.id.qayam_TabLayout)).getTabAt(1).select();
        // No day has been clicked yet, so the tab switch alone has no schedule to show.
        assertEquals(View.VISIBLE, noData());
        // A date outside any cached schedule.
        activity.onDayClick(new SimpleDateFormat("yyyy-MM-dd").parse("2001-01-01"));
        assertEquals(View.VISIBLE, noData());
        // The imam view is hidden rather than removed.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imam_name_TextView).getVisibility());
    }
}
