/*
 * Top-level slider response: Gson fills the "success" key with the list of slides, each a Success.
 */
package com.pelderio.alsahabah.home.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderImagesWrapper {

    @SerializedName("success")
    @Expose
    private List<Success> success;

    public List<Success> getSuccess() {
        return success;
    }
}
