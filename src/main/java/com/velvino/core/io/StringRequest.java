/*
 * Volley request that delivers the response body as a String, with the same edata storage as
 * GsonObjectRequest. For URLs on the edata host, a 200 body is written to Room under the original
 * URL, and a non-200 response is answered from that stored copy. Other hosts are simply decoded.
 * The constructor works out the URL to send, getUrl hands it to Volley, parseNetworkResponse
 * builds the String, and deliverResponse passes it to the listener.
 */
package com.velvino.core.io;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velvino.core.NdtvApplication;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.EdataDao;
import com.velvino.core.db.roomdatabase.EdataResponse;
import com.velvino.core.utils.LogUtils;

import java.io.UnsupportedEncodingException;

public class StringRequest extends Request<String> {
    private final Response.Listener<String> mListener;
    private String mUrl;
    /**
     * The URL as given. Stored bodies are saved and looked up under this key, so it stays the same
     * across requests.
     */
    private String mOriginalUrl;
    private EdataDao edataDao;

    public StringRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        mOriginalUrl = url;
        // Only URLs containing "edata" get the timestamp: "x.edata/feed?t=@time" is sent as
        // "...t=1700000000000", while other URLs keep "@time" as written. A null url throws here.
        if (url.contains("edata") && url.contains("@time")) {
            this.mUrl = url.replace("@time", System.currentTimeMillis() + "");
        } else {
            this.mUrl = url;
        }

        // Volley's retry policy adds the current timeout times 1.0 on each retry. Timeouts
        // therefore run 4000, 8000, 16000 ms and so on, over up to six attempts.
        this.setRetryPolicy(new DefaultRetryPolicy(
                4000,
                5,
                1.0F));

    }

    @Override
    public String getUrl() {
        return mUrl;
    }


    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {

        String parsed;
        // Tests the URL that was sent, not mOriginalUrl.
        if (mUrl.contains("edata.velvino.com")) {
            EdataAppDatabase edataAppDatabase = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());
            // Opens a writable database first, so the insert or lookup below runs on an open
            // database.
            if (!edataAppDatabase.isOpen()) {
                edataAppDatabase.getOpenHelper().getWritableDatabase();
            }
            edataDao = edataAppDatabase.edataDao();

            // On 200 the raw body is stored under the original URL, then decoded.
            if(response.statusCode==200) {
                EdataResponse edataResponse = new EdataResponse();
                edataResponse.requestUrl = mOriginalUrl;
                edataResponse.edataResponse = response.data;
                edataDao.insertEdata(edataResponse);
                try {
                    parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
                } catch (UnsupportedEncodingException e) {
                    // fall back to the platform default charset
                    parsed = new String(response.data);
                    LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }else {
                // Non-200 responses read the copy stored for this exact original URL.
                EdataResponse edataResponse = edataDao.findByRequestUrl(mOriginalUrl);
                // With no stored copy, a non-200 response becomes a ParseError for the error
                // listener.
                if (edataResponse == null) {
                    return Response.error(new ParseError(response));
                }
                try {
                    // The charset comes from the current response's headers, not from the stored
                    // response.
                    parsed = new String(edataResponse.edataResponse, HttpHeaderParser.parseCharset(response.headers));
                    LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
                } catch (UnsupportedEncodingException e) {
                    // fall back to the platform default charset
                    parsed = new String(edataResponse.edataResponse);
                    LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

        }else{
            // Unlike the edata branches, this one catches any Exception while decoding.
            try {
                parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
            } catch (Exception e) {
                // fall back to the platform default charset
                parsed = new String(response.data);
                LogUtils.LOGD("EventNotification", String.valueOf(response.statusCode));
            }
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        }
    }

    @Override
    public void deliverResponse(String response) {
        // Needs a non-null listener; a null one throws here.
        mListener.onResponse(response);
    }

}
