/*
 * Hands the wrapper's success object, unchecked, to onMasjidDetailSuccess; errors and empty bodies
 * are reported under CALL_MASJID_DETAIL by HomeCallback.
 */
package com.pelderio.alsahabah.home.http.callbacks;

import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;
import com.pelderio.alsahabah.home.contracts.Presenter;

public class MasjidDetailCallback extends HomeCallback<MasjidDetailWrapper> {

    public MasjidDetailCallback(Presenter presenter) {
        super(presenter, CALL_MASJID_DETAIL);
    }

    @Override
    protected void onSuccess(MasjidDetailWrapper body) {
        presenter.onMasjidDetailSuccess(body.getSuccess());
    }
}
