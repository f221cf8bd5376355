/*
 * One event as Gson maps it from the events response. Each field comes from the key named in its
 * SerializedName and stays null if that key is absent. EventsPresenterImpl writes whole lists of
 * these to the database and reads them back before they reach EventsView.
 */
package com.pelderio.alsahabah.events.https.models.wrappers.eventlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Success {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    @SerializedName("created_by")
    @Expose
    private Integer createdBy;

    @SerializedName("image")
    @Expose
    private Image image;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * seats and the flag fields below are boxed Integers, so a missing key gives null, and
     * unboxing that null throws NullPointerException.
     */
    @SerializedName("seats")
    @Expose
    private Integer seats;

    /**
     * Flags arrive as numbers rather than JSON booleans and are stored that way.
     */
    @SerializedName("is_reservable")
    @Expose
    private Integer isReservable;

    @SerializedName("is_reminded")
    @Expose
    private Integer isReminded;

    /**
     * Kept as a bare number; this class does not interpret it.
     */
    @SerializedName("event_type")
    @Expose
    private Integer eventType;

    @SerializedName("organize_by")
    @Expose
    private String organizeBy;

    /**
     * Dates stay as the server's strings; nothing here parses them or checks that fromDate comes
     * before toDate.
     */
    @SerializedName("from_date")
    @Expose
    private String fromDate;

    @SerializedName("to_date")
    @Expose
    private String toDate;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Each element is an empty Subscriber, so only the list's length carries information here.
     */
    @SerializedName("subscribers")
    @Expose
    private List<Subscriber> subscribers;

    /**
     * Read separately from the subscribers list; Gson does not check that the two agree.
     */
    @SerializedName("subscribers_count")
    @Expose
    private Integer subscribersCount;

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

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSeats() {
        return seats;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public Integer getIsReservable() {
        return isReservable;
    }

    public void setIsReservable(Integer isReservable) {
        this.isReservable = isReservable;
    }

    public Integer getIsReminded() {
        return isReminded;
    }

    public void setIsReminded(Integer isReminded) {
        this.isReminded = isReminded;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public String getOrganizeBy() {
        return organizeBy;
    }

    public void setOrganizeBy(String organizeBy) {
        this.organizeBy = organizeBy;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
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

    /**
     * Returns the parsed list itself, or null when the key was absent.
     */
    public List<Subscriber> getSubscribers() {
        return subscribers;
    }

    /**
     * Sets the count without touching the subscribers list.
     */
    public void setSubscribersCount(Integer subscribersCount) {
        this.subscribersCount = subscribersCount;
    }
}
