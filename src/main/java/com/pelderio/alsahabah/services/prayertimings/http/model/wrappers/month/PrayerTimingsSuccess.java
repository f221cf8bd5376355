/*
 * Gson maps one day of the month response onto this bean. It holds the masjid, the date, sunrise,
 * sunset and a pair of times per prayer under keys ending in "_a" and "_i". PrayerTimingsCallBack
 * hands a list of these to the presenter, and PrayerTimingsDao carries the same list to DBHelper.
 * Every time and date stays as the server's text. @Expose matters only when Gson is built to skip
 * unannotated fields. Gson fills the fields by reflection, so parsing needs no setters.
 */
package com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrayerTimingsSuccess {

    /**
     * Row id from the server; null when the key is missing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * First of five "_a"/"_i" pairs; each pair's keys differ only in that suffix.
     */
    @SerializedName("fajr_a")
    @Expose
    private String fajrA;

    @SerializedName("fajr_i")
    @Expose
    private String fajrI;

    /**
     * Sunrise and sunset are single values, not pairs.
     */
    @SerializedName("sunrise")
    @Expose
    private String sunrise;

    /**
     * The key spellings "dahur", "asar" and "magrib" are what the JSON uses; a SerializedName
     * changed to another spelling would leave the field null.
     */
    @SerializedName("dahur_a")
    @Expose
    private String dahurA;

    @SerializedName("dahur_i")
    @Expose
    private String dahurI;

    @SerializedName("asar_a")
    @Expose
    private String asarA;

    @SerializedName("asar_i")
    @Expose
    private String asarI;

    @SerializedName("magrib_a")
    @Expose
    private String magribA;

    @SerializedName("magrib_i")
    @Expose
    private String magribI;

    @SerializedName("sunset")
    @Expose
    private String sunset;

    @SerializedName("isha_a")
    @Expose
    private String ishaA;

    @SerializedName("isha_i")
    @Expose
    private String ishaI;

    /**
     * Server bookkeeping timestamps, kept as raw strings.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMasjidId() {
        return masjidId;
    }

    public void setMasjidId(Integer masjidId) {
        this.masjidId = masjidId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFajrA() {
        return fajrA;
    }

    public void setFajrA(String fajrA) {
        this.fajrA = fajrA;
    }

    public String getFajrI() {
        return fajrI;
    }

    public void setFajrI(String fajrI) {
        this.fajrI = fajrI;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getDahurA() {
        return dahurA;
    }

    public void setDahurA(String dahurA) {
        this.dahurA = dahurA;
    }

    public String getDahurI() {
        return dahurI;
    }

    public void setDahurI(String dahurI) {
        this.dahurI = dahurI;
    }

    public String getAsarA() {
        return asarA;
    }

    public void setAsarA(String asarA) {
        this.asarA = asarA;
    }

    public String getAsarI() {
        return asarI;
    }

    public void setAsarI(String asarI) {
        this.asarI = asarI;
    }

    public String getMagribA() {
        return magribA;
    }

    public void setMagribA(String magribA) {
        this.magribA = magribA;
    }

    public String getMagribI() {
        return magribI;
    }

    public void setMagribI(String magribI) {
        this.magribI = magribI;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public String getIshaA() {
        return ishaA;
    }

    public void setIshaA(String ishaA) {
        this.ishaA = ishaA;
    }

    public String getIshaI() {
        return ishaI;
    }

    public void setIshaI(String ishaI) {
        this.ishaI = ishaI;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
