/*
 * Turns the Retrofit result of a LoginWrapper call into a presenter call. A 2xx reply with a
 * non-null success object becomes onLoginSuccess with a new UserDao. A non-2xx reply, an empty
 * body, a missing success object or a transport error becomes onLoginFailure with a message from
 * NetworkUtility.
 */
package com.pelderio.alsahabah.auth.http.callbacks;

import com.pelderio.alsahabah.auth.contracts.Presenter;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.LoginWrapper;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the outcome of register, login and social login to the presenter, once.
 */
public class LoginCallback implements Callback<LoginWrapper> {

    private Presenter presenter;

    public LoginCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<LoginWrapper> call, Response<LoginWrapper> response) {
        // A 2xx reply without success, such as {}, counts as failure; errorBody() is null then, so
        // the text depends on how extractErrorBody treats a null body with the status code.
        if (response.isSuccessful() && response.body() != null && response.body().getSuccess() != null) {
            // the wire wrapper becomes the user as DBHelper stores it
            UserDao userDao = new UserDao();
            userDao.setSuccess(response.body().getSuccess());
            presenter.onLoginSuccess(userDao);
        } else {
            presenter.onLoginFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<LoginWrapper> call, Throwable t) {
        // Reached for transport errors and response-parsing exceptions, where no HTTP code exists.
        presenter.onLoginFailure(NetworkUtility.getFailureMessage(t));
    }
}
