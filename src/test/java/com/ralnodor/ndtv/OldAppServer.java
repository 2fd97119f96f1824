package com.ralnodor.ndtv;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves stubs/server/data on localhost:8765, where the old app's config URL points, for the
 * tests of this package. When the port is already taken, the content stand-in running there
 * serves the same files.
 */
final class OldAppServer {
    private static HttpServer sServer;

    static synchronized void start() throws IOException {
        if (sServer != null) {
            return;
        }
        final File data = dataDir();
        try {
            sServer = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        } catch (BindException e) {
            return;
        }
        sServer.createContext("/", exchange -> {
            File f = new File(data, exchange.getRequestURI().getPath());
            byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
            exchange.sendResponseHeaders(f.isFile() ? 200 : 404, f.isFile() ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        sServer.start();
    }

    private static File dataDir() {
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File data = new File(d, "stubs/server/data");
            if (data.isDirectory()) {
                return data;
            }
        }
        throw new IllegalStateException("stubs/server/data not found");
    }
}
