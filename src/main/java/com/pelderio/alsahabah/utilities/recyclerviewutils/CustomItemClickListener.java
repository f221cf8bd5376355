package com.pelderio.alsahabah.utilities.recyclerviewutils;

import android.view.View;

/**
 * Reports a tap on a list row with the row's adapter position.
 */
public interface CustomItemClickListener {

    void onItemClick(View v, int position);
}
