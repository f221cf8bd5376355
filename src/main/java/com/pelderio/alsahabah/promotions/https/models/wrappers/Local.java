/*
 * Holds one promotion as Gson reads it from the promotions response. Each annotated field takes
 * the JSON key named in its SerializedName, and a boxed Integer field stays null when its key is
 * missing. Super extends this class, so both groups share every field and accessor. The two
 * transient fields are left out of Gson reading and writing, and only their setters fill them.
 */
package com.pelderio.alsahabah.promotions.https.models.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * isSuper (1 for a super row read back from tbl_promotions) and localImagePath are the app's own,
 * not part of the JSON.
 */
public class Local {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("attachment")
    @Expose
    private Attachment attachment;

    @SerializedName("media")
    @Expose
    private List<Medium> media;

    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    @SerializedName("font_color")
    @Expose
    private String fontColor;

    /**
     * Kept as the raw Integer from the JSON and never turned into a boolean, so callers must
     * handle null as well as a number.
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

    /**
     * Comes from the JSON key order; nothing in this class sorts by it.
     */
    @SerializedName("order")
    @Expose
    private Integer order;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    /**
     * Gson neither fills this transient field from the response nor writes it back, so it stays
     * null until setLocalImagePath is called.
     */
    private transient String localImagePath;

    /**
     * A primitive int, so every new instance starts at 0, including the ones Gson builds, until
     * setSuper changes it.
     */
    private transient int isSuper;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    /**
     * Returns the list Gson built, or null when the media key was absent. There is no setter, so
     * only deserialization assigns it.
     */
    public List<Medium> getMedia() {
        return media;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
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

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getMasjidId() {
        return masjidId;
    }

    public void setMasjidId(Integer masjidId) {
        this.masjidId = masjidId;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    /**
     * Returns the raw int rather than a boolean, so callers compare it with a number.
     */
    public int isSuper() {
        return isSuper;
    }

    public void setSuper(int isSuper) {
        this.isSuper = isSuper;
    }
}
