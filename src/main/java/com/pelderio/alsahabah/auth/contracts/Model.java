package com.pelderio.alsahabah.auth.contracts;

import com.pelderio.alsahabah.auth.http.model.daos.UserDao;

/*
 * this interface contains method between presenter and the stored user
 */
public interface Model {

    /**
     * The signed-in user, or null when none is stored.
     */
    UserDao getUserInfo();

    /**
     * Replaces the stored user (and so the token) with this one.
     */
    void saveUserInfo(UserDao userDao);
}
