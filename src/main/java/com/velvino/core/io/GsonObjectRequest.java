package com.velvino.core.io;

import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.velvino.core.NdtvApplication;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.EdataDao;
import com.velvino.core.db.roomdatabase.EdataResponse;
import com.velvino.core.utils.LogUtils;

import java.io.UnsupportedEncodingException;

/**
 * Volley request that turns the body into clazz with Gson. Responses from edata.velvino.com are also
 * written to a Room table, and that stored copy is read back when the status is not 200.
 */
public class GsonObjectRequest<T> extends Request<T> {
    public static final String LOG_TAG = LogUtils.makeLogTag(GsonObjectRequest.class);

    private final Gson gson;
    private final Class<T> clazz;
    private final Response.Listener<T> listener;
    private EdataDao edataDao;
    private String url;
    private String networkUrl;
    private Trace myTrace;

    /**
     * Make a GET request with gson
     *
     * @param url      URL of the request to make
     * @param clazz    Relevant class object, for Gson's reflection
     * @param listener Listener to receive the gson encoded response
     */
    public GsonObjectRequest(String url, Class<T> clazz,
                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        // The trace starts here and is stopped in deliverResponse, so it spans queueing, network
        // and parsing for a delivered result.
        myTrace = FirebasePerformance.getInstance().newTrace("Request_start");
        myTrace.start();
        // The metric is named by the URL and incremented by the current epoch millis.
        myTrace.incrementMetric(url, System.currentTimeMillis());

        gson = new GsonBuilder().create();
        this.clazz = clazz;
        this.listener = listener;
        this.url = url;
        // "@time" becomes the current millis, e.g. "feed?t=@time" becomes "feed?t=1700000000000".
        // The rewritten URL is the one sent; the original url is the value parseNetworkResponse
        // matches and stores against.
        this.networkUrl = url;
        if (!TextUtils.isEmpty(url) && url.contains("@time")) {
            this.networkUrl = url.replace("@time", System.currentTimeMillis() + "");
        }

        // This GET-only constructor turns Volley caching off. The general constructor below turns
        // it on.
        this.setShouldCache(false);
        // 4000 ms initial timeout and 5 retries. With multiplier 1.0, Volley doubles the timeout
        // each retry: 4, 8, 16, 32, 64 and 128 s across up to 6 attempts.
        this.setRetryPolicy(new DefaultRetryPolicy(
                4000,
                5,
                1.0F));
    }

    public GsonObjectRequest(int method, String url, Class<T> clazz, boolean cache,
                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        myTrace = FirebasePerformance.getInstance().newTrace("Request_start");
        myTrace.start();
        myTrace.incrementMetric(url, System.currentTimeMillis());
        gson = new GsonBuilder().create();
        this.clazz = clazz;
        this.listener = listener;
        this.url = url;
        this.networkUrl = url;
        if (!TextUtils.isEmpty(url) && url.contains("@time")) {
            this.networkUrl = url.replace("@time", System.currentTimeMillis() + "");
        }

        this.setShouldCache(true);
        this.setRetryPolicy(new DefaultRetryPolicy(
                4000,
                5,
                1.0F));
    }


    @Override
    public String getUrl() {
        return networkUrl;
    }

    @Override
    public void deliverResponse(T response) {
        // Stopped before the listener runs, so time spent in listener code is not measured.
        myTrace.stop();
        if (null != listener) {
            listener.onResponse(response);
        }

    }


    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {

        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        // parseCacheHeaders returns null for no-cache or no-store responses. A fresh entry keeps
        // the fixed TTLs below in force.
        if (entry == null) {
            entry = new Cache.Entry();
        }
        // Server cache headers are overridden. For 3 min (180000 ms) the entry is served as is.
        // After that, until 24 h (86400000 ms), it is served while a refresh runs.
        final long cacheHitButRefreshed = 3 * 60 * 1000; // in 3 minutes cache will be hit, but also refreshed on background
        final long cacheExpired = 24 * 60 * 60 * 1000; // in 24 hours this cache entry expires completely
        long now = System.currentTimeMillis();
        final long softExpire = now + cacheHitButRefreshed;
        final long ttl = now + cacheExpired;
        entry.data = response.data;
        entry.softTtl = softExpire;
        entry.ttl = ttl;
        String headerValue;
        headerValue = response.headers.get("Date");
        if (headerValue != null) {
            entry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        headerValue = response.headers.get("Last-Modified");
        if (headerValue != null) {
            entry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        entry.responseHeaders = response.headers;

        try {
            if (url.contains("edata.velvino.com")) {
                EdataAppDatabase edataAppDatabase = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());
                // Forces the Room database open before the DAO is used.
                if (!edataAppDatabase.isOpen()) {
                    edataAppDatabase.getOpenHelper().getWritableDatabase();
                }
                edataDao = edataAppDatabase.edataDao();
                // On 200 the raw bytes are stored under the original URL before parsing, so the
                // stored copy is kept even if parsing then fails.
                if (response.statusCode == 200) {
                    EdataResponse edataResponse = new EdataResponse();
                    edataResponse.requestUrl = url;
                    edataResponse.edataResponse = response.data;
                    edataDao.insertEdata(edataResponse);
                    String json = new String(
                            response.data,
                            HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(gson.fromJson(json, clazz), entry);
                } else {
                    // fall back to the stored copy of this feed
                    EdataResponse edataResponse = edataDao.findByRequestUrl(url);
                    if (edataResponse == null) {
                        return Response.error(new ParseError(response));
                    }
                    String json = new String(
                            edataResponse.edataResponse,
                            HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(gson.fromJson(json, clazz), entry);
                }
            } else {
                String json = new String(
                        response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                return Response.success(gson.fromJson(json, clazz), entry);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            LogUtils.LOGD(LOG_TAG, clazz.getSimpleName());
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }
}
