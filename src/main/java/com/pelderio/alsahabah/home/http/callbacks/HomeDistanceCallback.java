/*
 * Passes a successful directions answer to onDistanceSuccess; failures are reported under
 * CALL_DISTANCE by HomeCallback.
 */
package com.pelderio.alsahabah.home.http.callbacks;

import com.pelderio.alsahabah.home.contracts.Presenter;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;

public class HomeDistanceCallback extends HomeCallback<DistanceGoogleWrapper> {

    public HomeDistanceCallback(Presenter presenter) {
        super(presenter, CALL_DISTANCE);
    }

    @Override
    protected void onSuccess(DistanceGoogleWrapper body) {
        presenter.onDistanceSuccess(body);
    }
}
