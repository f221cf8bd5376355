/*
 * Gson model of one masjid in the nearby list: id, name, address, status and its two colours, all
 * read-only once parsed.
 */
package com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String or a boxed Integer, both Serializable, so serializing the parent list
 * also serializes each entry.
 */
public class Success implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Boxed, so an entry without a status has null here.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("primary_color")
    @Expose
    private String primaryColor;

    @SerializedName("accent_color")
    @Expose
    private String accentColor;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Integer getStatus() {
        return status;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getAccentColor() {
        return accentColor;
    }
}
