/*
 * Turns the raw JSON reply of a reset request into either onResetPasswordSuccess with the server's
 * text or onResetPasswordFailure with a message from NetworkUtility. A 2xx reply that lacks the
 * success key is treated as a failure.
 */
package com.pelderio.alsahabah.auth.http.callbacks;

import com.google.gson.JsonObject;
import com.pelderio.alsahabah.auth.contracts.Presenter;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the reset-password answer (the server's "success" text) or the error text to the presenter.
 */
public class ResetPasswordCallback implements Callback<JsonObject> {

    private Presenter presenter;

    public ResetPasswordCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && response.body() != null && response.body().has("success")) {
            // getAsString needs a JSON primitive under success; an object or array there throws
            // instead of reaching either presenter method.
            presenter.onResetPasswordSuccess(response.body().get("success").getAsString());
        } else {
            // The presenter shows both outcomes in the same dialog, so the user can tell them
            // apart only by the text.
            presenter.onResetPasswordFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        presenter.onResetPasswordFailure(NetworkUtility.getFailureMessage(t));
    }
}
