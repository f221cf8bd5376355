package com.pelderio.alsahabah.livestreaming.contracts;

import com.pelderio.alsahabah.livestreaming.https.model.wrappers.LiveStreamingSuccess;

import java.util.List;

/*
 * this interface contains method between view and presenter
 */
public interface View {

    void hideNoData();

    void showMessage(String msg);

    void showProgressBar();

    void hideProgressBar();

    void setAdapter(List<LiveStreamingSuccess> streamingSuccessList);

    /**
     * position indexes the list last given to setAdapter.
     */
    void playVideo(int position, String videoId);
}
