/*
 * Backs the auth Model with DBHelper's singleton. getUserInfo returns the first row of user_info,
 * or null when there is none. saveUserInfo clears the stored user before inserting the new one.
 */
package com.pelderio.alsahabah.auth.http.model.repos.login;

import com.pelderio.alsahabah.auth.contracts.Model;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.persistent.db.DBHelper;

import java.util.List;

/**
 * The user_info table behind auth's Model.
 */
public class LoginModelImpl implements Model {

    @Override
    public UserDao getUserInfo() {
        List<UserDao> users = DBHelper.getInstance().getUserInfo("user_info", null, null, null);
        return users.isEmpty() ? null : users.get(0);
    }

    @Override
    public void saveUserInfo(UserDao userDao) {
        // Cleared first because getUserInfo returns row 0; an earlier row left in place could be
        // read instead of the new user.
        DBHelper.getInstance().deleteUser();
        DBHelper.getInstance().insertUserInfo(userDao);
    }
}
