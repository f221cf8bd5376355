/*
 * Shows a list of UtilityModel rows in a RecyclerView, each with a title and an icon, and passes
 * row taps to a CustomItemClickListener along with the row's position. The caller supplies the
 * list and the listener when it constructs the adapter. onCreateViewHolder inflates a row layout
 * and keeps its views in a MyViewHolder. onBindViewHolder then fills those views from the list
 * entry at the given position.
 */
package com.pelderio.alsahabah.drawer.utilities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.drawer.utilities.model.UtilityModel;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class UtilitiesAdapter extends RecyclerView.Adapter<UtilitiesAdapter.MyViewHolder> {

     /**
      * The list is stored by reference, not copied. getItemCount and onBindViewHolder read it
      * directly, so changes to it appear only after the adapter is notified.
      */
     private List<UtilityModel> utilityList;
    private Context context;
    private CustomItemClickListener listener;

    public UtilitiesAdapter(Context context, List<UtilityModel> utilityList, CustomItemClickListener listener) {
        this.utilityList = utilityList;
        this.context = context;
        this.listener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_utility, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        UtilityModel model = utilityList.get(position);
        holder.tv_Title.setText(model.getName());
        holder.iv_Logo.setImageResource(model.getIcon());

        // The position is an index into utilityList. The listener uses it to choose what the row
        // does.
        holder.utility_item_RelativeLayout.setOnClickListener(view -> listener.onItemClick(view, position));

    }

    @Override
    public int getItemCount() {
        // The row count always follows the current size of the shared list, so an empty list shows
        // no rows.
        return utilityList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_Title;
        ImageView iv_Logo;
        RelativeLayout utility_item_RelativeLayout;

        public MyViewHolder(View view) {
            super(view);
            tv_Title = view.findViewById(R.id.tv_Title);
            iv_Logo = view.findViewById(R.id.iv_Logo);
            utility_item_RelativeLayout = view.findViewById(R.id.utility_item_RelativeLayout);
        }
    }

}
