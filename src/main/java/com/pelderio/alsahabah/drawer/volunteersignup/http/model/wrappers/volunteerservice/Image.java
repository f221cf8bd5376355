/*
 * Holds the url that Gson reads from the "url" key of a volunteer service's "image" object.
 */
package com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
