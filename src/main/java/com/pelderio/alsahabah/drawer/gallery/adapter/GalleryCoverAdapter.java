/*
 * RecyclerView adapter that shows one tile per album, inflated from row_gallery_cover. Each tile
 * shows the album title, an image count and its first medium as the cover. Taps report the tile
 * view and the holder's current position to the listener given at construction.
 */
package com.pelderio.alsahabah.drawer.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

/**
 * One tile per album: its first image as cover, its title and its image count.
 */
public class GalleryCoverAdapter extends RecyclerView.Adapter<GalleryCoverAdapter.MyViewHolder> {

    /**
     * Kept only to format the localized image-count string.
     */
    private Context context;
    private List<Success> albumList;
    private CustomItemClickListener listener;

    public GalleryCoverAdapter(Context context, List<Success> albumList, CustomItemClickListener listener) {
        this.context = context;
        this.albumList = albumList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_cover, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Success album = albumList.get(position);
        holder.titleTextView.setText(album.getTitle());
        // The count shown is the size of the media list, not the imagesCount field. For example, 3
        // stored media give gallery_images_count formatted with 3, and null media give 0.
        int count = album.getMedia() == null ? 0 : album.getMedia().size();
        holder.countTextView.setText(context.getString(R.string.gallery_images_count, count));
        // The check count > 0 ensures media is non-null and non-empty before get(0) is called.
        // Otherwise a null url is passed with image_placeholder.
        UIUtility.setImageWithProgress(holder.galleryImageView,
                count > 0 ? album.getMedia().get(0).getUrl() : null, R.drawable.image_placeholder, null);
        // The position is read when the tile is tapped, so it still holds if the tile has moved
        // since binding.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView galleryImageView;
        private TextView titleTextView, countTextView;

        public MyViewHolder(View view) {
            super(view);
            galleryImageView = view.findViewById(R.id.gallery_ImageView);
            titleTextView = view.findViewById(R.id.album_title_TextView);
            countTextView = view.findViewById(R.id.images_count_TextView);
        }
    }
}
