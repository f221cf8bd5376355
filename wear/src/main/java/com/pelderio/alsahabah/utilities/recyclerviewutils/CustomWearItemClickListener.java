/*
 * Callback given the clicked item view and its adapter position.
 */
package com.pelderio.alsahabah.utilities.recyclerviewutils;

import android.view.View;

public interface CustomWearItemClickListener {

    void onItemClick(View v, int position);
}
