/*
 * Tests the home prayer card and the prayer-timings service in Robolectric. Some tests drive
 * HomeActivity against the local server. Others build HomePresenter or the service with a proxy
 * view that records every call in calls, then assert which view methods were called and with what
 * arguments. Time is set through SystemClock.setCurrentTimeMillis, which the instrumented packages
 * in @Config read, so countdowns are exact to the minute. setUp clears the stored masjid and both
 * prayer-timing tables, so each test starts empty.
 */
package com.pelderio.alsahabah.services.prayertimings;

import static com.pelderio.alsahabah.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.changeislamiccenter.presenter.ChangeIslamicCenterPresenter;
import com.pelderio.alsahabah.home.contracts.Presenter;
import com.pelderio.alsahabah.home.presenter.HomePresenter;
import com.pelderio.alsahabah.home.view.HomeActivity;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.prayertimings.view.PrayerTimingsActivity;
import com.pelderio.alsahabah.services.BigTextIntentService;
import com.pelderio.alsahabah.services.NotificationReceiver;
import com.pelderio.alsahabah.services.prayertimings.contracts.PrayerTimingsView;
import com.pelderio.alsahabah.services.prayertimings.http.model.daos.PrayerTimingsDao;
import com.pelderio.alsahabah.services.prayertimings.http.model.repos.month.PrayerTimingsModelImpl;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.pelderio.alsahabah.utilities.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The prayer card, its countdowns (on Robolectric's clock, which the instrumented presenter and
 * DateUtil read), the Friday khutba, the Islamic date, the card flipper, the iqamah reminders and
 * the month's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.pelderio.alsahabah.home.presenter", "com.pelderio.alsahabah.utilities"})
public class PrayerTimingsTest {

