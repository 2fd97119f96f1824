/*
 * Provides debugging views of the SDK's state: the subscribed segment names read from the
 * segment-subscription content provider, whether web acceleration is on according to two secure
 * preference flags, and two log dumps. logCurrentConfiguration and logExistingContent do little on
 * the caller's thread: they call Logger.checkIfDebug, capture the application context, and queue a
 * task on one shared single-thread executor. That task reads shared preferences, secure flags and
 * provider rows, formats them with CommonUtils.append or by hand, and writes them through dd.
 * logExistingContent reuses getSegments(Context) for its segment line.
 */
package com.akamai.android.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.internal.AkaSessionHandler;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.CommonUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used by adavanced developers to asist with debugging of the SDK.
 */
@Keep
@PublicApi
public class MapSdkInfo extends Logger{
    private static final String LOG_TAG = "MapSdkInfo";
    /**
     * One worker shared by both log methods, so their tasks run one at a time in submission order.
     */
    private static final ExecutorService sLogThread = Executors.newSingleThreadExecutor();

    /**
     * Returns list of all subscribed segments.
     *
     * @return comma separated segment names. e.g. "seg1, seg2, seg3"
     */
    @Keep
    @PublicApi
    public static String getSegments() {
        // If this context is null, the overload below throws NullPointerException when it calls
        // getContentResolver.
        Context context = VocAccelerator.getInstance().getAppContext();

        Set<String> segments = getSegments(context);
        // Names are joined with a bare comma in HashSet iteration order, not query order; for
        // example {"b","a"} can come out as "a,b". An empty set gives "".
        return !segments.isEmpty() ? TextUtils.join(",", segments) : "";
    }

