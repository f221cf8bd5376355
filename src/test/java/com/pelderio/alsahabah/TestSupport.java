package com.pelderio.alsahabah;

import com.pelderio.alsahabah.server.LocalServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: one local server per test JVM (the app's ICAClient is a singleton, so it
 * keeps the first address it was given), and waiting for network callbacks on the main looper.
 */
public final class TestSupport {

    private static LocalServer server;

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
}
