/*
 * Reports a successful logout with the body's "success" text, or null when the body has no such
 * key; failures go under CALL_LOGOUT.
 */
package com.pelderio.alsahabah.home.http.callbacks;

import com.google.gson.JsonObject;
import com.pelderio.alsahabah.home.contracts.Presenter;

public class LogoutCallback extends HomeCallback<JsonObject> {

    public LogoutCallback(Presenter presenter) {
        super(presenter, CALL_LOGOUT);
    }

    @Override
    protected void onSuccess(JsonObject body) {
        presenter.onLogOutSuccess(body.has("success") ? body.get("success").getAsString() : null);
    }
}
