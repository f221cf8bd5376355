/*
 * Gson model of a masjid's big image, holding the url and mime values from the JSON keys named in
 * the annotations.
 */
package com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BigImage {

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Kept as the server sends it; nothing here checks it against the url.
     */
    @SerializedName("mime")
    @Expose
    private String mime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }
}
