/*
 * Shows one image full screen in a PhotoView, loading the URL passed as the image_url extra, with
 * a close button that leaves the screen.
 */
package com.pelderio.alsahabah.drawer.gallery.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.utilities.UIUtility;

public class ImageViewerActivity extends AppCompatActivity implements View.OnClickListener {

    private PhotoView touchImageView;
    private ImageView close_Image;
    private String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        initViews();
        setListeners();
        // With no image_url extra this is null, which AlbumActivity can send when an item has no
        // media or the album has no cover URL.
        imageUrl = getIntent().getStringExtra("image_url");
        UIUtility.setImageWithProgress(touchImageView,imageUrl,R.drawable.image_placeholder , null);
    }

    private void setListeners() {
        close_Image.setOnClickListener(this);
    }

    private void initViews() {
        touchImageView = findViewById(R.id.image_View);
        close_Image = findViewById(R.id.close_Image);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_Image:
                // Calling onBackPressed rather than finish keeps the normal back handling, which
                // can play the return shared-element transition.
                onBackPressed();
                break;
        }
    }
}
