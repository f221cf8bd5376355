/*
 * Lists gallery albums in a two-column grid and opens AlbumActivity for the tapped album. On
 * create it shows cached albums from the presenter first. Then, when the network is available, it
 * asks the presenter to fetch fresh data, which refills the grid through setCoverData. The albums
 * last shown are kept in galleryList so click positions map back to albums.
 */
package com.pelderio.alsahabah.drawer.gallery.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.gallery.adapter.GalleryCoverAdapter;
import com.pelderio.alsahabah.drawer.gallery.contracts.GalleryPresenter;
import com.pelderio.alsahabah.drawer.gallery.contracts.GalleryView;
import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success;
import com.pelderio.alsahabah.drawer.gallery.presenter.GalleryPresenterImpl;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;
import com.pelderio.alsahabah.utilities.recyclerviewutils.SpacesItemDecoration;

import java.util.List;

public class GalleryActivity extends BaseActivity implements GalleryView, CustomItemClickListener {
    
    private Toolbar gallery_Toolbar;
    private RecyclerView gallery_RecyclerView;
    private GalleryPresenter galleryPresenter;
    private FrameLayout progressbarFrameLayout;
    private LinearLayout no_data_Layout;
    private List<Success> galleryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        initViews();
        setListener();
        galleryPresenter = new GalleryPresenterImpl(this);
        // Local data comes first so cached albums appear at once. With no cache the presenter
        // shows the progress bar, which the offline branch below hides again.
        galleryPresenter.getGalleryDataFromLocal();
        // The presenter checks the network too; this check decides whether the progress bar should
        // stay up for a pending request.
        if (UIUtility.isNetworkAvailable())
            galleryPresenter.getGalleryData();
        else
            hideProgressBar();

    }


    //handling views
    private void initViews() {
        gallery_Toolbar = findViewById(R.id.gallery_Toolbar);
        gallery_RecyclerView = findViewById(R.id.gallery_RecyclerView);
        no_data_Layout = findViewById(R.id.no_data_Layout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gallery_RecyclerView.setLayoutManager(gridLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dimen_sub_main);
        gallery_RecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
    }

    //handling listeners
    private void setListener() {
        gallery_Toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void setCoverData(List<Success> coverData) {
        this.galleryList = coverData;
        // An empty list only shows the no-data layout and keeps any previous adapter in place.
        if (coverData.size() > 0) {
            GalleryCoverAdapter adapter = new GalleryCoverAdapter(this,coverData,this);
            gallery_RecyclerView.setAdapter(adapter);
            no_data_Layout.setVisibility(View.GONE);
        } else {
            no_data_Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(GalleryActivity.this, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProgressBar() {
        // Both progress methods delegate to inherited helpers, passing the frame that holds the
        // progress bar.
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideNoData() {
        no_data_Layout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View v, int adapter_pos) {
        Bundle bundle = new Bundle();
        // Bundle keys must match the ones AlbumActivity reads from its intent: album_id,
        // album_title and album_url. The URL is the album's first media entry and is left out when
        // the album has none.
        bundle.putInt("album_id",galleryList.get(adapter_pos).getId());
        bundle.putString("album_title",galleryList.get(adapter_pos).getTitle());
        if (galleryList.get(adapter_pos).getMedia() !=null && galleryList.get(adapter_pos).getMedia().size() >0)
            bundle.putString("album_url",galleryList.get(adapter_pos).getMedia().get(0).getUrl());
        changeActivity(AlbumActivity.class,bundle,false);
    }
}
