package com.pelderio.alsahabah.auth.http.model.daos;

import com.pelderio.alsahabah.auth.http.model.wrappers.login.Success;

/**
 * Local-store counterpart of LoginWrapper: the signed-in user as DBHelper stores it in user_info.
 */
public class UserDao {

    private Success success;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }
}
