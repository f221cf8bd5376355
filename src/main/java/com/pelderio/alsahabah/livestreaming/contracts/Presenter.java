/*
 * Presenter side of the live stream screen. The callback reports API results through the two on...
 * methods, and the get... methods start a load from the network or from the local store.
 */
package com.pelderio.alsahabah.livestreaming.contracts;

import com.google.android.youtube.player.YouTubePlayer;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;

import java.util.List;

/*
 * this interface contains method between presenter, view and callback
 */
public interface Presenter {

    /**
     * LiveStreamingCallback always passes a list here, empty when the body had none.
     */
    void onLiveStreamingAPISuccess(List<LiveStreamingSuccess> streamingSuccessList);

    void onLiveStreamingAPIFailure(String message);

    void getLiveStreamingDataFromAPI();

    void getLiveStreamingDataFromLocal();

    void isYoutubePlayerNull(IcaPreferences icaPreferences, YouTubePlayer youTubePlayer, int position, String videoId,
                             List<LiveStreamingSuccess> streamingSuccessList, boolean isItemClick);
}
