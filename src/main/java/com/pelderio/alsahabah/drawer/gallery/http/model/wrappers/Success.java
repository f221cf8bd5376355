/*
 * Gson model of a gallery entry, filled from the albums response and from stored rows. The same
 * type stands for an album with merged media in getGalleryCover, and for a single stored image row
 * in getAlbumData. What media holds therefore depends on where the list came from.
 */
package com.pelderio.alsahabah.drawer.gallery.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelderio.alsahabah.home.http.model.wrappers.Medium;

import java.util.List;

public class Success {

    /**
     * Used by GalleryModelImpl as the key for merging stored rows into albums, and to filter the
     * rows of one album.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("order")
    @Expose
    private Integer order;

    /**
     * Count as sent by the server. The cover adapter shows the size of media instead of this
     * value.
     */
    @SerializedName("images_count")
    @Expose
    private Integer imagesCount;

    /**
     * May be null in the server response. GalleryModelImpl replaces null with an empty list before
     * storing. The adapters check for null and empty before reading the first item's url.
     */
    @SerializedName("media")
    @Expose
    private List<Medium> media;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getImagesCount() {
        return imagesCount;
    }

    public void setImagesCount(Integer imagesCount) {
        this.imagesCount = imagesCount;
    }

    public List<Medium> getMedia() {
        return media;
    }

    public void setMedia(List<Medium> media) {
        this.media = media;
    }
}
