/*
 * Hands the slide list of a successful answer to onSliderImagesSuccess; failed or empty answers
 * are reported under CALL_SLIDES.
 */
package com.pelderio.alsahabah.home.http.callbacks;

import com.pelderio.alsahabah.home.contracts.Presenter;
import com.pelderio.alsahabah.home.http.model.wrappers.SliderImagesWrapper;

public class SliderImagesCallback extends HomeCallback<SliderImagesWrapper> {

    public SliderImagesCallback(Presenter presenter) {
        super(presenter, CALL_SLIDES);
    }

    @Override
    protected void onSuccess(SliderImagesWrapper body) {
        presenter.onSliderImagesSuccess(body.getSuccess());
    }
}
