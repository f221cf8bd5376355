package com.pelderio.alsahabah.utilities.recyclerviewutils;

/**
 * One Islamic calendar date: the month's name, the day of the month and the Hijri year.
 */
public class IslamicDate {

    private String monthName;
    private int day;
    private int year;

    public IslamicDate(String monthName, int day, int year) {
        this.monthName = monthName;
        this.day = day;
        this.year = year;
    }

    public String getMonthName() {
        return monthName;
    }

    public int getDay() {
        return day;
    }

    public int getYear() {
        return year;
    }
}
