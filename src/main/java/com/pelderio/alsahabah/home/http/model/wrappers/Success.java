/*
 * One slide from the slider response: its id, the masjid it belongs to, its creation time as a raw
 * string, a url and its Medium files. SliderImagesWrapper holds a list of these under "success",
 * and HomePresenter caches that list and hands it to the view's image adapter.
 */
package com.pelderio.alsahabah.home.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Success {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;

    @SerializedName("media")
    @Expose
    private List<Medium> media;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("url")
    @Expose
    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMasjidId() {
        return masjidId;
    }

    public void setMasjidId(Integer masjidId) {
        this.masjidId = masjidId;
    }

    public List<Medium> getMedia() {
        return media;
    }

    public void setMedia(List<Medium> media) {
        this.media = media;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
