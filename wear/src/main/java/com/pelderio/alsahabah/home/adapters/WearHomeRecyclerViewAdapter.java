/*
 * Supplies the six fixed entries of the watch home menu to a RecyclerView. Each row shows a
 * circular icon and a label, and a tap on a row is passed with its adapter position to the
 * listener given at construction. The entry order is fixed in the list below, so the position a
 * tap reports is also the index the caller uses to pick a screen.
 */
package com.pelderio.alsahabah.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.home.model.WearHomePagerModel;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomWearItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class WearHomeRecyclerViewAdapter extends RecyclerView.Adapter<WearHomeRecyclerViewAdapter.WearHomeViewHolder> {
    private Context context;
    private CustomWearItemClickListener listener;
    /**
     * Fixed menu data, with one icon and one string resource per entry. Its size is the item
     * count, and the order here is what positions 0 to 5 mean to whatever handles taps.
     */
    ArrayList<WearHomePagerModel> wearHomePagerModelArrayList = new ArrayList<>(Arrays.asList(
            new WearHomePagerModel(R.drawable.masjid_services, R.string.masjid_services),
            new WearHomePagerModel(R.drawable.events, R.string.events),
            new WearHomePagerModel(R.drawable.ramadan, R.string.ramadan),
            new WearHomePagerModel(R.drawable.prayer_timings, R.string.prayer_timings),
            new WearHomePagerModel(R.drawable.location, R.string.location),
            new WearHomePagerModel(R.drawable.notification, R.string.notification)

    ));


    public WearHomeRecyclerViewAdapter(Context context,CustomWearItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WearHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wear_home_slider, parent, false);
        return new WearHomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WearHomeViewHolder holder, final int position) {
        UIUtility.setCircularImage(holder.sliderImageView, wearHomePagerModelArrayList.get(position).getResourceId(),R.drawable.masjid_services);
        holder.sliderTextView.setText(wearHomePagerModelArrayList.get(position).getName());
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row never reports its old position.
        holder.sliderParentLayout.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, not a value looked up at
                // tap time.
                listener.onItemClick(v,position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return wearHomePagerModelArrayList.size();
    }

    public static class WearHomeViewHolder extends RecyclerView.ViewHolder {
        private ImageView sliderImageView;
        private TextView sliderTextView;
        private LinearLayout sliderParentLayout;

        public WearHomeViewHolder(View itemView) {
            super(itemView);
            sliderImageView = itemView.findViewById(R.id.slider_ImageView);
            sliderTextView = itemView.findViewById(R.id.slider_TextView);
            sliderParentLayout = itemView.findViewById(R.id.slider_parent_Layout);


        }
    }

}
