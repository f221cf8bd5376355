/*
 * Gson model of one entry in a months amaal response: a titled text with a reference, tagged by
 * integer category, ahkam and month values. Each field is a boxed type or a String, so a key
 * missing from the JSON leaves null rather than 0.
 */
package com.pelderio.alsahabah.monthsamaal.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthsAmaalSuccess {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * category, ahkam and month are raw integers from the server; this class gives them no meaning
     * and checks no range.
     */
    @SerializedName("category")
    @Expose
    private Integer category;

    @SerializedName("ahkam")
    @Expose
    private Integer ahkam;

    @SerializedName("month")
    @Expose
    private Integer month;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Free text kept alongside the description; nothing here parses it.
     */
    @SerializedName("ref")
    @Expose
    private String ref;

    /**
     * Timestamps stay as the strings that were sent.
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

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getAhkam() {
        return ahkam;
    }

    public void setAhkam(Integer ahkam) {
        this.ahkam = ahkam;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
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

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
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
