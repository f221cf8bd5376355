/*
 * Supplies a RecyclerView with a fixed menu of three Ramadan options, each an icon and a title
 * string resource. Rows are inflated from the shared services row layout, and MyViewHolder looks
 * up its views once. A tap on a row is forwarded to the CustomItemClickListener with the row's
 * adapter position, and the caller maps that position to an option.
 */
package com.pelderio.alsahabah.ramadan.ramadanoptions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.ramadan.ramadanoptions.model.RamadanOptionsModel;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class RamadanOptionsAdapter extends RecyclerView.Adapter<RamadanOptionsAdapter.MyViewHolder> {

    /**
     * The list order decides the positions reported to the click listener: 0 is the timetable, 1
     * is iftar/sehar, 2 is Qayam-ul-Lail.
     */
    ArrayList<RamadanOptionsModel> ramadanOptionsModelArrayList=new ArrayList<RamadanOptionsModel>(
            Arrays.asList(
                    new RamadanOptionsModel(R.drawable.ramadan_time_table_icon, R.string.ramadan_time_table),
                    new RamadanOptionsModel(R.drawable.iftar_sehar_icon,R.string.iftar_sehar),
                    new RamadanOptionsModel(R.drawable.qayam_ul_lail,R.string.qamyam_ul_lail)));



    private Context context;
    private CustomItemClickListener listener;
    private String colorPrimary;

    public RamadanOptionsAdapter(Context context,String colorPrimary, CustomItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.colorPrimary=colorPrimary;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_masjid_services_list, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.titleTextView.setText(ramadanOptionsModelArrayList.get(position).getOptionsName());
        holder.logoImageView.setImageResource(ramadanOptionsModelArrayList.get(position).getOptionsIcon());

        // The position is read from the holder when the tap happens rather than taken from the
        // bound position, so it stays correct even if the holder was rebound; getAdapterPosition
        // can be NO_POSITION during a layout change.
        holder.service_item_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onItemClick(v, holder.getAdapterPosition());


            }
        });

    }

    @Override
    public int getItemCount() {
        // Always three, the size of the fixed option list.
        return ramadanOptionsModelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTextView;
        private ImageView logoImageView;
        private RelativeLayout service_item_RelativeLayout;


        /**
         * Views are found once per holder so binding only sets text, image and the click handler.
         */
        public MyViewHolder(View view) {
            super(view);
            titleTextView = (TextView) view.findViewById(R.id.tv_Title);

            logoImageView = (ImageView) view.findViewById(R.id.iv_Logo);
            service_item_RelativeLayout=(RelativeLayout)view.findViewById(R.id.service_item_RelativeLayout);
        }



    }


}
