package com.pelderio.alsahabah.ramadan.bookseharIftar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner of plain texts; the row layout's root is a TextView. The shown choice takes the masjid's
 * primary colour when one is stored.
 */
public class SeharOrIftarSpinnerAdapter extends ArrayAdapter<String> {

    private String colorPrimary;

    public SeharOrIftarSpinnerAdapter(Context context, int layout, String colorPrimary, String[] items) {
        super(context, layout, items);
        this.colorPrimary = colorPrimary;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        if (colorPrimary != null) {
            textView.setTextColor(Color.parseColor(colorPrimary));
        }
        return textView;
    }
}
