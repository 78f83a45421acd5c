package com.mm.michat;

import android.os.Looper;

import com.mm.michat.server.ApiServer;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** The stand-in API server for tests and the start command, on the port the build reserved. */
public final class TestServer {

    private TestServer() {
    }

    /** Starts the shared server once and puts it back to its seed data. */
    public static ApiServer start() throws Exception {
        ApiServer server = ApiServer.shared();
        server.reset();
        return server;
    }

    /** Runs the main looper until the condition holds (the server answers on its own threads), 10 s at most. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.call();
    }
}
