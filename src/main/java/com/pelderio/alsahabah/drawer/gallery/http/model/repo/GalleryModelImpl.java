package com.pelderio.alsahabah.drawer.gallery.http.model.repo;

import com.pelderio.alsahabah.drawer.gallery.contracts.GalleryModel;
import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.GalleryWrapper;
import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success;
import com.pelderio.alsahabah.persistent.db.DBHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gallery storage over DBHelper, which keeps one row per image with the album's fields repeated.
 */
public class GalleryModelImpl implements GalleryModel {

    @Override
    public GalleryWrapper getGalleryCover() {
        // Rows of the same album are merged, in stored order, into one entry holding all its media.
        Map<Integer, Success> albums = new LinkedHashMap<>();
        for (Success row : DBHelper.getInstance().getGalleryData(null, null, null)) {
            Success album = albums.get(row.getId());
            if (album == null)
                albums.put(row.getId(), row);
            else
                album.getMedia().addAll(row.getMedia());
        }
        return wrap(new ArrayList<>(albums.values()));
    }

    @Override
    public GalleryWrapper getAlbumData(int albumId) {
        return wrap(DBHelper.getInstance().getGalleryData(null, "col_id = ?", new String[]{String.valueOf(albumId)}));
    }

    @Override
    public void insertGalleryData(GalleryWrapper galleryWrapper) {
        if (galleryWrapper == null || galleryWrapper.getSuccess() == null)
            return;
        // DBHelper walks each album's media, so an album sent without media is stored as none.
        for (Success album : galleryWrapper.getSuccess())
            if (album.getMedia() == null)
                album.setMedia(new ArrayList<>());
        DBHelper.getInstance().insertGalleryData(galleryWrapper.getSuccess());
    }

    @Override
    public void deleteGalleryData() {
        DBHelper.getInstance().deleteGalleryData();
    }

    private GalleryWrapper wrap(List<Success> list) {
        GalleryWrapper galleryWrapper = new GalleryWrapper();
        galleryWrapper.setSuccess(list);
        return galleryWrapper;
    }
}
