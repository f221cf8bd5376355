package com.pelderio.alsahabah.utilities;

import android.content.Context;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.utilities.recyclerviewutils.IslamicDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers: reformatting the server's date and time texts, and today's Islamic (Hijri) date.
 */
public class DateUtil {

    /**
     * Reformats date from inputFormat to outputFormat, e.g. "13:05:00" from "HH:mm:ss" to "hh:mm aa"
     * gives "01:05 PM". A null or unparsable text gives "".
     */
    public static String getFormattedDate(String date, String inputFormat, String outputFormat) {
        if (date == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(outputFormat).format(new SimpleDateFormat(inputFormat).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * Hour of a "HH:mm:ss" server time.
     */
    public static int getHourFromServerTime(String time) {
        return Integer.parseInt(time.trim().split(":")[0]);
    }

    public static int getMinsFromServerTime(String time) {
        return Integer.parseInt(time.trim().split(":")[1]);
    }

    /**
     * Today's date in the tabular (arithmetic) Islamic calendar, moved by hijriDiff days, the
     * adjustment chosen in Settings to follow the local moon sighting.
     */
    public static IslamicDate getCurrentIslamicDate(Context context, int hijriDiff) {
        Calendar calendar = Calendar.getInstance();
        // now as System.currentTimeMillis() gives it, which a test's clock can set
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.DAY_OF_MONTH, hijriDiff);
        int[] hijri = toHijri(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        String[] months = context.getResources().getStringArray(R.array.islamic_months);
        return new IslamicDate(months[hijri[1] - 1], hijri[2], hijri[0]);
    }

    /**
     * Gregorian year, month (1-12) and day to the Islamic {year, month (1-12), day} through the
     * Julian day number, e.g. 2024-03-11 gives 1445-09-01 (1 Ramadan 1445).
     */
    static int[] toHijri(int year, int month, int day) {
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        int julianDay = day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
        int l = julianDay - 1948440 + 10632;
        int n = (l - 1) / 10631;
        l = l - 10631 * n + 354;
        int j = ((10985 - l) / 5316) * ((50 * l) / 17719) + (l / 5670) * ((43 * l) / 15238);
        l = l - ((30 - j) / 15) * ((17719 * j) / 50) - (j / 16) * ((15238 * j) / 43) + 29;
        int hijriMonth = (24 * l) / 709;
        int hijriDay = l - (709 * hijriMonth) / 24;
        return new int[]{30 * n + j - 30, hijriMonth, hijriDay};
    }
}
