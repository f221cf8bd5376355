package com.pelderio.alsahabah.utilities;

import java.util.Locale;

/**
 * The distance unit system, as the directions request names it ("metric" or "imperial").
 */
public enum UnitLocale {
    Metric, Imperial;

    /**
     * Imperial in the countries that still use miles (United States, Liberia, Myanmar), else metric.
     */
    public static UnitLocale getDefault() {
        String country = Locale.getDefault().getCountry();
        return "US".equals(country) || "LR".equals(country) || "MM".equals(country) ? Imperial : Metric;
    }

    public String getMetric() {
        return "metric";
    }

    public String getImperial() {
        return "imperial";
    }
}
