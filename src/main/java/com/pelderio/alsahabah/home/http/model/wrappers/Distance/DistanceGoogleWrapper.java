package com.pelderio.alsahabah.home.http.model.wrappers.Distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Google-directions shaped answer of fetch-direction. The masjid and user coordinates and the
 * masjid name are not part of the answer: the app sets them to hand the route on to MapsActivity.
 */
public class DistanceGoogleWrapper implements Serializable {

    @SerializedName("routes")
    @Expose
    private List<Route> routes;

    private String masjidLat;

    private String masjidLng;

    private String masjidName;

    private String userLat;

    private String userLng;

    public List<Route> getRoutes() {
        return routes;
    }

    public String getMasjidLat() {
        return masjidLat;
    }

    public void setMasjidLat(String masjidLat) {
        this.masjidLat = masjidLat;
    }

    public String getMasjidLng() {
        return masjidLng;
    }

    public void setMasjidLng(String masjidLng) {
        this.masjidLng = masjidLng;
    }

    public String getMasjidName() {
        return masjidName;
    }

    public void setMasjidName(String masjidName) {
        this.masjidName = masjidName;
    }

    public String getUserLat() {
        return userLat;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public String getUserLng() {
        return userLng;
    }

    public void setUserLng(String userLng) {
        this.userLng = userLng;
    }
}
