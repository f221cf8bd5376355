package com.pelderio.alsahabah.livestreaming.https.model.daos;

import com.pelderio.alsahabah.livestreaming.https.model.wrappers.LiveStreamingSuccess;

import java.util.List;

/**
 * Local-store counterpart of LiveStreamingWrapper: the videos as DBHelper stores them in tbl_live_streaming_videos.
 */
public class LiveStreamingDao {

    private List<LiveStreamingSuccess> success;

    public List<LiveStreamingSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<LiveStreamingSuccess> success) {
        this.success = success;
    }
}
