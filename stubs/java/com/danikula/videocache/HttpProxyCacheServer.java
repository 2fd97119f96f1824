// Stand-in for danikula's videocache HttpProxyCacheServer (com.danikula:videocache), not served on Maven Central.
// A small local HTTP proxy on 127.0.0.1: the first play of a URL streams it from its origin to the player
// while writing it to the cache folder; once a URL is cached whole, getProxyUrl hands out the cached file.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";

    /**
     * Files in this folder are never counted or evicted, unlike the library's default cache, which
     * drops least recently used files once a total size limit is passed.
     */
    private final File cacheDir;
    private ServerSocket serverSocket;

    /**
     * Unlike the library, whose constructor starts the proxy at once, this stub opens the local
     * socket lazily, on the first getProxyUrl call for a URL not yet cached.
     */
    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) {
            return Uri.fromFile(cached).toString();
        }
        try {
            int port = startIfNeeded();
            return "http://127.0.0.1:" + port + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            Log.w(TAG, "Proxy not started, playing from the origin", e);
            return url;
        }
    }

    private synchronized int startIfNeeded() throws IOException {
        if (serverSocket == null) {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            Thread acceptor = new Thread(this::acceptLoop, "VideoCacheProxy");
            acceptor.setDaemon(true);
            acceptor.start();
        }
        return serverSocket.getLocalPort();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "VideoCacheProxyClient");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                Log.w(TAG, "Proxy stopped", e);
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            String range = null;
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                if (line.regionMatches(true, 0, "Range:", 0, 6)) {
                    range = line.substring(6).trim();
                }
            }
            if (requestLine == null || !requestLine.startsWith("GET /")) {
                return;
            }
            String path = requestLine.substring(5, requestLine.lastIndexOf(' '));
            String url = URLDecoder.decode(path, "UTF-8");
            proxy(url, range, client.getOutputStream());
        } catch (IOException e) {
            Log.w(TAG, "Proxy request failed", e);
        }
    }

    /** Streams the origin's answer to the player; a whole (not ranged) answer is also written to the cache. */
    private void proxy(String url, String range, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        int code = connection.getResponseCode();
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(' ')
                .append(connection.getResponseMessage()).append("\r\n");
        appendHeader(head, "Content-Type", connection.getContentType());
        appendHeader(head, "Content-Length", connection.getHeaderField("Content-Length"));
        appendHeader(head, "Content-Range", connection.getHeaderField("Content-Range"));
        head.append("Accept-Ranges: bytes\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));

        // Only a whole 200 answer is cached. A ranged request, as a player sends when seeking,
        // streams from the origin and is not cached, whereas the library serves and fills ranges
        // from its own partly cached file.
        boolean cacheIt = code == HttpURLConnection.HTTP_OK;
        File target = cacheFile(url);
        File partial = new File(target.getPath() + ".download");
        if (cacheIt) {
            cacheDir.mkdirs();
        }
        try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
             OutputStream cache = cacheIt ? new FileOutputStream(partial) : null) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[16 * 1024];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
                if (cache != null) {
                    cache.write(buffer, 0, n);
                }
            }
            out.flush();
        } catch (IOException e) {
            partial.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        if (cacheIt && !partial.renameTo(target)) {
            partial.delete();
        }
    }

    private static void appendHeader(StringBuilder head, String name, String value) {
        if (value != null) {
            head.append(name).append(": ").append(value).append("\r\n");
        }
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
