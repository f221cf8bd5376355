/*
 * Gson model of one masjid's full detail. The presenter reads it from a set-masjid answer, and
 * MasjidModelImpl stores it as the current masjid. Plain fields map to snake_case JSON keys. The
 * logo, big image, imams and meta are nested models. Numbers are boxed, so absent keys read as
 * null. The fields up to state have setters, which lets code such as MasjidModelImpl change a
 * parsed masjid. The colours, api key, expiry flag, imams and meta have getters only, so in this
 * code their values come only from parsing.
 */
package com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasjidDto {

    /**
     * Boxed, so a masjid parsed without an id has null here, not 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_code")
    @Expose
    private String masjidCode;

    /**
     * MasjidModelImpl replaces a null topic with empty text before storing, so this setter can
     * change an already parsed masjid.
     */
    @SerializedName("notification_topic")
    @Expose
    private String notificationTopic;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("zip")
    @Expose
    private String zip;

    /**
     * Kept as raw text; nothing in this model splits it into latitude and longitude.
     */
    @SerializedName("coordinates")
    @Expose
    private String coordinates;

    @SerializedName("contact_name")
    @Expose
    private String contactName;

    @SerializedName("phone_1")
    @Expose
    private String phone1;

    @SerializedName("phone_2")
    @Expose
    private String phone2;

    /**
     * Null when the answer has no logo object; the same holds for big_image below.
     */
    @SerializedName("logo")
    @Expose
    private Logo logo;

    @SerializedName("big_image")
    @Expose
    private BigImage bigImage;

    @SerializedName("website")
    @Expose
    private String website;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Boxed, so an absent status reads as null rather than 0.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * After a masjid change, the presenter copies this and the accent colour into IcaPreferences
     * unchanged, even when they are null.
     */
    @SerializedName("primary_color")
    @Expose
    private String primaryColor;

    @SerializedName("accent_color")
    @Expose
    private String accentColor;

    @SerializedName("api_key")
    @Expose
    private String apiKey;

    /**
     * A value of 1 makes saveMasjidInfo store nothing. The presenter still saves this masjid's
     * colours to preferences, because it checks only for null.
     */
    @SerializedName("is_expired")
    @Expose
    private Integer isExpired;

    /**
     * Null when the JSON has no imams key, so callers must check before iterating.
     */
    @SerializedName("imams")
    @Expose
    private List<Imam> imams;

    /**
     * Null when the answer carries no meta object.
     */
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMasjidCode() {
        return masjidCode;
    }

    public void setMasjidCode(String masjidCode) {
        this.masjidCode = masjidCode;
    }

    public String getNotificationTopic() {
        return notificationTopic;
    }

    public void setNotificationTopic(String notificationTopic) {
        this.notificationTopic = notificationTopic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public Logo getLogo() {
        return logo;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public BigImage getBigImage() {
        return bigImage;
    }

    public void setBigImage(BigImage bigImage) {
        this.bigImage = bigImage;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * This getter and the ones below have no matching setter.
     */
    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public List<Imam> getImams() {
        return imams;
    }

    public Meta getMeta() {
        return meta;
    }
}
