/*
 * Retrofit callback that turns each outcome of a set-masjid request into exactly one call on the
 * presenter. A usable answer is copied into a new UserDao for onChangeMasjidSuccess. Anything else
 * is reduced to error text for onFailure.
 */
package com.pelderio.alsahabah.changeislamiccenter.http.callbacks;

import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.LoginWrapper;
import com.pelderio.alsahabah.changeislamiccenter.contracts.Presenter;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the user with the new masjid, or the error text, to the presenter.
 */
public class ChangeMasjidCallback implements Callback<LoginWrapper> {

    private Presenter presenter;

    public ChangeMasjidCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<LoginWrapper> call, Response<LoginWrapper> response) {
        // A 2xx answer whose body or success is null still takes the failure branch, so
        // onChangeMasjidSuccess never receives a user without a success value.
        if (response.isSuccessful() && response.body() != null && response.body().getSuccess() != null) {
            // the wire wrapper becomes the user as DBHelper stores it
            UserDao userDao = new UserDao();
            userDao.setSuccess(response.body().getSuccess());
            presenter.onChangeMasjidSuccess(userDao);
        } else {
            // NetworkUtility builds the text from the error body and the status code; for a 2xx
            // answer with an empty success, Retrofit leaves errorBody null.
            presenter.onFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<LoginWrapper> call, Throwable t) {
        // Retrofit calls this when no HTTP answer arrived at all, such as a network error or a
        // timeout; NetworkUtility maps the throwable to text.
        presenter.onFailure(NetworkUtility.getFailureMessage(t));
    }
}
