package com.pelderio.alsahabah.livestreaming.contracts;

import com.pelderio.alsahabah.livestreaming.https.model.daos.LiveStreamingDao;

/*
 * this interface contains method between presenter and model
 */
public interface Model {

    void insertLiveStreamingVideosDB(LiveStreamingDao liveStreamingDao);

    LiveStreamingDao getLiveStreamingVideosDB();

    void deleteLiveStreamingVideosDB();
}
