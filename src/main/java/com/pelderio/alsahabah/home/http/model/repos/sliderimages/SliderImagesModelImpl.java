/*
 * Serves slider image data to callers of Model by handing insert, read and delete to a repository
 * it creates itself, which stores through DBHelper.
 */
package com.pelderio.alsahabah.home.http.model.repos.sliderimages;

import com.pelderio.alsahabah.home.contracts.Model;
import com.pelderio.alsahabah.home.http.model.daos.SliderImagesDao;

import java.util.List;

public class SliderImagesModelImpl implements Model {

    private SliderImagesRepoImpl sliderImagesRepo;

    public SliderImagesModelImpl() {
        this.sliderImagesRepo = new SliderImagesRepoImpl();
    }

    @Override
    public void insertSliderInfoInDB(SliderImagesDao data) {
        sliderImagesRepo.add(data);
    }

    @Override
    public List<SliderImagesDao> getSliderInfoFromDB() {
        // All-null arguments ask the repo for no column list or filter, and the list is returned
        // just as the repo gives it.
        List<SliderImagesDao> sliderImagesDaos = sliderImagesRepo.query(null, null, null);
        return sliderImagesDaos;
    }

    @Override
    public void deleteSliderInfoFromDB() {
        sliderImagesRepo.deleteAll();
    }
}
