package com.pelderio.alsahabah.drawer.gallery.contracts;

import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.GalleryWrapper;

/*
 * this interface contains method between presenter and model
 */
public interface GalleryModel {

    /**
     * One entry per album, holding all of the album's stored media.
     */
    GalleryWrapper getGalleryCover();

    /**
     * One entry per stored image of the given album.
     */
    GalleryWrapper getAlbumData(int albumId);

    void insertGalleryData(GalleryWrapper galleryWrapper);

    void deleteGalleryData();
}
