/*
 * Top-level shape of the quotes response: the object under success, or null when that key is
 * absent.
 */
package com.pelderio.alsahabah.quotes.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LearnIslamWrapper {

    @SerializedName("success")
    @Expose
    private Success success;

    public Success getSuccess() {
        return success;
    }
}
