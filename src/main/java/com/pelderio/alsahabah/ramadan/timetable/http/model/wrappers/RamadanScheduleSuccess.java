/*
 * One day of a masjid's Ramadan schedule as Gson reads it from the server, and the row type
 * QayamPresenter stores in and reads from the local table. Beyond the getters, its values are
 * shaped only by that presenter, which parses date and blanks a missing tahajjud imam.
 */
package com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RamadanScheduleSuccess {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    /**
     * A null date gives no calendar event and never matches a clicked date; one that does not
     * parse as "yyyy-MM-dd" from its start gives no event.
     */
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Times stay the server's strings; nothing here parses them.
     */
    @SerializedName("sahr_time")
    @Expose
    private String sahrTime;

    @SerializedName("iftar_time")
    @Expose
    private String iftarTime;

    @SerializedName("taraweeh_time")
    @Expose
    private String taraweehTime;

    /**
     * taraweeh_juzz_from and taraweeh_juzz_to are kept as strings, not numbers.
     */
    @SerializedName("taraweeh_juzz_from")
    @Expose
    private String taraweehJuzzFrom;

    @SerializedName("taraweeh_juzz_to")
    @Expose
    private String taraweehJuzzTo;

    @SerializedName("imam")
    @Expose
    private String imam;

    /**
     * The field name tahajudTime is spelled differently from its JSON key tahajjud_time; the key
     * is what Gson matches.
     */
    @SerializedName("tahajjud_time")
    @Expose
    private String tahajudTime;

    /**
     * Set to "" by QayamPresenter when the server sends none, before the list is stored.
     */
    @SerializedName("tahajjud_imam")
    @Expose
    private String tahajjudImam;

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

    public String getSahrTime() {
        return sahrTime;
    }

    public void setSahrTime(String sahrTime) {
        this.sahrTime = sahrTime;
    }

    public String getIftarTime() {
        return iftarTime;
    }

    public void setIftarTime(String iftarTime) {
        this.iftarTime = iftarTime;
    }

    public String getTaraweehTime() {
        return taraweehTime;
    }

    public void setTaraweehTime(String taraweehTime) {
        this.taraweehTime = taraweehTime;
    }

    public String getTaraweehJuzzFrom() {
        return taraweehJuzzFrom;
    }

    public void setTaraweehJuzzFrom(String taraweehJuzzFrom) {
        this.taraweehJuzzFrom = taraweehJuzzFrom;
    }

    public String getTaraweehJuzzTo() {
        return taraweehJuzzTo;
    }

    public void setTaraweehJuzzTo(String taraweehJuzzTo) {
        this.taraweehJuzzTo = taraweehJuzzTo;
    }

    public String getImam() {
        return imam;
    }

    public void setImam(String imam) {
        this.imam = imam;
    }

    public String getTahajudTime() {
        return tahajudTime;
    }

    public void setTahajudTime(String tahajudTime) {
        this.tahajudTime = tahajudTime;
    }

    public String getTahajjudImam() {
        return tahajjudImam;
    }

    public void setTahajjudImam(String tahajjudImam) {
        this.tahajjudImam = tahajjudImam;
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
