/*
 * Backs the notifications list with its own list of rows. addAllList merges each newly loaded list
 * with what is already shown. When the shown rows match the start of the new list by id, only the
 * new tail is inserted; otherwise every row is replaced. Binding formats each row's creation date
 * and tints the title with colorPrimary when one is given. A tap reports the row's adapter
 * position to the listener.
 */
package com.pelderio.alsahabah.home.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.Datum;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.NotificationsSuccess;
import com.pelderio.alsahabah.utilities.DateUtil;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications of the end drawer, titles in the masjid's colour.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    /**
     * Starts empty, so the first addAllList takes the append path with shown = 0 and inserts the
     * whole list.
     */
    private List<Datum> notifications = new ArrayList<>();
    /**
     * A colour text for Color.parseColor; null or empty keeps the layout's title colour.
     */
    private String colorPrimary;
    private CustomItemClickListener listener;

    public NotificationsAdapter(String colorPrimary, CustomItemClickListener listener) {
        this.colorPrimary = colorPrimary;
        this.listener = listener;
    }

    public void clearAllList() {
        notifications.clear();
        notifyDataSetChanged();
    }

    /**
     * success holds every notification loaded so far: the rows beyond the shown ones are appended.
     * A list that does not begin with the shown rows (a fresh page 1 after the cached one)
     * replaces them.
     */
    public void addAllList(NotificationsSuccess success) {
        List<Datum> data = success.getData();
        int shown = notifications.size();
        // A new list shorter than the shown one cannot continue it, so it goes straight to the
        // replace path.
        boolean continues = shown <= data.size();
        for (int i = 0; continues && i < shown; i++) {
            // Ids are compared as strings, so two null ids match as "null". The loop stops at the
            // first mismatch.
            continues = String.valueOf(notifications.get(i).getId()).equals(String.valueOf(data.get(i).getId()));
        }
        if (continues) {
            // Example: 10 rows are shown, and 20 arrive whose first ten ids match. Rows 10 to 19
            // are added and announced as a 10-row insert at position 10.
            notifications.addAll(data.subList(shown, data.size()));
            notifyItemRangeInserted(shown, data.size() - shown);
        } else {
            // A full reset also covers a page-1 list that starts with different notifications than
            // the cached rows.
            notifications.clear();
            notifications.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Datum datum = notifications.get(position);
        holder.titleTextView.setText(datum.getTitle());
        holder.descriptionTextView.setText(datum.getDescription());
        holder.dateTextView.setText(DateUtil.getFormattedDate(datum.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy"));
        // Color.parseColor throws on text it cannot parse, so a non-empty colorPrimary must be a
        // valid colour.
        if (!UIUtility.isEmptyOrNull(colorPrimary)) {
            holder.titleTextView.setTextColor(Color.parseColor(colorPrimary));
        }
        // The position is read when the row is tapped, not when it is bound, so rows inserted
        // above it do not leave a stale index.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView descriptionTextView;
        TextView dateTextView;

        ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.notification_title_TextView);
            descriptionTextView = itemView.findViewById(R.id.notification_description_TextView);
            dateTextView = itemView.findViewById(R.id.notification_date_TextView);
        }
    }
}
