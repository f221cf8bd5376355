/*
 * Contract for the gallery presenter: loading from the server or from local storage, plus the two
 * results that the network callback reports.
 */
package com.pelderio.alsahabah.drawer.gallery.contracts;

import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.GalleryWrapper;

/*
 * this interface contains method between presenter and view/callback
 */
public interface GalleryPresenter {

    void getGalleryData();

    void getGalleryDataFromLocal();

    void getAlbumDataFromLocal(int albumId);

    void onGallerySuccess(GalleryWrapper galleryWrapper);

    void onGalleryFailure(String error);
}
