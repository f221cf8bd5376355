/*
 * Gson-mapped holder for a response whose "success" key carries a list of LiveStreamingSuccess
 * entries; the list stays null until it is set or deserialized.
 */
package com.pelderio.alsahabah.livestreaming.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStreamingWrapper {

    @SerializedName("success")
    @Expose
    private List<LiveStreamingSuccess> success = null;

    public List<LiveStreamingSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<LiveStreamingSuccess> success) {
        this.success = success;
    }

}
