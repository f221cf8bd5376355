package com.pelderio.alsahabah.home.contracts;

import com.pelderio.alsahabah.home.http.model.daos.SliderImagesDao;

import java.util.List;

/*
 * this interface contains method between presenter and the stored slider images
 */
public interface Model {

    void insertSliderInfoInDB(SliderImagesDao data);

    /**
     * One dao holding every stored slide; its list is empty when nothing is stored.
     */
    List<SliderImagesDao> getSliderInfoFromDB();

    void deleteSliderInfoFromDB();
}
