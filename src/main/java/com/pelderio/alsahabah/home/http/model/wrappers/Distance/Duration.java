/*
 * Holds a route leg's duration as readable text, which HomePresenter splits on spaces for the
 * distance card.
 */
package com.pelderio.alsahabah.home.http.model.wrappers.Distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Duration implements Serializable {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
