/*
 * Read-only mapping of one media entry on a promotion. The keys collection_name, file_name and url
 * fill three strings that have getters but no setters, so only deserialization assigns them.
 */
package com.pelderio.alsahabah.promotions.https.models.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Medium {

    @SerializedName("collection_name")
    @Expose
    private String collectionName;

    @SerializedName("file_name")
    @Expose
    private String fileName;

    @SerializedName("url")
    @Expose
    private String url;

    public String getCollectionName() {
        return collectionName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
