/*
 * Uses a fixed email, so the first call in a JVM registers the administrator and later calls fall
 * back to logging in. The answer's user replaces any stored user, and the token then fetches
 * masjid 1 directly over HTTP. The parsed masjid and its imams replace the stored ones, and the
 * token is returned for later requests.
 */
package com.pelderio.alsahabah.drawer;

import com.google.gson.Gson;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.auth.http.api.LoginApi;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.LoginWrapper;
import com.pelderio.alsahabah.changeislamiccenter.http.models.daos.MasjidDao;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.persistent.db.DBHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;

/** Signs the masjid's administrator (user type 1) in on the local server and stores them and their masjid as the app does. */
public final class DrawerFixture {

    public static final String EMAIL = "admin@alsahabah.example";

    private DrawerFixture() {
    }

    public static String signIn() throws Exception {
        String base = TestSupport.server().baseUrl();
        LoginApi api = ICAClient.getInstance("").getRetrofit().create(LoginApi.class);
        // The server refuses a second registration of the same email, so logging in with the same
        // password recovers the account.
        Response<LoginWrapper> answer = api.registerUser("Admin", EMAIL, "secret1").execute();
        if (!answer.isSuccessful()) {
            answer = api.loginUser(EMAIL, "secret1").execute();
        }
        UserDao user = new UserDao();
        user.setSuccess(answer.body().getSuccess());
        DBHelper db = DBHelper.getInstance();
        db.deleteUser();
        db.insertUserInfo(user);
        String token = user.getSuccess().getToken();
        // Sends the bearer token and masjidId header itself and reads the body once as a string
        // for Gson.
        String json = new OkHttpClient().newCall(new Request.Builder().url(base + "masjid")
                .header("Authorization", "Bearer " + token).header("masjidId", "1").build()).execute().body().string();
        MasjidDao masjid = new Gson().fromJson(json, MasjidDao.class);
        // Deleting first leaves only this masjid and its imams stored.
        db.deleteMasjid();
        db.deleteMasjidImams();
        db.insertMasjid(masjid);
        db.insertMasjidImams(masjid.getSuccess().getImams());
        return token;
    }
}
