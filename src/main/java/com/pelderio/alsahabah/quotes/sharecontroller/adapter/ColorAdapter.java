/*
 * Shows a list of ShareColor entries as color swatches. Each row is inflated from color_list_row,
 * and its colorContainer takes the entry's color string as its background. The adapter holds the
 * list passed to its constructor without copying it, so the row count follows that list's current
 * size.
 */
package com.pelderio.alsahabah.quotes.sharecontroller.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.quotes.sharecontroller.model.ShareColor;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

    private List<ShareColor> colorList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout container;

        public MyViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.colorContainer);

        }
    }


    public ColorAdapter(List<ShareColor> colorList) {
        this.colorList = colorList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // inflate the item Layout
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_list_row, parent, false);
        MyViewHolder vh = new MyViewHolder(itemView); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ShareColor dto = colorList.get(position);
        // The color name is trimmed before parsing, so " #ff0000 " becomes "#ff0000".
        // Color.parseColor throws IllegalArgumentException for any string it cannot parse, which
        // fails the bind.
        holder.container.setBackgroundColor(Color.parseColor(dto.getColorname().toString().trim()));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }


}
