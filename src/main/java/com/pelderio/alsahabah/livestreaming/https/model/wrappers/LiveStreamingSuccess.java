/*
 * Gson model of one live stream entry, which is also the unit LiveStreamingDao stores and
 * LiveStreamingAdapter shows as a row. Gson fills each field by its @SerializedName key, and
 * because every field is an object type, a key absent from the JSON leaves its field null.
 */
package com.pelderio.alsahabah.livestreaming.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveStreamingSuccess {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("author")
    @Expose
    private String author;

    /**
     * Shown as-is in the row's length text, so whatever text the server sends is what users see.
     */
    @SerializedName("video_length")
    @Expose
    private String videoLength;

    /**
     * A number kept apart from the nested cover object below; the adapter uses cover, not this
     * field, for the image.
     */
    @SerializedName("cover_image")
    @Expose
    private Integer coverImage;

    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    @SerializedName("video_id")
    @Expose
    private String videoId;

    /**
     * Kept as an Integer flag exactly as sent, so code that tests it must handle null as well as
     * the numeric values.
     */
    @SerializedName("is_enabled")
    @Expose
    private Integer isEnabled;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;

    /**
     * Null when the JSON has no cover; the adapter checks for that, and LiveStreamingModelImpl
     * replaces it with an empty Cover before storing.
     */
    @SerializedName("cover")
    @Expose
    private Cover cover;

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public Integer getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(Integer coverImage) {
        this.coverImage = coverImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Integer getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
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

    public Cover getCover() {
        return cover;
    }

    /**
     * LiveStreamingModelImpl calls this to put an empty Cover on streams that arrived without one.
     */
    public void setCover(Cover cover) {
        this.cover = cover;
    }
}
