/*
 * One leg of a directions route, filled by Gson with its distance and duration; HomePresenter
 * reads the first leg's duration text for the distance card.
 */
package com.pelderio.alsahabah.home.http.model.wrappers.Distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Leg implements Serializable {

    @SerializedName("distance")
    @Expose
    private Distance distance;

    @SerializedName("duration")
    @Expose
    private Duration duration;

    public Distance getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }
}
