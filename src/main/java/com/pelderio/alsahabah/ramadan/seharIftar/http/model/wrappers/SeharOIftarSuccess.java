/*
 * Gson-bound record of one sehar or iftar entry as the server sends it, with its user nested as a
 * SeharOIftarUser; the class only holds values and does no checks or conversions.
 */
package com.pelderio.alsahabah.ramadan.seharIftar.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeharOIftarSuccess {

    /**
     * Numbers are boxed Integers, so a key missing from the JSON stays null rather than 0; callers
     * unboxing them must check.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    @SerializedName("user_id")
    @Expose
    private Integer userId;

    /**
     * Kept as the raw number from the server; this class assigns no meaning to its values.
     */
    @SerializedName("sehr_or_iftar")
    @Expose
    private Integer sehrOrIftar;

    /**
     * Times and dates stay as the server's strings, unparsed.
     */
    @SerializedName("from_time")
    @Expose
    private String fromTime;

    @SerializedName("to_time")
    @Expose
    private String toTime;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Raw number from the server, left uninterpreted here like sehr_or_iftar.
     */
    @SerializedName("approved")
    @Expose
    private Integer approved;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Null when the JSON carries null or omits the key.
     */
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;

    /**
     * Nested object parsed into SeharOIftarUser; null when the key is absent.
     */
    @SerializedName("user")
    @Expose
    private SeharOIftarUser user;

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

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getSehrOrIftar() {
        return sehrOrIftar;
    }

    public void setSehrOrIftar(Integer sehrOrIftar) {
        this.sehrOrIftar = sehrOrIftar;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getApproved() {
        return approved;
    }

    public void setApproved(Integer approved) {
        this.approved = approved;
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

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public SeharOIftarUser getUser() {
        return user;
    }

    public void setUser(SeharOIftarUser user) {
        this.user = user;
    }
}
