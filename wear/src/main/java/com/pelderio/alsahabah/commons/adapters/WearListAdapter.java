/*
 * Holds the two-string rows of a watch list screen and binds each one to a row layout with a title
 * view and a detail view. setRows replaces the whole list and redraws it, and getItemCount and
 * onBindViewHolder read whichever list was set last.
 */
package com.pelderio.alsahabah.commons.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a watch list screen: a title and a detail line each.
 */
public class WearListAdapter extends RecyclerView.Adapter<WearListAdapter.RowViewHolder> {

    /**
     * Starts empty, so the list shows nothing until the first setRows call.
     */
    private List<String[]> rows = new ArrayList<>();

    /**
     * The given list is kept as it is and fully redrawn; every entry needs at least two elements,
     * because binding reads [0] and [1].
     */
    public void setRows(List<String[]> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wear_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        holder.titleTextView.setText(rows.get(position)[0]);
        holder.detailTextView.setText(rows.get(position)[1]);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Looks up both text views once per inflated row, so binding only sets text.
     */
    static class RowViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private TextView detailTextView;

        RowViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.row_title_TextView);
            detailTextView = itemView.findViewById(R.id.row_detail_TextView);
        }
    }
}
