/*
 * Gson model of a stream's cover image, nested under "cover" in each LiveStreamingSuccess. Every
 * field is a plain bean property that Gson fills by its @SerializedName key, and a newly
 * constructed Cover has every field null.
 */
package com.pelderio.alsahabah.livestreaming.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cover {

    /**
     * Boxed Integer rather than int, so a missing or null JSON value stays null instead of
     * becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    @SerializedName("filename")
    @Expose
    private String filename;

    @SerializedName("mime")
    @Expose
    private String mime;

    @SerializedName("original_filename")
    @Expose
    private String originalFilename;

    /**
     * The only field LiveStreamingAdapter reads; it is null on a Cover that LiveStreamingModelImpl
     * created empty, and then reaches the image loader as a null URL.
     */
    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The three timestamps stay as the strings the JSON holds; nothing in this class parses them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;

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

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getOriginalFilename() {
        return originalFilename;
    }

    public void setOriginalFilename(String originalFilename) {
        this.originalFilename = originalFilename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
