/*
 * Pulls a numeric id out of the source in the constructor, failing at once with a ParseException.
 * Both link getters are then answered from one config JSON, fetched from the player's config
 * endpoint on first use and cached in config. The fetch is blocking network I/O, so the getters
 * must also run off the main thread. Each getter catches any error, including a failed fetch, and
 * returns null.
 */
package com.velvino.core.nativedetail.provider;

import android.content.Context;

import com.velvino.core.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resolves a Vimeo embed (a player or page URL, or a bare id) to a playable file and a thumbnail
 * through the player's config. Runs on the caller's thread, so it is built off the main thread.
 */
public class VimeoLinkProvider {
    private static final String TAG = "VimeoLinkProvider";
    private static final Pattern ID_PATTERN = Pattern.compile("(?:vimeo\\.com/(?:video/)?)?(\\d+)");

    private final String source;
    private final String vimeoId;
    private JSONObject config;

    public VimeoLinkProvider(String source, Context context) throws ParseException {
        this.source = source;
        // A null source is matched as empty text, which has no digits and so ends in the
        // ParseException.
        Matcher matcher = ID_PATTERN.matcher(source == null ? "" : source);
        if (!matcher.find()) {
            throw new ParseException("No Vimeo id in " + source, 0);
        }
        this.vimeoId = matcher.group(1);
    }

    public String getSource() {
        return source;
    }

    public String getVimeoId() {
        return vimeoId;
    }

    /** The first progressive file of the config, or null when there is none. */
    public String generateVideoLink() {
        try {
            JSONArray files = getConfig().getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
            // An empty progressive list gives null, the same as a missing key.
            return files.length() > 0 ? files.getJSONObject(0).getString("url") : null;
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "no video link for " + vimeoId);
            return null;
        }
    }

    public String generateThumbnailLink() {
        try {
            JSONObject thumbs = getConfig().getJSONObject("video").getJSONObject("thumbs");
            // Prefers the 640 size, then base, and gives null when neither is present.
            return thumbs.has("640") ? thumbs.getString("640") : thumbs.optString("base", null);
        } catch (Exception e) {
            return null;
        }
    }

    private JSONObject getConfig() throws Exception {
        // Fetched once per instance. A failure throws before config is set, so the next call tries
        // the fetch again.
        if (config == null) {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://player.vimeo.com/video/" + vimeoId + "/config").openConnection();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                StringBuilder builder = new StringBuilder();
                String line;
                // Lines are joined without their line breaks, which JSON parsing does not need.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                config = new JSONObject(builder.toString());
            } finally {
                connection.disconnect();
            }
        }
        return config;
    }
}
