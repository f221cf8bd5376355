package com.pelderio.alsahabah.persistent.db.token;

import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.persistent.db.DBHelper;

import java.util.List;

/**
 * Reads the token of the signed-in user from user_info; "" when nobody is signed in.
 */
public class TokenModelImpl implements Model {

    @Override
    public String getAuthenticationToken() {
        List<UserDao> users = DBHelper.getInstance().getUserInfo("user_info", null, null, null);
        if (users.isEmpty() || users.get(0).getSuccess().getToken() == null) {
            return "";
        }
        return users.get(0).getSuccess().getToken();
    }
}
