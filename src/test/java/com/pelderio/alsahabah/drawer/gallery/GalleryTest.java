/*
 * Robolectric tests of the gallery flow. GalleryActivity loads albums from the local server into a
 * grid with one tile per album and stores each image as its own database row; tapping a tile opens
 * AlbumActivity with the album title, tapping a picture there opens ImageViewerActivity with its
 * URL, and the viewer's close button finishes it. A second test passes an empty reply straight to
 * the presenter and checks the no-data layout. setUp starts the server and clears stored gallery
 * rows, so each test starts its counts from zero.
 */
package com.pelderio.alsahabah.drawer.gallery;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.GalleryWrapper;
import com.pelderio.alsahabah.drawer.gallery.presenter.GalleryPresenterImpl;
import com.pelderio.alsahabah.drawer.gallery.view.AlbumActivity;
import com.pelderio.alsahabah.drawer.gallery.view.GalleryActivity;
import com.pelderio.alsahabah.drawer.gallery.view.ImageViewerActivity;
import com.pelderio.alsahabah.persistent.db.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Albums from the local server, one tile per album; an album's images from the cache; the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Before
    public void setUp() {
        TestSupport.server();
        DBHelper.getInstance().deleteGalleryData();
    }

    private static RecyclerView grid(android.app.Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.gallery_RecyclerView);
        grid.measure(0, 0);
        // Forces a measure and a 480×800 layout so the grid creates and binds holders for its
        // visible items; without them findViewHolderForAdapterPosition can return null.
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    @Test
    public void albumsThenAlbumThenViewer() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView albums = grid(gallery);
        // Two tiles for three stored images: the grid groups images by album before showing them.
        assertTrue(TestSupport.waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 2));
        // three images are stored as three rows; the first album's two make one tile
        assertEquals(3, DBHelper.getInstance().getGalleryData(null, null, null).size());
        // Laid out again after the adapter filled, because the first layout ran before the albums
        // arrived and bound no holders for them.
        grid(gallery);
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent albumIntent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());
        // The album is passed on by its title, which AlbumActivity uses to pick its images from
        // the stored rows.
        assertEquals("Eid ul-Fitr", albumIntent.getStringExtra("album_title"));

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        RecyclerView images = grid(album);
        // Read at once with no wait, since the album's images come from the stored rows and not
        // from the server.
        assertEquals(2, images.getAdapter().getItemCount());
        // Position 1 is the album's second image, whose URL must end with eid-2.png.
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewerIntent = shadowOf(album).getNextStartedActivity();
        assertTrue(viewerIntent.getStringExtra("image_url").endsWith("/files/eid-2.png"));

        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, viewerIntent).setup().get();
        viewer.findViewById(R.id.close_Image).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void emptyGalleryShowsNoData() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        GalleryWrapper empty = new GalleryWrapper();
        empty.setSuccess(new ArrayList<>());
        // Calls the presenter's success callback directly with an empty list, so the empty case is
        // reached without the server.
        new GalleryPresenterImpl(gallery).onGallerySuccess(empty);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.no_data_Layout).getVisibility());
        // An empty reply stores no rows.
        assertEquals(0, DBHelper.getInstance().getGalleryData(null, null, null).size());
    }
}
