package com.pelderio.alsahabah.home.contracts;

public interface Presenter {

    /**
     * @param position the tapped menu row
     */
    void onTapOptions(int position);
}
