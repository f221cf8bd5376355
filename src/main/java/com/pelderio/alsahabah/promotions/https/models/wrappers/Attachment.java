/*
 * Maps one file attached to a promotion. The JSON keys url and filename fill two strings that have
 * plain accessors, and either string stays null when its key is absent from the response.
 */
package com.pelderio.alsahabah.promotions.https.models.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attachment {

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("filename")
    @Expose
    private String filename;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
