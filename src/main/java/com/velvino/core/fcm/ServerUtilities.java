/*
 * Sends the device's push id to the app server as a form POST to the push_server_url string
 * resource followed by "register" or "unregister". Both public calls go through post, which throws
 * IOException on a network failure or on any status outside 200–299. register turns that into a
 * false result and a log line, while unregister lets it reach the caller.
 */
package com.velvino.core.fcm;

import android.content.Context;
import android.net.Uri;

import com.velvino.core.R;
import com.velvino.core.utils.LogUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Registers and unregisters the device's push id with the app server (push_server_url).
 */
public final class ServerUtilities {
    private static final String TAG = "ServerUtilities";

    private ServerUtilities() {
    }

    /** Returns whether the server took the registration. */
    public static boolean register(Context context, String regId) {
        try {
            post(context, "register", regId);
            LogUtils.LOGI(TAG, "Device registered on the server");
            return true;
        } catch (IOException e) {
            LogUtils.LOGE(TAG, "Registration failed: " + e.getMessage());
            return false;
        }
    }

    public static void unregister(Context context, String regId) throws IOException {
        post(context, "unregister", regId);
        LogUtils.LOGI(TAG, "Device unregistered on the server");
    }

    private static void post(Context context, String action, String regId) throws IOException {
        // Uri.Builder percent-encodes the values, e.g. regId "a b" gives
        // "regId=a%20b&platform=android"; a null id is sent as an empty value.
        String body = new Uri.Builder()
                .appendQueryParameter("regId", regId == null ? "" : regId)
                .appendQueryParameter("platform", "android")
                .build().getEncodedQuery();
        // The action name is appended with no separator added.
        URL url = new URL(context.getString(R.string.push_server_url) + action);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact body length is declared up front, so the body streams with that
            // Content-Length instead of being buffered.
            conn.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(bytes);
            }
            int status = conn.getResponseCode();
            // Integer division keeps only the status class: 204 / 100 = 2 passes, while 302 or 500
            // throws.
            if (status / 100 != 2) {
                throw new IOException("Post failed with error code " + status);
            }
        } finally {
            conn.disconnect();
        }
    }
}
