/*
 * Shows a list of live streams in a RecyclerView. onCreateViewHolder inflates row_live_streaming
 * and looks up its four views once per holder; onBindViewHolder fills them from the stream at that
 * position and sends a tap to the listener. The adapter keeps the caller's list object rather than
 * a copy, so the rows follow any change the caller makes once the adapter is notified.
 */
package com.pelderio.alsahabah.livestreaming.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

/**
 * One row per stream: cover, title, author and length; a tap reports the row's position.
 */
public class LiveStreamingAdapter extends RecyclerView.Adapter<LiveStreamingAdapter.MyViewHolder> {

    /**
     * Held by reference; its size is what getItemCount reports, so every position given to
     * onBindViewHolder indexes into it.
     */
    private List<LiveStreamingSuccess> streamList;
    private CustomItemClickListener listener;

    public LiveStreamingAdapter(Context context, List<LiveStreamingSuccess> streamList, CustomItemClickListener listener) {
        this.streamList = streamList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_live_streaming, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        LiveStreamingSuccess stream = streamList.get(position);
        holder.titleTextView.setText(stream.getTitle());
        holder.authorTextView.setText(stream.getAuthor());
        holder.lengthTextView.setText(stream.getVideoLength());
        // A stream with no cover passes a null URL, so the image is left to UIUtility and the
        // placeholder instead of throwing here.
        UIUtility.setImageWithProgress(holder.coverImageView, stream.getCover() == null ? null : stream.getCover().getUrl(),
                R.drawable.image_placeholder, null);
        // The position is read when the tap happens, not captured at bind time, so a row that
        // moved since binding reports where it sits now; it can be RecyclerView.NO_POSITION while
        // the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return streamList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImageView;
        private TextView titleTextView, authorTextView, lengthTextView;

        public MyViewHolder(View view) {
            super(view);
            coverImageView = view.findViewById(R.id.cover_ImageView);
            titleTextView = view.findViewById(R.id.title_TextView);
            authorTextView = view.findViewById(R.id.author_TextView);
            lengthTextView = view.findViewById(R.id.length_TextView);
        }
    }
}
