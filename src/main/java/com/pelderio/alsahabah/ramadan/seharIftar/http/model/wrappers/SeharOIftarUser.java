/*
 * Gson-bound holder of the user object nested inside a SeharOIftarSuccess, with plain getters and
 * setters and no checks of its own.
 */
package com.pelderio.alsahabah.ramadan.seharIftar.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeharOIftarUser {

    /**
     * Boxed Integer keeps a missing key as null instead of 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    /**
     * Display name and login name come from separate keys, name and username.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("username")
    @Expose
    private String username;

    /**
     * Contact values are passed through as received; this class neither formats nor validates
     * them.
     */
    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Raw number from the server; no meaning is given to its values here.
     */
    @SerializedName("user_type")
    @Expose
    private Integer userType;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Also a raw Integer, not a boolean, so any number the server sends is kept.
     */
    @SerializedName("two_factor_enabled")
    @Expose
    private Integer twoFactorEnabled;

    /**
     * Timestamps stay strings exactly as sent.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getTwoFactorEnabled() {
        return twoFactorEnabled;
    }

    public void setTwoFactorEnabled(Integer twoFactorEnabled) {
        this.twoFactorEnabled = twoFactorEnabled;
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
