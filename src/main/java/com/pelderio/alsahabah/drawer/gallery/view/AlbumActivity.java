/*
 * Shows one album: a header with the title and cover image passed in by the launching screen, and
 * a two-column grid of the album's items. The items are read from the local cache only, since this
 * screen makes no network request. Tapping the cover or an item opens ImageViewerActivity with a
 * shared-element transition on the tapped image. The list handed to setCoverData is kept in
 * galleryList so that click positions can be mapped back to items. The progress-bar callbacks are
 * empty, so an empty cache leaves the grid without an adapter.
 */
package com.pelderio.alsahabah.drawer.gallery.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.gallery.adapter.GalleryAlbumAdapter;
import com.pelderio.alsahabah.drawer.gallery.contracts.GalleryPresenter;
import com.pelderio.alsahabah.drawer.gallery.contracts.GalleryView;
import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success;
import com.pelderio.alsahabah.drawer.gallery.presenter.GalleryPresenterImpl;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;
import com.pelderio.alsahabah.utilities.recyclerviewutils.SpacesItemDecoration;

import java.util.List;

public class AlbumActivity extends BaseActivity implements GalleryView, CustomItemClickListener, View.OnClickListener {

    private TextView title_TextView;
    private ImageView cover_ImageView;
    private CardView cardView;
    private Toolbar gallery_Toolbar;
    private RecyclerView gallery_RecyclerView;
    private LinearLayout no_data_Layout;
    private GalleryPresenter galleryPresenter;
    private int album_id = 0;
    private String albumTitle = "";
    private String albumUrl = "";
    /**
     * Set only by setCoverData. Item clicks index into it with the adapter position, so it must be
     * the same list the adapter was built from.
     */
    private List<Success> galleryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        initViews();
        setListener();
        // These keys match the ones GalleryActivity puts into its bundle. A missing album_id falls
        // back to 0, and missing strings come back as null.
        album_id = getIntent().getIntExtra("album_id",0);
        albumTitle = getIntent().getStringExtra("album_title");
        albumUrl = getIntent().getStringExtra("album_url");
        // The header is filled from the extras before any cached data is loaded, so it shows even
        // when the album has no stored items.
        setHeaderData();
        galleryPresenter = new GalleryPresenterImpl(this);
        galleryPresenter.getAlbumDataFromLocal(album_id);
    }

    private void setHeaderData() {
        title_TextView.setText(albumTitle);
        UIUtility.setImageWithProgress(cover_ImageView,albumUrl,R.drawable.image_placeholder , null);
    }

    //handling views
    private void initViews() {
        title_TextView = findViewById(R.id.title_TextView);
        cover_ImageView = findViewById(R.id.cover_ImageView);
        cardView = findViewById(R.id.cardView);
        gallery_Toolbar = findViewById(R.id.gallery_Toolbar);
        gallery_RecyclerView = findViewById(R.id.gallery_RecyclerView);
        no_data_Layout = findViewById(R.id.no_data_Layout);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gallery_RecyclerView.setLayoutManager(gridLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dimen_sub_main);
        gallery_RecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        // Making the list unfocusable and focusing the card leaves the initial focus on the header
        // rather than on the grid.
        gallery_RecyclerView.setFocusable(false);
        cardView.requestFocus();
    }

    //handling listeners
    private void setListener() {
        gallery_Toolbar.setNavigationOnClickListener(view -> finish());
        cover_ImageView.setOnClickListener(this);
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void setCoverData(List<Success> coverList) {
        // The list is stored even when empty, so a later click always indexes the latest data
        // given to the view.
        this.galleryList = coverList;
        if (coverList.size() > 0) {
            GalleryAlbumAdapter galleryAdapter = new GalleryAlbumAdapter(this, coverList,this);
            gallery_RecyclerView.setAdapter(galleryAdapter);
            no_data_Layout.setVisibility(View.GONE);
        } else {
            no_data_Layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(AlbumActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideNoData() {
        no_data_Layout.setVisibility(View.GONE);

    }

    @Override
    public void onItemClick(View v, int adapter_pos) {
        Intent intent = new Intent(AlbumActivity.this,ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        // The viewer gets the first media URL of the tapped item. With no media the bundle lacks
        // image_url, and the viewer reads null.
        if (galleryList.get(adapter_pos).getMedia() != null && galleryList.get(adapter_pos).getMedia().size() > 0)
            bundle.putString("image_url", galleryList.get(adapter_pos).getMedia().get(0).getUrl());
        intent.putExtras(bundle);
        String transitionName = getString(R.string.gallery_image_transition);
        // The shared element is the tapped row's gallery_ImageView, paired with the
        // gallery_image_transition name so the image animates into the new screen.
        View view = v.findViewById(R.id.gallery_ImageView);
        Pair<View,String> pairs = new Pair<>(view,transitionName);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,pairs);
        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.cover_ImageView:
                Intent intent = new Intent(AlbumActivity.this,ImageViewerActivity.class);
                Bundle bundle = new Bundle();
                // Opens the album cover itself, using the URL taken from the launching intent.
                bundle.putString("image_url", albumUrl);
                intent.putExtras(bundle);
                String transitionName = getString(R.string.gallery_image_transition);
                // findViewById on a view returns that view when its own id matches, so view2 is
                // the clicked cover image.
                View view2 = view.findViewById(R.id.cover_ImageView);
                Pair<View,String> pairs = new Pair<>(view2,transitionName);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,pairs);
                ActivityCompat.startActivity(this, intent, options.toBundle());
                break;
        }
    }
}
