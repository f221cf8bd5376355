/*
 * Gson model for one media file attached to a slide; a list of these sits in Success. JSON keys
 * map to fields through @SerializedName, so the Java names don't follow the keys. The boxed
 * modelId stays null when the key is absent.
 */
package com.pelderio.alsahabah.home.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Medium {

    @SerializedName("model_id")
    @Expose
    private Integer modelId;

    @SerializedName("collection_name")
    @Expose
    private String collectionName;

    /**
     * The "filename" key fills name, while "original_filename" fills fileName below, so the two
     * names are easy to swap by mistake.
     */
    @SerializedName("filename")
    @Expose
    private String name;

    @SerializedName("original_filename")
    @Expose
    private String fileName;

    @SerializedName("mime")
    @Expose
    private String mimeType;

    @SerializedName("url")
    @Expose
    private String url;

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
