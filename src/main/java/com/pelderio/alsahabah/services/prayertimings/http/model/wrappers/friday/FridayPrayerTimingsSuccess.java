/*
 * Gson maps one Friday record of the server JSON onto this bean, the success object of
 * FridayPrayerTimingsWrapper and the value FridayPrayerTimingsDao carries to the database.
 * @SerializedName gives each field's JSON key. @Expose matters only when Gson is built to skip
 * unannotated fields. Dates and times stay as the server's raw text, unparsed. Gson fills the
 * fields by reflection, so parsing needs no setters.
 */
package com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FridayPrayerTimingsSuccess {

    /**
     * The Friday model reads a null id as "no stored row", so a parsed or stored record needs a
     * real id.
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
     * Only this key has an underscore before its digit ("iqama_time_1" against "iqama_time2");
     * making the keys match would leave this field unfilled.
     */
    @SerializedName("iqama_time_1")
    @Expose
    private String iqamaTime1;

    /**
     * Adhan keys take the digit straight after "time", as in "adhan_time1".
     */
    @SerializedName("adhan_time1")
    @Expose
    private String adhanTime1;

    @SerializedName("iqama_time2")
    @Expose
    private String iqamaTime2;

    @SerializedName("adhan_time2")
    @Expose
    private String adhanTime2;

    @SerializedName("iqama_time3")
    @Expose
    private String iqamaTime3;

    @SerializedName("adhan_time3")
    @Expose
    private String adhanTime3;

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

    public String getIqamaTime1() {
        return iqamaTime1;
    }

    public void setIqamaTime1(String iqamaTime1) {
        this.iqamaTime1 = iqamaTime1;
    }

    public String getAdhanTime1() {
        return adhanTime1;
    }

    public void setAdhanTime1(String adhanTime1) {
        this.adhanTime1 = adhanTime1;
    }

    public String getIqamaTime2() {
        return iqamaTime2;
    }

    public void setIqamaTime2(String iqamaTime2) {
        this.iqamaTime2 = iqamaTime2;
    }

    public String getAdhanTime2() {
        return adhanTime2;
    }

    public void setAdhanTime2(String adhanTime2) {
        this.adhanTime2 = adhanTime2;
    }

    public String getIqamaTime3() {
        return iqamaTime3;
    }

    public void setIqamaTime3(String iqamaTime3) {
        this.iqamaTime3 = iqamaTime3;
    }

    public String getAdhanTime3() {
        return adhanTime3;
    }

    public void setAdhanTime3(String adhanTime3) {
        this.adhanTime3 = adhanTime3;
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
