/*
 * Drives the live-streaming screen by showing cached videos from the local store first, then
 * requesting fresh data over the network and replacing the cache with the response. The network
 * call is enqueued with a LiveStreamingCallback built around this presenter. The success and
 * failure handlers each end by hiding the view's progress bar. isYoutubePlayerNull decides whether
 * the view should play a video, based on the autoplay preference, whether the player exists and
 * whether the list has entries.
 */
package com.pelderio.alsahabah.livestreaming.presenter;

import com.google.android.youtube.player.YouTubePlayer;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.livestreaming.contracts.Model;
import com.pelderio.alsahabah.livestreaming.contracts.Presenter;
import com.pelderio.alsahabah.livestreaming.contracts.View;
import com.pelderio.alsahabah.livestreaming.https.api.StreamingAPI;
import com.pelderio.alsahabah.livestreaming.https.callbacks.LiveStreamingCallback;
import com.pelderio.alsahabah.livestreaming.https.model.daos.LiveStreamingDao;
import com.pelderio.alsahabah.livestreaming.https.model.repos.LiveStreamingModelImpl;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.util.List;

public class StreamingPresenter implements Presenter{

    private StreamingAPI streamingAPIClient;
    private View streamingView;
    private Model streamingModel;
    private LiveStreamingDao liveStreamingDao;

    public StreamingPresenter(View streamingView) {
        this.streamingView = streamingView;
        // The authentication token is read once, when the presenter is constructed, and passed to
        // the shared HTTP client that builds the API interface.
        streamingAPIClient = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().
                create(StreamingAPI.class);
        streamingModel = new LiveStreamingModelImpl();
    }

    @Override
    public void onLiveStreamingAPISuccess(List<LiveStreamingSuccess> streamingSuccessList) {
        // A fresh DAO wraps the response list so that it can be written to the local store.
        liveStreamingDao = new LiveStreamingDao();
        liveStreamingDao.setSuccess(streamingSuccessList);
        // The list is shown before the store is rewritten. The delete must run before the insert
        // so that the cache holds only this response and not earlier entries as well.
        streamingView.setAdapter(streamingSuccessList);
        //Delete and insert
        streamingModel.deleteLiveStreamingVideosDB();
        streamingModel.insertLiveStreamingVideosDB(liveStreamingDao);
        streamingView.hideProgressBar();
    }

    @Override
    public void onLiveStreamingAPIFailure(String message) {
        streamingView.showMessage(message);
        streamingView.hideProgressBar();
    }

    @Override
    public void getLiveStreamingDataFromAPI() {
        // When offline, no request is queued, so the progress bar is hidden here. When online, the
        // no-data layout is hidden as soon as the request is queued, before any response arrives.
        if(UIUtility.isNetworkAvailable()){
            streamingAPIClient.getLiveStreamingData().enqueue(new LiveStreamingCallback(this));
            streamingView.hideNoData();
        } else {
            streamingView.showMessage(ContextService.getInstance().
                    getContext().getString(R.string.err_internet_not_found));
            streamingView.hideProgressBar();
        }
    }

    @Override
    public void getLiveStreamingDataFromLocal() {
        // A null DAO, a null list and an empty list all show the progress bar, which stays until
        // the network path hides it. Any non-empty cached list is shown at once.
        liveStreamingDao = streamingModel.getLiveStreamingVideosDB();
        if(liveStreamingDao != null && liveStreamingDao.getSuccess() != null &&
                liveStreamingDao.getSuccess().size() > 0){
            streamingView.setAdapter(liveStreamingDao.getSuccess());
        } else {
            streamingView.showProgressBar();
        }
    }

    @Override
    public void isYoutubePlayerNull(IcaPreferences icaPreferences, YouTubePlayer youTubePlayer,
                                    int position, String videoId, List<LiveStreamingSuccess> streamingSuccessList,
                                    boolean isItemClick) {
        // Autoplay (isItemClick false) needs the autoplay preference, a non-null player and a
        // non-empty list. A tap skips the preference check. For example, with autoplay off and
        // three videos, the initial load plays nothing, but tapping row 2 plays row 2.
        // streamingSuccessList must not be null.
        if(!isItemClick){
            if (icaPreferences.getVideoAutoplayEnabled()) {
                if(youTubePlayer != null) {
                    if (streamingSuccessList.size() > 0) {
                        streamingView.playVideo(position, videoId);
                    }
                }
            }
        } else {
            if (youTubePlayer != null && streamingSuccessList.size() > 0) {
                streamingView.playVideo(position, videoId);
            }
        }
    }
}