    /**
     * Returns list of all subscribed segments.
     *
     * @param context application context
     * @return set of segments
     */
    @NonNull
    @Keep
    @PublicApi
    public static Set<String> getSegments(Context context) {
        Set<String> segment = new HashSet<>();
        ContentResolver resolver = context.getContentResolver();
        // The selection keeps rows with subscribed = 1 and fgSegment = 0 and reads only the name
        // column, so cursor column 0 is that name.
        Uri uri = Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString());
        Cursor cursor = resolver.query(uri,
                new String[] {"sgmntlname"},
                "subscribed=? AND fgSegment=?",
                new String[] {"1", "0"},
                null);
        // A null cursor skips the loop and the method returns an empty set rather than null.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while(!cursor.isAfterLast()) {
                    String name = cursor.getString(0);
                    // Null or empty names skip trimming but are still added. Trimming happens
                    // before the add, so " news" and "news" collapse into one entry in the set.
                    if(!TextUtils.isEmpty(name)) {
                        name = name.trim();
                    }
                    segment.add(name);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return segment;
    }


    /**
     * Checks whether web acceleration functionality is enabled.
     *
     * @return true when enabled, false otherwise
     */
    @Keep
    @PublicApi
    public static boolean isEnabled() {
        VocAccelerator vocAccelerator = VocAccelerator.getInstance();
        boolean isWebAccelerationKey = vocAccelerator.getSecurePreferenceBoolean("enable_web_acceleration", false);
        boolean isKillSwitchEnabled = vocAccelerator.getSecurePreferenceBoolean("kill_switch", false);
        // Both flags fall back to false, so the result is true only when web acceleration is
        // stored as true and the kill switch is absent or false; true with true gives false.
        return isWebAccelerationKey && !isKillSwitchEnabled;
    }

    /**
     * Logs current configuration details
     */
    @Keep
    @PublicApi
    public static void logCurrentConfiguration(Context context) throws Exception {
        // This runs before anything is queued, so if it throws, no task is submitted and the
        // exception reaches the caller through the declared throws.
        Logger.checkIfDebug();
        // The task keeps the application context rather than the caller's context, so a
        // short-lived caller is not held while the task waits in the queue.
        final Context appContext = context.getApplicationContext();
        sLogThread.submit(new Runnable() {
            @Override
            public void run() {
                StringBuilder log = new StringBuilder();
                VocAccelerator vocAccelerator = VocAccelerator.getInstance();
                SharedPreferences sp = AnaUtils.getSDKSharedPreferences(appContext);
                CommonUtils.append(log, "***Logging Current Configuration***", ":");
                CommonUtils.append(log, "SDK Version", AnaUtils.getBuildVersion(), true);
                CommonUtils.append(log, "App Version", VocAccelerator.sPackageName, true);
                CommonUtils.append(log, "SDK license key", sp.getString("publicKey", ""), true);
                // Missing timestamps are logged as 0 because 0L is the fallback for every getLong
                // here.
                CommonUtils.append(log, "Server Config Ts", sp.getLong("config_ts", 0L), true);
                CommonUtils.append(log, "Last Fcm Ts", sp.getLong("fcm_recv_ts", 0L), true);
                CommonUtils.append(log, "Last Cache Fill", sp.getLong("last_cache_fill", 0L), true);
                CommonUtils.append(log, "Last Analytics Upload Ts", sp.getLong("lastanalyticsupload_ts", 0L), true);

                // (App) feature flags status:
                CommonUtils.append(log, "WebAcceleration", vocAccelerator.getSecurePreferenceBoolean("enable_web_acceleration", false), true);
                CommonUtils.append(log, "Master A/B ", vocAccelerator.getSecurePreferenceBoolean("use_master_ab", false), true);
                CommonUtils.append(log, "MultiPath", vocAccelerator.getSecurePreferenceBoolean("use_multipath", false), true);
                CommonUtils.append(log, "MultiPath: StickinessInterval (sec)", sp.getInt("stickyTime", 0), true);
                CommonUtils.append(log, "MultiPath: Patterns", vocAccelerator.getMultiPathHandler().getCompiledPatternList(), true);
                CommonUtils.append(log, "Preposition", vocAccelerator.getSecurePreferenceBoolean("preposition", false), true);
                CommonUtils.append(log, "Precache", vocAccelerator.getSecurePreferenceBoolean("enable_fgsegments", false), true);
                CommonUtils.append(log, "Precache Segments", vocAccelerator.getSecurePreferenceBoolean("enable_fgsegments", false), true);
                CommonUtils.append(log, "Universal Cache", vocAccelerator.getSecurePreferenceBoolean("universal_cache", false), true);
                CommonUtils.append(log, "TransportOpt", vocAccelerator.getSecurePreferenceBoolean("transport_opt", false), true);
                CommonUtils.append(log, "Image Manager support enabled ", vocAccelerator.getSecurePreferenceBoolean("use_IM", false));
                CommonUtils.append(log, "AIC support enabled ", vocAccelerator.getSecurePreferenceBoolean("use_aic", false));
                CommonUtils.append(log, "Quic", vocAccelerator.getSecurePreferenceBoolean("use_quic", false), true);
                CommonUtils.append(log, "Quic library added ", vocAccelerator.getCronetEngine() != null);
                CommonUtils.append(log, "Brotli", vocAccelerator.getSecurePreferenceBoolean("use_brotli", false), true);
                CommonUtils.append(log, "Brotli library added ", vocAccelerator.getBrotliDecoder() != null);

                // Network Quality:
                CommonUtils.append(log, "NetworkQuality", AnaUtils.isCongestionControlEnabled(), true);
                CommonUtils.append(log, "NetworkQuality: Method", AnaUtils.getNetworkQualityMethod(appContext), true);
                CommonUtils.append(log, "NetworkQuality: URI", AnaUtils.getNetworkQualityUri(appContext), true);

                // Each tier's object is added as soon as it is built. If a put throws, the tiers
                // already added stay, the rest are skipped, and the exception is swallowed.
                JSONArray jsonArray = new JSONArray();
                try {
                    jsonArray.put(new JSONObject()
                            .put("type", "2G")
                            .put("low", AnaUtils.getEDGECongLowThreshold(appContext))
                            .put("high", AnaUtils.getEDGECongHighThreshold(appContext))
                            .put("timeout", AnaUtils.get2GTestTimeout(appContext)));

                    jsonArray.put(new JSONObject()
                            .put("type", "3G")
                            .put("low", AnaUtils.get3GCongLowThreshold(appContext))
                            .put("high", AnaUtils.get3GCongHighThreshold(appContext))
                            .put("timeout", AnaUtils.get3GTestTimeout(appContext)));

                    jsonArray.put(new JSONObject()
                            .put("type", "3.5G")
                            .put("low", AnaUtils.getHSPACongLowThreshold(appContext))
                            .put("high", AnaUtils.getHSPACongHighThreshold(appContext))
                            .put("timeout", AnaUtils.get3_5GTestTimeout(appContext)));

                    jsonArray.put(new JSONObject()
                            .put("type", "4G")
                            .put("low", AnaUtils.getLTECongLowThreshold(appContext))
                            .put("high", AnaUtils.getLTECongHighThreshold(appContext))
                            .put("timeout", AnaUtils.get4GTestTimeout(appContext)));
                } catch (Exception e) {
                    // ignored
                }

                // If the first object fails, the array stays empty and the thresholds line is left
                // out instead of logging "[]".
                if (jsonArray.length() > 0) {
                    CommonUtils.append(log, "NetworkQuality: Thresholds", jsonArray, true);
                }

                // Analytics:
                CommonUtils.append(log, "Analytics", vocAccelerator.getSecurePreferenceBoolean("log_analytics", false), true);
                CommonUtils.append(log, "Analytics: IgnoreQueryString", vocAccelerator.getSecurePreferenceBoolean("ignore_query", false), true);
                CommonUtils.append(log, "Analytics: Location", vocAccelerator.getSecurePreferenceBoolean("get_location", false), true);
                CommonUtils.append(log, "Analytics: Carrier", vocAccelerator.getSecurePreferenceBoolean("get_carrier", false), true);
                CommonUtils.append(log, "Analytics: SessionLength", vocAccelerator.getSecurePreferenceBoolean("store_session", false), true);
                // The whole configuration goes out in one dd call, after every section has been
                // appended.
                dd(LOG_TAG, log.toString());
            }
        });
    }

    /**
     * Logs details about the cache
     */
    @Keep
    @PublicApi
    public static void logExistingContent(Context context) throws Exception {
        Logger.checkIfDebug();
        final Context appContext = context.getApplicationContext();
        sLogThread.submit(new Runnable() {
            @Override
            public void run() {
                StringBuilder log = new StringBuilder();
                CommonUtils.append(log, "***Logging Existing Content***", ":");
                // The segment set passes through getSegments(Context), so this line reflects only
                // rows with subscribed = 1 and fgSegment = 0.
                CommonUtils.append(log, "Subscribed Segments", getSegments(appContext), true);

                CommonUtils.append(log, "Id, Url, Type, Downloaded", "", true);
                // The header is written and the builder cleared, so each feed row below becomes
                // its own log entry rather than one large message.
                dd(LOG_TAG, log.toString());
                log.setLength(0);

                ContentResolver resolver = appContext.getContentResolver();
                Cursor cursor = resolver.query(AnaProviderContract.CONTENT_URI_FEEDS,
                        new String[] {"_id",
                                     "url",
                                     "feedtype",
                                     "resourceready",
                                     "syncPending",
                                     "segment",
                                     "dlUrl"},
                        null, null, null);

                if(cursor != null) {
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            // These column indexes follow the projection order above, so adding or
                            // reordering projection columns requires matching changes here.
                            String id = cursor.getString(0);
                            String uri = cursor.getString(1);
                            String type = cursor.getString(2);
                            boolean downloaded = cursor.getInt(3) == 1;
                            // The syncPending column is read as the universal-cache marker: 1
                            // gives "Universal Cache", and any other value makes the row's segment
                            // decide the label.
                            boolean universalCache = cursor.getInt(4) == 1;
                            String cacheType = "";
                            if (!universalCache) {
                                String segment = cursor.getString(5);
                                // For example, a segment "news" that isFgSegment accepts is
                                // labelled "Precache news"; otherwise the label is "Preposition
                                // news".
                                cacheType = AkaSessionHandler.isFgSegment(segment) ? "Precache" : "Preposition";
                                cacheType += " " + segment;
                            } else {
                                cacheType = "Universal Cache";
                            }

                            String dlUrl = cursor.getString(6);

                            log.append(id).append(", ").append(uri).append(", ").append(type).append(", ")
                                            .append("resourceReady-").append(downloaded).append(" ,")
                                            .append(cacheType).append(", ").append("dlurl-").append(dlUrl);

                          dd(LOG_TAG, log.toString() + "\n");
                          // The builder is cleared after every row, so no row's text carries into
                          // the next.
                          log.setLength(0);
                          cursor.moveToNext();
                        }
                    } else {
                        // This path uses android.util.Log directly instead of dd, and runs only
                        // when the query returned a cursor with no rows.
                        Log.d(LOG_TAG, "No Content on the device");
                    }
                    cursor.close();
                }
            }
        });
    }
}
