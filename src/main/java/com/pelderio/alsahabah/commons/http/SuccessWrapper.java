package com.pelderio.alsahabah.commons.http;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level answer {"success": ...} of the drawer and settings endpoints; T is a message text, one
 * object or a list.
 */
public class SuccessWrapper<T> {

    @SerializedName("success")
    @Expose
    private T success;

    public T getSuccess() {
        return success;
    }
}
