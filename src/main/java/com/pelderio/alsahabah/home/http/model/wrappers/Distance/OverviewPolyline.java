/*
 * Holds a route's overview polyline as the encoded points string from the directions response,
 * left undecoded here.
 */
package com.pelderio.alsahabah.home.http.model.wrappers.Distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverviewPolyline implements Serializable {

    @SerializedName("points")
    @Expose
    private String points;

    public String getPoints() {
        return points;
    }
}
