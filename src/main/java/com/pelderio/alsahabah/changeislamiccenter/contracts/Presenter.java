package com.pelderio.alsahabah.changeislamiccenter.contracts;

import com.google.android.gms.maps.model.LatLng;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;

/*
 * this interface contains method between view/callbacks and presenter
 */
public interface Presenter {

    /**
     * Starts the animated gradient when a primary colour is stored.
     */
    void checkColorPrimaryIsNull(String colorPrimary);

    /**
     * Stops the animated gradient if checkColorPrimaryIsNull started it.
     */
    void stopAnimationOrNot(String colorPrimary);

    void getMasjidsByCoordinates(LatLng latLng);

    void changeMasjidByCode(String code);

    void setMasjidById(Integer id);

    void onMasjidsByCoordinatesSuccess(GetMasjidsByCoordinatesEnt masjidsByCoordinatesEnt);

    void onChangeMasjidSuccess(UserDao userDao);

    void onFailure(String message);
}
