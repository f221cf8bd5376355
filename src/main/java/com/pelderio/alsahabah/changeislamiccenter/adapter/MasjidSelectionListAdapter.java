/*
 * Adapts a list of masjid entries to RecyclerView rows inflated from item_masjid_selection. The
 * list is held by reference and read on every bind and count, so the owner must notify the adapter
 * after changing it. Each tap asks the holder for its position at that moment and passes it to the
 * CustomItemClickListener.
 */
package com.pelderio.alsahabah.changeislamiccenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby.Success;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

/**
 * Rows of the masjids found near a picked place: name (in the stored primary colour, if any) and
 * address. A tap reports the row's position.
 */
public class MasjidSelectionListAdapter extends RecyclerView.Adapter<MasjidSelectionListAdapter.MasjidViewHolder> {

    private Context context;
    /**
     * A colour string for Color.parseColor, such as "#1E88E5"; null keeps the colour the layout
     * gives.
     */
    private String colorPrimary;
    private List<Success> masjidList;
    private CustomItemClickListener listener;

    public MasjidSelectionListAdapter(Context context, String colorPrimary, List<Success> masjidList, CustomItemClickListener listener) {
        this.context = context;
        this.colorPrimary = colorPrimary;
        this.masjidList = masjidList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MasjidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MasjidViewHolder(LayoutInflater.from(context).inflate(R.layout.item_masjid_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MasjidViewHolder holder, int position) {
        Success masjid = masjidList.get(position);
        holder.nameTextView.setText(masjid.getName());
        holder.addressTextView.setText(masjid.getAddress());
        // Only null is skipped; Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and
        // throws IllegalArgumentException on anything else, so a non-null value must take one of
        // those forms.
        if (colorPrimary != null) {
            holder.nameTextView.setTextColor(Color.parseColor(colorPrimary));
        }
        // A new listener is set on every bind. It reads getAdapterPosition at tap time, not the
        // bound position, so a moved row reports its current index, and a row already removed
        // reports NO_POSITION (-1).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return masjidList.size();
    }

    /**
     * Finds the two text views once for each created row, so that a bind only sets their text and
     * colour.
     */
    static class MasjidViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView, addressTextView;

        MasjidViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.masjid_name_TextView);
            addressTextView = itemView.findViewById(R.id.masjid_address_TextView);
        }
    }
}
