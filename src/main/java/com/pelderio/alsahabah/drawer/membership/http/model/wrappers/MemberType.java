/*
 * Gson model of one member type from the types endpoint. The screen lists its name and sends its
 * id when the type is tapped.
 */
package com.pelderio.alsahabah.drawer.membership.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A kind of membership the masjid offers.
 */
public class MemberType {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
