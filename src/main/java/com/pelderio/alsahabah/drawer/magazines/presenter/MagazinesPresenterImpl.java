/*
 * Presenter for the magazines screen. It creates the Retrofit API once, then, if a network is
 * available, enqueues the list request. Both results are routed back to the view: the list goes to
 * setMagazines and any error text goes to showMessage.
 */
package com.pelderio.alsahabah.drawer.magazines.presenter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.ApiCallback;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.drawer.magazines.contracts.MagazinesPresenter;
import com.pelderio.alsahabah.drawer.magazines.contracts.MagazinesView;
import com.pelderio.alsahabah.drawer.magazines.http.MagazinesApi;
import com.pelderio.alsahabah.drawer.magazines.http.model.wrappers.Success;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.util.List;

public class MagazinesPresenterImpl implements MagazinesPresenter {

    private MagazinesView magazinesView;
    private MagazinesApi magazinesApi;

    public MagazinesPresenterImpl(MagazinesView magazinesView) {
        this.magazinesView = magazinesView;
        // The authentication token is read once, when the presenter is built, and passed to
        // ICAClient. A token that changes later is not picked up by this instance.
        magazinesApi = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(MagazinesApi.class);
    }

    @Override
    public void getMagazines() {
        // Offline, no request is made and the no-internet string is shown instead. Online,
        // ApiCallback receives this presenter's success and failure handlers as method references.
        if (UIUtility.isNetworkAvailable())
            magazinesApi.getMagazines().enqueue(new ApiCallback<>(this::onMagazinesSuccess, this::onMagazinesFailure));
        else
            magazinesView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
    }

    @Override
    public void onMagazinesSuccess(List<Success> magazines) {
        magazinesView.setMagazines(magazines);
    }

    @Override
    public void onMagazinesFailure(String errorMessage) {
        magazinesView.showMessage(errorMessage);
    }
}
