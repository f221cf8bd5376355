package com.pelderio.alsahabah.location.contracts;

import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;

/*
 * this interface contains method between presenter and model
 */
public interface Presenter {

    void onDistanceAPISuccess(DistanceGoogleWrapper distanceGoogleWrapper);

    void onDistanceAPIFailure(String statusMessage);

    /**
     * origin and destination are "lat,lng" strings; the implementation splits both on commas.
     */
    void getDistanceThroughApi(String origin, String destination);

}
