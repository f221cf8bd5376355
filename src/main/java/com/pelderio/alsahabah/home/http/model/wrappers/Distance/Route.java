/*
 * One route of a directions response: its legs in order and its encoded overview polyline.
 * HomePresenter reads only the first leg of the first route.
 */
package com.pelderio.alsahabah.home.http.model.wrappers.Distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Route implements Serializable {

    @SerializedName("legs")
    @Expose
    private List<Leg> legs;

    @SerializedName("overview_polyline")
    @Expose
    private OverviewPolyline overviewPolyline;

    public List<Leg> getLegs() {
        return legs;
    }

    public OverviewPolyline getOverviewPolyline() {
        return overviewPolyline;
    }
}
