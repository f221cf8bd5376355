/*
 * Top-level sign-in reply; Gson puts the success object here, and LoginCallback treats a null one
 * as a failed sign-in.
 */
package com.pelderio.alsahabah.auth.http.model.wrappers.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginWrapper {

    @SerializedName("success")
    @Expose
    private Success success;

    public Success getSuccess() {
        return success;
    }
}
