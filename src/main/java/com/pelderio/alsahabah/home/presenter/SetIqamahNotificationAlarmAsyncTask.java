/*
 * Schedules or cancels one reminder alarm for each filled-in iqamah time in a list of daily
 * prayer-timing entries, off the main thread. doInBackground walks every entry and hands each
 * non-empty Fajr, Dhuhr, Asr, Maghrib and Isha time to its own method. That method builds a
 * broadcast to NotificationReceiver and either sets it with AlarmManager or cancels it, depending
 * on the isCancel flag fixed at construction. Each alarm is keyed by the entry id with a prayer
 * digit appended, so a cancelling run rebuilds the same keys a setting run used. After the loop,
 * the scheduled flag in IcaPreferences is updated on the main thread.
 */
package com.pelderio.alsahabah.home.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.services.NotificationReceiver;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.pelderio.alsahabah.utilities.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SetIqamahNotificationAlarmAsyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * Entries for the days to handle, each giving an id, a date string and five iqamah time
     * strings. Must not be null, since the loop calls size() on it.
     */
    private List<PrayerTimingsSuccess> prayerTimingsSuccessesResponse;
    private String masjidName;
    /**
     * One mode for the whole run: true cancels matching alarms, false sets them. The constructor
     * always overwrites this initializer.
     */
    private boolean isCancel = false;

    public SetIqamahNotificationAlarmAsyncTask(List<PrayerTimingsSuccess> prayerTimingsSuccessesResponse, String masjidName, boolean isCancel) {
        this.prayerTimingsSuccessesResponse = prayerTimingsSuccessesResponse;
        this.masjidName = masjidName;
        this.isCancel = isCancel;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(Void... params) {
        setNotificationsForUpdatedMonth(prayerTimingsSuccessesResponse);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the main thread after the loop. The scheduled flag says whether alarms are set:
        // true after setting, false after cancelling.
        Log.d("Alarm Manager", "Alarm set done from Async Task");
        new IcaPreferences().setIqamaNotificationAlarmScheduled(!isCancel);
    }

    /**
     * Suffix digits 1 to 5 stand for Fajr, Dhuhr, Asr, Maghrib and Isha in that order. A null or
     * empty iqamah string skips only that prayer on that day, not the whole entry.
     */
    private void setNotificationsForUpdatedMonth(List<PrayerTimingsSuccess> prayerTimingsSuccesses) {
        for (int i = 0; i < prayerTimingsSuccesses.size(); i++) {
            if (prayerTimingsSuccesses.get(i).getFajrI() != null && !prayerTimingsSuccesses.get(i).getFajrI().equals("")) {
                // The key is built by string concatenation, not addition, so an entry with id 12
                // gives "121" here and "125" for Isha. The key is later parsed with
                // Integer.valueOf, so the entry id must be numeric and small enough that the extra
                // digit still fits in an int, or a NumberFormatException is thrown out of
                // doInBackground.
                setFajrAlarm(prayerTimingsSuccesses.get(i).getId() + "1", prayerTimingsSuccesses.get(i));
            }
            if (prayerTimingsSuccesses.get(i).getDahurI() != null && !prayerTimingsSuccesses.get(i).getDahurI().equals("")) {
                setDahurAlarm(prayerTimingsSuccesses.get(i).getId() + "2", prayerTimingsSuccesses.get(i));
            }
            if (prayerTimingsSuccesses.get(i).getAsarI() != null && !prayerTimingsSuccesses.get(i).getAsarI().equals("")) {
                setAsarAlarm(prayerTimingsSuccesses.get(i).getId() + "3", prayerTimingsSuccesses.get(i));
            }
            if (prayerTimingsSuccesses.get(i).getMagribI() != null && !prayerTimingsSuccesses.get(i).getMagribI().equals("")) {
                setMagribAlarm(prayerTimingsSuccesses.get(i).getId() + "4", prayerTimingsSuccesses.get(i));
            }
            if (prayerTimingsSuccesses.get(i).getIshaI() != null && !prayerTimingsSuccesses.get(i).getIshaI().equals("")) {
                setIshaAlarm(prayerTimingsSuccesses.get(i).getId() + "5", prayerTimingsSuccesses.get(i));
            }
        }
    }

    private void setFajrAlarm(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        // The time compared is already 20 minutes before iqamah: with iqamah at 13:30 the reminder
        // falls at 13:10 and is skipped once the clock passes about 13:10. An unparseable date
        // gives 0, which is always earlier, so that prayer is skipped. The same check guards the
        // cancel path, so alarms for past times are not cancelled.
        if (getTimeInMillis(prayerTimingsSuccess.getFajrI(), prayerTimingsSuccess.getDate()) > new Date().getTime() - 1000 * 1) {
            Intent intent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            intent.putExtra("id", id);
            // The iqamah string goes to DateUtil with the 24-hour input pattern HH:mm:ss and the
            // 12-hour output pattern hh:mm aa, which adds an AM or PM marker.
            intent.putExtra("title", "Fajr Iqamah Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getFajrI(), "HH:mm:ss", "hh:mm aa"));
            intent.putExtra("desc", "Only 20 minutes are remainig in Fajr Iqamah at " + masjidName);
            // The numeric key is the request code. PendingIntents are matched by request code and
            // the intent's component and filter fields, not by extras. FLAG_UPDATE_CURRENT
            // therefore replaces the extras of an earlier one with this code, and a cancelling run
            // gets back the one that was set. FLAG_IMMUTABLE keeps the holder of the intent from
            // changing it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Log.d("Alarm Manager", "Alarm Id : " + id);
            AlarmManager alarmManager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long timeInMillis = getTimeInMillis(prayerTimingsSuccess.getFajrI(), prayerTimingsSuccess.getDate());
            // In cancel mode the PendingIntent is invalidated and any alarm holding an equal
            // PendingIntent is removed from AlarmManager.
            if (isCancel) {
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Fajar " + timeInMillis);
            } else {
                // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. set replaces an
                // earlier alarm for an equal PendingIntent, so rerunning over the same days does
                // not stack duplicates. Because set is inexact on the platform, delivery may be
                // deferred.
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Fajar " + timeInMillis);
            }
        }
    }

    private void setDahurAlarm(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        // Same flow as the Fajr method, keyed with suffix 2 and driven by the Dhuhr iqamah string;
        // only the texts differ.
        if (getTimeInMillis(prayerTimingsSuccess.getDahurI(), prayerTimingsSuccess.getDate()) > new Date().getTime() - 1000 * 1) {
            Intent intent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            intent.putExtra("id", id);
            intent.putExtra("title", "Duhr Iqamah Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getDahurI(), "HH:mm:ss", "hh:mm aa"));
            intent.putExtra("desc", "Only 20 minutes are remainig in Duhr Iqamah at " + masjidName);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long timeInMillis = getTimeInMillis(prayerTimingsSuccess.getDahurI(), prayerTimingsSuccess.getDate());
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Dahur " + timeInMillis);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Dahur " + timeInMillis);
            }
        }
    }

    private void setAsarAlarm(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        // Same flow as the Fajr method, keyed with suffix 3 and driven by the Asr iqamah string.
        if (getTimeInMillis(prayerTimingsSuccess.getAsarI(), prayerTimingsSuccess.getDate()) > new Date().getTime() - 1000 * 1) {
            Intent intent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            intent.putExtra("id", id);
            intent.putExtra("title", "Asr Iqamah Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getAsarI(), "HH:mm:ss", "hh:mm aa"));
            intent.putExtra("desc", "Only 20 minutes are remainig in Asr Iqamah at " + masjidName);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long timeInMillis = getTimeInMillis(prayerTimingsSuccess.getAsarI(), prayerTimingsSuccess.getDate());
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Asar " + timeInMillis);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Asar " + timeInMillis);
            }
        }
    }

    private void setMagribAlarm(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        // Same flow as the Fajr method, keyed with suffix 4 and driven by the Maghrib iqamah
        // string.
        if (getTimeInMillis(prayerTimingsSuccess.getMagribI(), prayerTimingsSuccess.getDate()) > new Date().getTime() - 1000 * 1) {
            Intent intent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            intent.putExtra("id", id);
            intent.putExtra("title", "Maghrib Iqamah Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getMagribI(), "HH:mm:ss", "hh:mm aa"));
            intent.putExtra("desc", "Only 20 minutes are remainig in Maghrib Iqamah at " + masjidName);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long timeInMillis = getTimeInMillis(prayerTimingsSuccess.getMagribI(), prayerTimingsSuccess.getDate());
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Maghrib " + timeInMillis);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Maghrib " + timeInMillis);
            }
        }
    }

    private void setIshaAlarm(String id, PrayerTimingsSuccess prayerTimingsSuccess) {
        // Same flow as the Fajr method, keyed with suffix 5, the last digit, and driven by the
        // Isha iqamah string.
        if (getTimeInMillis(prayerTimingsSuccess.getIshaI(), prayerTimingsSuccess.getDate()) > new Date().getTime() - 1000 * 1) {
            Intent intent = new Intent(FacebookSdk.getApplicationContext(), NotificationReceiver.class);
            intent.putExtra("id", id);
            intent.putExtra("title", "Isha Iqamah Time at " + DateUtil.getFormattedDate(prayerTimingsSuccess.getIshaI(), "HH:mm:ss", "hh:mm aa"));
            intent.putExtra("desc", "Only 20 minutes are remainig in Isha Iqamah at " + masjidName);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), Integer.valueOf(id), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) ContextService.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            long timeInMillis = getTimeInMillis(prayerTimingsSuccess.getIshaI(), prayerTimingsSuccess.getDate());
            Log.d("Alarm Manager", "Alarm Id : " + id);
            if (isCancel) {
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
                Log.d("Alarm Manager", "alarm cancelled for " + prayerTimingsSuccess.getDate() + " Isha " + timeInMillis);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
                Log.d("Alarm Manager", "alarm set done for " + prayerTimingsSuccess.getDate() + " Isha " + timeInMillis);
            }
        }
    }

    // Iqamah time on the given date, moved 20 minutes earlier
    private long getTimeInMillis(String time, String date) {
        // The pattern uses hh, the 1-to-12 hour, and needs a time part: a bare yyyy-MM-dd string
        // fails to parse and ends in the catch. A new formatter is made on each call, so none is
        // shared across calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
        Date newDate;
        try {
            newDate = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(newDate);
            // Calendar.HOUR is the 12-hour field and keeps the AM or PM of the parsed date.
            // Calendar is lenient by default, so a 24-hour value rolls over: with a midnight date,
            // an hour of 13 gives 13:00. Seconds and milliseconds of the parsed date are left as
            // they were.
            calendar.set(Calendar.HOUR, DateUtil.getHourFromServerTime(time));
            calendar.set(Calendar.MINUTE, DateUtil.getMinsFromServerTime(time));
            // Subtracts 60 × 1000 × 20 = 1,200,000 ms, so an iqamah of 05:30 yields an alarm at
            // 05:10 on that day.
            return calendar.getTimeInMillis() - (60 * 1000 * 20);
        } catch (ParseException e) {
            e.printStackTrace();
            // Returning 0 makes the future-time check in every prayer method fail, so an
            // unparseable date drops that prayer instead of stopping the loop.
            return 0;
        }
    }
}
