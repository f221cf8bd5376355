package com.pelderio.alsahabah;

import com.pelderio.alsahabah.auth.http.api.LoginApi;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.repos.login.LoginModelImpl;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.LoginWrapper;
import com.pelderio.alsahabah.changeislamiccenter.http.api.MasjidApi;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.server.LocalServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import retrofit2.Response;

/**
 * Shared by the tests: one local server per test JVM (the app's ICAClient is a singleton, so it
 * keeps the first address it was given), and waiting for network callbacks on the main looper.
 */
public final class TestSupport {

    private static LocalServer server;
    private static final AtomicInteger USERS = new AtomicInteger();

    private TestSupport() {
    }

    /** Starts the server once and points the app at it (system property ica.base.url). */
    public static synchronized LocalServer server() {
        if (server == null) {
            server = LocalServer.start(null);
        }
        System.setProperty("ica.base.url", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds; false after timeoutMs. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** waitFor with a 10 s timeout. */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10000);
    }

    /** An email no test used before in this JVM. */
    public static String newEmail() {
        return "user" + USERS.incrementAndGet() + "." + System.nanoTime() + "@test.example";
    }

    /** Registers through the app's own API; null when the server refuses (e.g. already registered). */
    public static UserDao register(String name, String email, String password) throws IOException {
        Response<LoginWrapper> response = ICAClient.getInstance("").getRetrofit().create(LoginApi.class)
                .registerUser(name, email, password).execute();
        if (!response.isSuccessful()) {
            return null;
        }
        UserDao user = new UserDao();
        user.setSuccess(response.body().getSuccess());
        return user;
    }

    /** A new user (no masjid yet) registered on the server and stored as the signed-in user. */
    public static UserDao signedInUser() throws IOException {
        server();
        UserDao user = register("Test User", newEmail(), "secret123");
        new LoginModelImpl().saveUserInfo(user);
        return user;
    }

    /** A new signed-in user whose masjid (by id) is set on the server and in the stored user. */
    public static UserDao signedInUser(int masjidId) throws IOException {
        UserDao user = signedInUser();
        ICAClient.getInstance(user.getSuccess().getToken()).getRetrofit().create(MasjidApi.class).setMasjidById(masjidId).execute();
        user.getSuccess().getData().setMasjidId(masjidId);
        new LoginModelImpl().saveUserInfo(user);
        return user;
    }
}
