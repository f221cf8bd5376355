package com.pelderio.alsahabah.persistent.db.token;

/*
 * this interface gives the stored user's authentication token
 */
public interface Model {

    String getAuthenticationToken();
}
