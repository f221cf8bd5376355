/*
 * Implements the live stream Model by passing each call on to the DBHelper singleton, after making
 * sure every stream has a cover before it is written.
 */
package com.pelderio.alsahabah.livestreaming.https.model.repos;

import com.pelderio.alsahabah.livestreaming.contracts.Model;
import com.pelderio.alsahabah.livestreaming.https.model.daos.LiveStreamingDao;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.Cover;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.pelderio.alsahabah.persistent.db.DBHelper;

/**
 * Live stream storage over DBHelper's tbl_live_streaming_videos.
 */
public class LiveStreamingModelImpl implements Model {

    /**
     * The streams in the DAO are changed in place, so the caller's objects keep the empty Cover
     * afterwards; a DAO whose list is null throws at the loop.
     */
    @Override
    public void insertLiveStreamingVideosDB(LiveStreamingDao liveStreamingDao) {
        // DBHelper reads every stream's cover fields, so a stream sent without a cover gets an empty one.
        for (LiveStreamingSuccess stream : liveStreamingDao.getSuccess())
            if (stream.getCover() == null)
                stream.setCover(new Cover());
        DBHelper.getInstance().insertLiveStreamingData(liveStreamingDao.getSuccess());
    }

    @Override
    public LiveStreamingDao getLiveStreamingVideosDB() {
        return DBHelper.getInstance().getLiveStreamingData("tbl_live_streaming_videos", null, null, null);
    }

    @Override
    public void deleteLiveStreamingVideosDB() {
        DBHelper.getInstance().deleteLiveStreamingData();
    }
}