    /** Each call on the proxied view: the method's name, then its arguments. */
    private final List<List<Object>> calls = new ArrayList<>();
    // The Robolectric application, used as the context for views and system services.
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.server();
        DBHelper.getInstance().deleteMasjid();
        DBHelper.getInstance().deletePrayerTimingsData();
        DBHelper.getInstance().deleteFridayPrayerTimingsData();
    }

    // Implements the interface with a proxy that appends [name, args...] to calls and returns
    // null. Only void or object-returning methods can be called on it, because a primitive return
    // would fail on unboxing null.
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // args is null for a method without parameters, so an empty list is built then.
            List<Object> call = new ArrayList<>(Arrays.asList(args == null ? new Object[0] : args));
            call.add(0, method.getName());
            calls.add(call);
            return null;
        });
    }

    // Returns the first recorded call of that name, or null if there is none; later calls with the
    // same name are not seen.
    private List<Object> call(String name) {
        for (List<Object> call : calls) {
            if (call.get(0).equals(name)) {
                return call;
            }
        }
        return null;
    }

    /** Robolectric's clock at the given local time. */
    private static void clockAt(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so seconds and milliseconds are 0. The month argument is
        // 1-based and is converted to Calendar's 0-based month.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        SystemClock.setCurrentTimeMillis(calendar.getTimeInMillis());
    }

    // Builds a day row with fixed iqamah times from 05:50 to 19:45 and the server's midnight
    // suffix on the date.
    private static PrayerTimingsSuccess day(int id, String date) {
        PrayerTimingsSuccess day = new PrayerTimingsSuccess();
        day.setId(id);
        day.setDate(date + " 00:00:00");
        day.setFajrI("05:50:00");
        day.setDahurI("13:30:00");
        day.setAsarI("15:15:00");
        day.setMagribI("18:20:00");
        day.setIshaI("19:45:00");
        return day;
    }

    // Passes the 15 card views in the presenter's parameter order: five ImageViews, then ten
    // TextViews.
    private void tint(Presenter presenter, PrayerTimingsSuccess today, View... views) {
        presenter.setTintOnPrayerTiming(today, (ImageView) views[0], (ImageView) views[1], (ImageView) views[2], (ImageView) views[3], (ImageView) views[4],
                (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10],
                (TextView) views[11], (TextView) views[12], (TextView) views[13], (TextView) views[14]);
    }

    private static View[] cardViews(Context context) {
        // Indices 0 to 4 become ImageViews and 5 to 14 TextViews, matching the casts in tint.
        View[] views = new View[15];
        for (int i = 0; i < views.length; i++) {
            views[i] = i < 5 ? new ImageView(context) : new TextView(context);
        }
        return views;
    }

    @Test
    public void monthTimingsFillThePrayerCard() throws Exception {
        TestSupport.signedInUser(1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String today = DateUtil.getCurrentDate("yyyy-MM-dd");
        // Waits for both the stored month and the card text, since the card fills only after the
        // fetch is stored.
        assertTrue(waitFor(() -> new PrayerTimingsModelImpl().getPrayerTimingsFromDB() != null
                && ((TextView) activity.findViewById(R.id.isha_TextView)).getText().length() > 0));
        List<PrayerTimingsSuccess> month = new PrayerTimingsModelImpl().getPrayerTimingsFromDB().getSuccess();
        // The server stores one row for each day of the current month.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), month.size());
        for (PrayerTimingsSuccess row : month) {
            if (row.getDate().startsWith(today)) {
                // The card shows times converted from HH:mm:ss to hh:mm aa, so 05:50:00 appears as
                // 05:50 AM.
                assertEquals(DateUtil.getFormattedDate(row.getFajrI(), "HH:mm:ss", "hh:mm aa"), ((TextView) activity.findViewById(R.id.fajr_TextView)).getText().toString());
                assertEquals(DateUtil.getFormattedDate(row.getIshaI(), "HH:mm:ss", "hh:mm aa"), ((TextView) activity.findViewById(R.id.isha_TextView)).getText().toString());
            }
        }
    }

    @Test
    public void nextIqamahIsTintedAndCountedDown() {
        View[] views = cardViews(app);
        // The contract View is written out in full to keep it apart from android.view.View.
        Presenter presenter = new HomePresenter(recorder(com.pelderio.alsahabah.home.contracts.View.class));
        // At 14:00, Duhr at 13:30 has passed, so Asr at 15:15 is next.
        clockAt(2024, 3, 6, 14, 0);
        tint(presenter, day(1, "2024-03-06"), views);
        // The Asr slot is views 2, 9 and 10. Its countdown is 15:15 minus 14:00, which is 1 hr 15
        // min.
        assertEquals(Arrays.asList("setYellowIshTint", views[2], views[9], views[10]), call("setYellowIshTint"));
        assertEquals(Arrays.asList("setIqamahTimingsView", R.string.asr, 1L, 15L, "hr", "min"), call("setIqamahTimingsView"));

        // after Isha every iqamah of the day has passed: tomorrow's Fajr is next
        calls.clear();
        // At 21:00 Isha at 19:45 has passed. Fajr at 05:50 the next day is then 8 hr 50 min away,
        // and views 0, 5 and 7 are tinted.
        clockAt(2024, 3, 6, 21, 0);
        tint(presenter, day(1, "2024-03-06"), views);
        assertEquals(Arrays.asList("setYellowIshTint", views[0], views[5], views[7]), call("setYellowIshTint"));
        assertEquals(Arrays.asList("setIqamahTimingsView", R.string.fajr, 8L, 50L, "hr", "min"), call("setIqamahTimingsView"));
    }

    @Test
    public void fridayKhutbaSlotsTintAndCountdown() {
        Presenter presenter = new HomePresenter(recorder(com.pelderio.alsahabah.home.contracts.View.class));
        FridayPrayerTimingsSuccess friday = new FridayPrayerTimingsSuccess();
        friday.setAdhanTime1("13:15:00");
        friday.setAdhanTime2("14:15:00");
        friday.setAdhanTime3("15:00:00");
        // 13:00 on 8 March 2024, a Friday, is 15 minutes before the first slot at 13:15.
        clockAt(2024, 3, 8, 13, 0);
        presenter.extractFridayKhutbaTimings(friday);
        // Three non-null adhan times choose the three-khutba layout.
        assertEquals(Arrays.asList("setKhutbaThree", friday), call("setKhutbaThree"));
        assertEquals(Arrays.asList("setTintOnKhutba", R.id.khutba_one_title_TextView, R.id.khutba_one_desc_TextView), call("setTintOnKhutba"));
        // Slot 1 is next, at 0 hr 15 min 0 sec.
        assertEquals(Arrays.asList("setRemainingKhutbaTimingsView", 1, 0L, 15L, 0L, "hr", "min", "sec"), call("setRemainingKhutbaTimingsView"));
        // on Friday the khutba's countdown takes the place of Duhr's
        tint(presenter, day(1, "2024-03-08"), cardViews(app));
        // The same countdown to slot 1 also reaches the other cards.
        assertEquals(Arrays.asList("setRemainingKhutbaTimingsViewOnOtherCards", 1, 0L, 15L, 0L, "hr", "min", "sec"), call("setRemainingKhutbaTimingsViewOnOtherCards"));

        calls.clear();
        // With only the first slot left, the one-khutba layout is chosen.
        friday.setAdhanTime2(null);
        friday.setAdhanTime3(null);
        // At 14:00 the only slot, 13:15, has passed, so the earlier tint is cleared; calls are
        // checked in order.
        clockAt(2024, 3, 8, 14, 0);
        presenter.extractFridayKhutbaTimings(friday);
        assertEquals(Arrays.asList("setKhutbaOne", friday), calls.get(0));
        assertEquals(Arrays.asList("clearAllPreviousKhutbatTint"), calls.get(1));

        calls.clear();
        // A null Friday record produces no view calls at all.
        presenter.extractFridayKhutbaTimings(null);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void islamicDateCardFollowsTheHijriAdjustment() throws Exception {
        TestSupport.signedInUser(1);
        // Noon on 11 March 2024.
        clockAt(2024, 3, 11, 12, 0);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Ramadan", ((TextView) activity.findViewById(R.id.islamic_month_TextView)).getText().toString());
        assertEquals("1, 1445 AH", ((TextView) activity.findViewById(R.id.islamic_date_TextView)).getText().toString());
        // A Hijri difference of −1 moves the Islamic date back one day, across the month boundary
        // to Shaban 29.
        new IcaPreferences().setHijriDiff(-1);
        // Rebuilt so the new preference is read when the card is created.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Shaban", ((TextView) activity.findViewById(R.id.islamic_month_TextView)).getText().toString());
        assertEquals("29, 1445 AH", ((TextView) activity.findViewById(R.id.islamic_date_TextView)).getText().toString());
    }

    @Test
    public void cardFlipsThroughPrayerKhutbaDateAndLocation() throws Exception {
        TestSupport.signedInUser(1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(waitFor(() -> ((TextView) activity.findViewById(R.id.home_title_TextView)).getText().length() > 0));
        // state is private, so reflection reads which face the card shows.
        java.lang.reflect.Field state = HomeActivity.class.getDeclaredField("state");
        state.setAccessible(true);
        // Each tap advances the face 1, 2, 3 and then wraps to 0.
        for (int expected : new int[]{1, 2, 3, 0}) {
            activity.findViewById(R.id.card_Layout).performClick();
            assertEquals(expected, state.getInt(activity));
            // Runs queued main-thread work for 2 s between taps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // and on its own every 10 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // After the 9 s idle, the timed flip from face 0 to face 1 is awaited with the longer
        // 15000 limit.
        assertTrue(waitFor(() -> {
            try {
                return state.getInt(activity) == 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 15000));
    }

    @Test
    public void iqamahRemindersAreSetFiredDismissedAndCancelled() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // yesterday's iqamahs have all passed: only tomorrow's five get an alarm
        List<PrayerTimingsSuccess> month = Arrays.asList(day(1, String.format("%tF", yesterday)), day(2, String.format("%tF", tomorrow)));
        // a new user chooses a masjid, then comes home
        TestSupport.signedInUser();
        // Chooses masjid 1 through the presenter; its recording view gets navigateToHome when the
        // choice completes.
        new ChangeIslamicCenterPresenter(recorder(com.pelderio.alsahabah.changeislamiccenter.contracts.View.class)).setMasjidById(1);
        assertTrue(waitFor(() -> call("navigateToHome") != null));
        // Feeds the month straight to the service, so no network call is needed.
        PrayerTimingsServiceImpl service = new PrayerTimingsServiceImpl(recorder(PrayerTimingsView.class));
        service.onPrayerTimingsAPISuccess(month);
        IcaPreferences preferences = new IcaPreferences();
        // Scheduling finishes asynchronously, so the test waits for the preference flag it sets.
        assertTrue(waitFor(preferences::getIqamaNotificationAlarmScheduled));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Five alarms, one for each of tomorrow's iqamahs.
        assertEquals(5, alarms.getScheduledAlarms().size());
        // 05:30 is 20 minutes before the 05:50 Fajr iqamah, matching the reminder text.
        tomorrow.set(Calendar.HOUR_OF_DAY, 5);
        tomorrow.set(Calendar.MINUTE, 30);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        // The first scheduled alarm is Fajr's.
        ShadowAlarmManager.ScheduledAlarm fajr = alarms.getScheduledAlarms().get(0);
        assertEquals(tomorrow.getTimeInMillis(), fajr.getTriggerAtMs());

        // Replays the alarm's saved intent directly into the receiver.
        Intent fired = shadowOf(fajr.operation).getSavedIntent();
        new NotificationReceiver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is posted under notification id 21.
        Notification shown = shadowOf(notifications).getNotification(21);
        assertEquals("Only 20 minutes are remainig in Fajr Iqamah at Al-Sahabah Islamic Center", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The first action is the dismiss, whose intent goes to BigTextIntentService.
        Intent dismiss = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        // onHandleIntent is protected, so it is called by reflection on a service built by
        // Robolectric.
        Method handle = BigTextIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(Robolectric.setupService(BigTextIntentService.class), dismiss);
        assertNull(shadowOf(notifications).getNotification(21));

        // reminders turned off in Settings: the next fetch cancels them
        preferences.setIqamaNotificationEnabled(false);
        // With reminders off, the same month cancels every scheduled alarm.
        service.onPrayerTimingsAPISuccess(month);
        assertTrue(waitFor(() -> alarms.getScheduledAlarms().isEmpty()));
        // and on again: the next fetch sets them again
        preferences.setIqamaNotificationEnabled(true);
        service.onPrayerTimingsAPISuccess(month);
        assertTrue(waitFor(() -> alarms.getScheduledAlarms().size() == 5));
    }

    @Test
    public void monthScreenListsTheStoredDaysOrSaysNone() {
        // setUp emptied the table, so the no-data text is visible.
        PrayerTimingsActivity empty = Robolectric.buildActivity(PrayerTimingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.prayer_timings_no_data_TextView).getVisibility());
        PrayerTimingsDao month = new PrayerTimingsDao();
        month.setSuccess(Arrays.asList(day(1, "2024-03-06"), day(2, "2024-03-07")));
        // Stored through the model so that a new activity reads the rows.
        new PrayerTimingsModelImpl().insertPrayerTimingsInDB(month);
        PrayerTimingsActivity listed = Robolectric.buildActivity(PrayerTimingsActivity.class).setup().get();
        ListView list = listed.findViewById(R.id.prayer_timings_ListView);
        assertEquals(2, list.getAdapter().getCount());
        // Item 1 is 7 March 2024, a Thursday, and it starts with its Fajr time in 12-hour form.
        assertTrue(list.getAdapter().getItem(1).toString().startsWith("Thu, Mar 07\nFajr 05:50 AM"));
        assertEquals(View.GONE, listed.findViewById(R.id.prayer_timings_no_data_TextView).getVisibility());
    }

    @Test
    public void serviceStartsWithoutAStoredMasjid() {
        // No masjid is stored after setUp, so checking the month tables must not report today's
        // timings.
        new PrayerTimingsServiceImpl(recorder(PrayerTimingsView.class)).checkPrayerTimingsMonthsDB();
        assertNull(call("setPrayerTimingsToday"));
    }
}
