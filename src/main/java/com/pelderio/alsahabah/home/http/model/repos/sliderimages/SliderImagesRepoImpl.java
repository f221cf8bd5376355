/*
 * Adapts the generic repository interface to DBHelper for home slider images. add writes the
 * payload held by a dao, query reads the slider table back as a list of daos, and deleteAll clears
 * that data. Every call goes through DBHelper's shared instance, so this class keeps no state.
 */
package com.pelderio.alsahabah.home.http.model.repos.sliderimages;

import com.pelderio.alsahabah.commons.data.BaseRepo;
import com.pelderio.alsahabah.home.http.model.daos.SliderImagesDao;
import com.pelderio.alsahabah.persistent.db.DBHelper;

import java.util.List;

public class SliderImagesRepoImpl implements BaseRepo<SliderImagesDao> {

    public SliderImagesRepoImpl() {
    }

    @Override
    public void add(SliderImagesDao sliderImagesDao) {
        // Only the success payload reaches DBHelper, passed on exactly as getSuccess returns it.
        DBHelper.getInstance().insertSliderImages(sliderImagesDao.getSuccess());
    }

    @Override
    public void update(SliderImagesDao sliderImagesDao) {

    }

    @Override
    public void deleteAll() {
        DBHelper.getInstance().deleteSliderImagesData();
    }

    @Override
    public void deleteQuery(String[] cols, String where, String[] whereClause) {

    }

    @Override
    public List<SliderImagesDao> queryAll() {
        return null;
    }

    @Override
    public List<SliderImagesDao> query(String[] cols, String where, String[] whereClause) {
        // The table name is fixed here; the column list and filter arguments go to DBHelper
        // unchanged.
        return DBHelper.getInstance().getSliderImages("home_slider_images", cols, where, whereClause);
    }

    @Override
    public SliderImagesDao queryWithoutList(String[] cols, String where, String[] whereClause) {
        return null;
    }
}
