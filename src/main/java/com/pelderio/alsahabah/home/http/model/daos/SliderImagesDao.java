package com.pelderio.alsahabah.home.http.model.daos;

import com.pelderio.alsahabah.home.http.model.wrappers.Success;

import java.util.List;

/**
 * Local-store counterpart of SliderImagesWrapper: the slides as DBHelper stores them in home_slider_images.
 */
public class SliderImagesDao {

    private List<Success> success;

    public List<Success> getSuccess() {
        return success;
    }

    public void setSuccess(List<Success> success) {
        this.success = success;
    }
}
