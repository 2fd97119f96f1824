/*
 * Builds a form body from every bundle entry, sends it to the given URL with the given HTTP
 * method, and returns the response text. Any exception is logged and turned into null, including
 * the IOException that HttpURLConnection throws from getInputStream on an error status; callers
 * treat null as failure. The connection is disconnected on every path.
 */
package com.velvino.core.ui.comments.io;

import android.os.Bundle;

import com.velvino.core.utils.LogUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Sends a comment form (the bundle's keys and values, form-encoded) to the comments API. It
 * blocks, so it must not run on the main thread.
 */
public class CommentConnectionManager {
    private static final String TAG = LogUtils.makeLogTag(CommentConnectionManager.class);

    /**
     * Returns the response body, or null when the request failed.
     */
    public String HttpPostRequest(String url, Bundle params, String method) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (String key : params.keySet()) {
                Object value = params.get(key);
                // For example, keys a and b with values 1 and "x y" give a=1&b=x+y. A null value
                // is sent as an empty string, so its key still goes out.
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The method name is upper-cased, so "post" works; an unknown name throws and ends in
            // the null return.
            connection.setRequestMethod(method.toUpperCase());
            // This must be set before getOutputStream, or no body can be written.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder response = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) response.append(line);
            }
            return response.toString();
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "comment post failed: " + e.getMessage());
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
