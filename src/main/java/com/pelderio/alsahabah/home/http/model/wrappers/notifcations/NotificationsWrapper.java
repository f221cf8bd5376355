/*
 * Gson binding for a response whose top-level "success" key holds the notifications payload.
 */
package com.pelderio.alsahabah.home.http.model.wrappers.notifcations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationsWrapper {
    @SerializedName("success")
    @Expose
    private NotificationsSuccess success;

    public NotificationsSuccess getSuccess() {
        return success;
    }

    public void setSuccess(NotificationsSuccess success) {
        this.success = success;
    }
}
