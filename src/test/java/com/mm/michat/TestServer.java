package com.mm.michat;

import com.mm.michat.server.ApiServer;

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
}
