/*
 * Holds the token and user data from the success object of a sign-in reply. UserDao wraps this
 * same type for the local store, so the reply and the stored user share one shape.
 */
package com.pelderio.alsahabah.auth.http.model.wrappers.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Success {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
