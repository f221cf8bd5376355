/*
 * RecyclerView adapter for the images inside one album. Each row is inflated from
 * row_gallery_album and shows the first medium of its entry through UIUtility's progress loader.
 * Taps are passed to the listener given at construction, with the row view and a position. The
 * list is stored by reference and not copied, so changes made by the caller appear once the
 * adapter is notified.
 */
package com.pelderio.alsahabah.drawer.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

/**
 * The images of one album, each entry showing its first medium.
 */
public class GalleryAlbumAdapter extends RecyclerView.Adapter<GalleryAlbumAdapter.MyViewHolder> {

    private List<Success> imageList;
    private CustomItemClickListener listener;

    public GalleryAlbumAdapter(Context context, List<Success> imageList, CustomItemClickListener listener) {
        this.imageList = imageList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_album, parent, false));
    }

    /**
     * Binds one entry. The click position is read from the holder at tap time instead of being
     * captured here, so it stays correct if the row moves after binding.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Success image = imageList.get(position);
        // An entry whose media is null or empty passes a null url, with image_placeholder as the
        // placeholder argument.
        UIUtility.setImageWithProgress(holder.galleryImageView,
                image.getMedia() != null && image.getMedia().size() > 0 ? image.getMedia().get(0).getUrl() : null,
                R.drawable.image_placeholder, null);
        // The row itself is reported, so the caller can find its gallery_ImageView for the transition.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView galleryImageView;

        public MyViewHolder(View view) {
            super(view);
            galleryImageView = view.findViewById(R.id.gallery_ImageView);
        }
    }
}
