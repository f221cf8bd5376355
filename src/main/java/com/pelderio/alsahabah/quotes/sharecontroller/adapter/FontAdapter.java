/*
 * Lists Fonts entries as sample rows. Each row from font_list_row shows the entry's title on a
 * fixed light background, drawn in a typeface created from that same title. The adapter keeps a
 * reference to the given list, and its item count, ids and view types all come from list
 * positions.
 */
package com.pelderio.alsahabah.quotes.sharecontroller.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.quotes.sharecontroller.model.Fonts;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.MyViewHolder> {

    private List<Fonts> fontList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout container;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            container = (RelativeLayout) view.findViewById(R.id.FontContainer);
        }
    }

    public FontAdapter(List<Fonts> fontList) {
        this.fontList = fontList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // inflate the item Layout
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_list_row, parent, false);
        MyViewHolder vh = new MyViewHolder(itemView); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Fonts dto = fontList.get(position);
        holder.title.setText(dto.getTitle());
        holder.container.setBackgroundColor(Color.parseColor("#ffebee"));
        // The title doubles as the font family name. Typeface.create falls back to the default
        // family when no family of that name exists, so an unknown title still renders in the
        // default face.
        holder.title.setTypeface(Typeface.create(dto.getTitle(), Typeface.NORMAL));
        holder.container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions. Item
        // ids are just positions too, and they change if the list is reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }
}
