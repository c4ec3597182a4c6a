package com.telvanex.vodownloader;

import java.io.File;
import java.io.IOException;

import fi.iki.elonen.SimpleWebServer;

/**
 * Replacement for the 1.x NanoHTTPD file server the downloader expects
 * ({@code new NanoHTTPD(port, root)} serves {@code root} at once, {@code stop()} ends it): it hands
 * on to the file server of org.nanohttpd, bound to 127.0.0.1 as the downloader's local URLs are.
 */
public class NanoHTTPD {
    private final SimpleWebServer server;

    public NanoHTTPD(int port, File wwwroot) throws IOException {
        // Binds the loopback address only, where NanoHTTPD 1.x listens on all interfaces.
        server = new SimpleWebServer("127.0.0.1", port, wwwroot, true);
        server.start();
    }

    public void stop() {
        server.stop();
    }
}
