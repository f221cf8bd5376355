/*
 * One notification as the server sends it, filled by Gson inside a NotificationsSuccess page.
 * HomePresenter gathers these across pages and hands them to the view's adapter, and it uses type
 * to pick the screen a tapped notification opens. Boxed Integer fields stay null when their key is
 * missing, and moveFromNotificationToActivity checks type for null before switching on it. Dates
 * and the delivered value are kept as the raw strings the server sends, with no parsing here.
 */
package com.pelderio.alsahabah.home.http.model.wrappers.notifcations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("created_by")
    @Expose
    private Integer createdBy;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * HomePresenter maps 0 to prayer timings, 1 to promotions, 2 to quotes and 4 to events; null
     * or any other code opens nothing.
     */
    @SerializedName("type")
    @Expose
    private Integer type;

    /**
     * Kept as the server's string; the value is never turned into a date here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("delivered")
    @Expose
    private String delivered;

    @SerializedName("send_type")
    @Expose
    private String sendType;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("from")
    @Expose
    private Integer from;

    @SerializedName("to")
    @Expose
    private Integer to;

    @SerializedName("total")
    @Expose
    private Integer total;

    @SerializedName("per_page")
    @Expose
    private Integer perPage;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDelivered() {
        return delivered;
    }

    public void setDelivered(String delivered) {
        this.delivered = delivered;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
