package com.pelderio.alsahabah.drawer.gallery.contracts;

import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success;

import java.util.List;

/*
 * this interface contains method between view and presenter
 */
public interface GalleryView {

    void showProgressBar();

    void hideProgressBar();

    /**
     * One entry per album on the album list, one per image inside an album.
     */
    void setCoverData(List<Success> coverList);

    void showMessage(String message);

    void hideNoData();
}
