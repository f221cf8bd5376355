/*
 * Holds the user object under success.data of a sign-in reply as Gson reads it, with the nested
 * profile image and masjid. LoginPresenter reads the masjid id to choose between home and the
 * masjid picker. It reads getMasjid to save the masjid and apply its colours and notification
 * topic.
 */
package com.pelderio.alsahabah.auth.http.model.wrappers.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;

public class Data {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * LoginPresenter.navigateOn treats both null and 0 as no masjid; for example 12 leads home,
     * while 0 or a missing key opens the masjid picker.
     */
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * A nested object with an id and url rather than a plain URL string; null when the reply has
     * no profile_image.
     */
    @SerializedName("profile_image")
    @Expose
    private ProfileImage profileImage;

    /**
     * A numeric code kept as sent; nothing in this class maps it to a role.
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

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * The Java name differs from the JSON key; Gson matches on profile_image_local, so renaming
     * the field is harmless but changing the annotation is not.
     */
    @SerializedName("profile_image_local")
    @Expose
    private String profilePictureLocal;

    /**
     * Has no setter, so only Gson fills it; it is null when the reply has no masjid object, a case
     * LoginPresenter checks before using colours or topic.
     */
    @SerializedName("masjid")
    @Expose
    private MasjidDto masjid;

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

    public ProfileImage getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(ProfileImage profileImage) {
        this.profileImage = profileImage;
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
     * Getter and setter use the Java name, not the JSON key.
     */
    public String getProfilePictureLocal() {
        return profilePictureLocal;
    }

    public void setProfilePictureLocal(String profilePictureLocal) {
        this.profilePictureLocal = profilePictureLocal;
    }

    public MasjidDto getMasjid() {
        return masjid;
    }
}
