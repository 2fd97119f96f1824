/*
 * Parses one segment manifest JSON string in the constructor into fields: the segment id, license
 * key and type, a network selection code and a priority. It also fills a hostname mapping, a
 * URL-to-timestamp map and the created and modified stamps. The constructor reads the fields in a
 * fixed order and hands the arrays and the timestamps object to private helpers. A JSON or number
 * error stops parsing at that point and leaves the later fields at their defaults. Getters then
 * expose the results, and there are no setters.
 */
package com.akamai.android.sdk.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.akamai.android.sdk.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * This class holds segment manifest data of MAP pull.
 * Responsible to parse the manifest data response to objects.
 * </pre>
 */
public class AkaManifestData {

    private static final String SEGMENT_ID = "segment_id";
    private static final String LICENSE_KEY = "license_key";
    private static final String SEGMENT_TYPE = "segment_type";
    private static final String DL_HOSTNAME = "download_hostname";
    private static final String ORIG_HOSTNAME = "url_hostname";
    private static final String URL = "url";
    private static final String NETWORK_SELECTION = "network_selection";
    private static final String PRIORITY = "priority";
    private static final String CREATED = "created";
    private static final String MODIFIED = "modified";
    private static final String TIMESTAMPS = "timestamps";
    private static final String DL_HOST_MAPPING = "download_host_mapping";
    private static final String URLS = "urls";
    private static final String TIMESTAMP = "timestamp";

    private String mSegmentId = null;
    private String mLicenseKey = null;
    private String mSegmentType = null;
    private Map<String, String> mUrls = new HashMap<>();
    private Map<String, String> mDlHostnameMapping = new HashMap<>();
    private int mNetworkSelection = 0;
    /**
     * This value is kept when no priority is given, because the constructor passes it back as the
     * string default and parsing yields the same number.
     */
    private int mPriority = Integer.MAX_VALUE;
    private String mCreated;
    private String mModified;

    public AkaManifestData(String json) {

        try {
            // Null or empty input skips parsing entirely, so every field keeps its initial value:
            // ids null, maps empty, network 0 and priority Integer.MAX_VALUE.
            if (!TextUtils.isEmpty(json)) {
                JSONObject manifestDataJson = new JSONObject(json);
                AkaJsonObject manifestData = new AkaJsonObject(manifestDataJson);
                mSegmentId = manifestData.getString(SEGMENT_ID, "");
                mLicenseKey = manifestData.getString(LICENSE_KEY, "");
                mSegmentType = manifestData.getString(SEGMENT_TYPE, "");
                mNetworkSelection = createNetworkSelection(manifestData.getString(NETWORK_SELECTION, null));
                // A non-numeric value such as "high" throws NumberFormatException, which is caught
                // below, so the mappings, URLs and timestamps are never read and stay at their
                // defaults.
                mPriority = Integer.parseInt(manifestData.getString(PRIORITY, String.valueOf(mPriority)));
                JSONArray mappings = manifestData.getJsonArray(DL_HOST_MAPPING, new JSONArray());
                mDlHostnameMapping = getConvertedDlMappings(mappings);
                JSONArray urls = manifestData.getJsonArray(URLS, new JSONArray());
                mUrls = getUrls(urls);
                JSONObject timestampJson = manifestData.getJsonObject(TIMESTAMPS, null);
                addTimestamp(timestampJson);
            }
        } catch (JSONException | NumberFormatException e) {
            Logger.d("AkaSdkLogger-map",  "AkaManifestData: exception ", e);
        }
    }

    private void addTimestamp(JSONObject obj) {
        AkaJsonObject timestampObject = new AkaJsonObject(obj);
        try {
            mModified = timestampObject.getString(MODIFIED, "");
            mCreated = timestampObject.getString(CREATED, "");

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e("AkaSdkLogger-map", "AkaManifestData - addTimestamp: exception ", e);
        }
    }

    /**
     * Maps the exact, case-sensitive network string to a code: "WIFI_ONLY" gives 1,
     * "WIFI_AND_CELLULAR" gives 2, and null, empty or any other string gives 0.
     */
    private int createNetworkSelection(String network) {
        if (TextUtils.isEmpty(network)) {
            return 0;
        }
        switch (network) {
            case "WIFI_ONLY":
                return 1;
            case "WIFI_AND_CELLULAR":
                return 2;
            default:
                return 0;
        }
    }

    private Map<String, String> getConvertedDlMappings(JSONArray mappings) {
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < mappings.length(); i++) {
            // The try sits inside the loop so one malformed element is logged and skipped while
            // the remaining elements are still read.
            try {
                AkaJsonObject orders = new AkaJsonObject(mappings.getJSONObject(i));
                String originalHostName = orders.getString(ORIG_HOSTNAME, "");
                String dlHostName = orders.getString(DL_HOSTNAME, "");
                // Pairs missing either hostname are dropped, and if two entries share an original
                // hostname the later one overwrites the earlier.
                if (!TextUtils.isEmpty(originalHostName) && !TextUtils.isEmpty(dlHostName)) {
                    result.put(originalHostName, dlHostName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e("AkaSdkLogger-map", "AkaManifestData - getConvertedDlMappings: exception ", e);
            }
        }
        return result;
    }

    private Map<String, String> getUrls(JSONArray urls) {
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < (urls.length()); i++) {
            try {
                AkaJsonObject url = new AkaJsonObject(urls.getJSONObject(i));
                String urlString = url.getString(URL, "");
                String timeStamp = url.getString(TIMESTAMP, "");
                // Only the URL must be non-empty, so an absent timestamp falls back to an empty
                // string and is still stored. Repeated URLs keep the last timestamp.
                if (urlString != null && !urlString.isEmpty() && timeStamp != null) {
                    result.put(urlString, timeStamp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e("AkaSdkLogger-map", "AkaManifestData - getUrls: exception ", e);
            }
        }
        return result;
    }

    @Nullable
    public String getSegmentId() {
        return mSegmentId;
    }

    @Nullable
    public String getLicenseKey() {
        return mLicenseKey;
    }

    @Nullable
    public String getSegmentType() {
        return mSegmentType;
    }

    /**
     * Returns the internal map itself, so changes made by a caller are seen by every other holder
     * of this object.
     */
    @NonNull
    public Map<String, String> getUrls() {
        return mUrls;
    }

    @NonNull
    public Map<String, String> getDlHostnameMappings() {
        return mDlHostnameMapping;
    }

    public int getNetworkSelection() {
        return mNetworkSelection;
    }

    public int getPriority() {
        return mPriority;
    }

    @Nullable
    public String getCreated() {
        return mCreated;
    }

    @Nullable
    public String getModified() {
        return mModified;
    }
}
