/*
 * Holds one JSON object as Gson reads it, each field bound to a snake_case key such as masjid_id
 * or questions_count through @SerializedName. The getters and setters only pass the fields
 * through, with no checks or defaults, and any key missing from the JSON leaves its field null.
 */
package com.pelderio.alsahabah.askimam.https.models.wrappers.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Success {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Arrives as a number rather than a JSON boolean, so callers compare the Integer themselves;
     * nothing here turns it into a flag.
     */
    @SerializedName("enabled")
    @Expose
    private Integer enabled;

    /**
     * The JSON key is order; the value is kept as sent and nothing here sorts by it.
     */
    @SerializedName("order")
    @Expose
    private Integer order;

    /**
     * Both timestamps stay raw strings; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Null when the reply omits the count, so callers should check before unboxing it to an int.
     */
    @SerializedName("questions_count")
    @Expose
    private Integer questionsCount;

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

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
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

    public Integer getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(Integer questionsCount) {
        this.questionsCount = questionsCount;
    }
}
