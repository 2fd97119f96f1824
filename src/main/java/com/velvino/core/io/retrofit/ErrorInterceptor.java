/*
 * Retries failed HTTP calls through the OkHttp chain: intercept makes the first call and hands any
 * non-200 request to retryRequest, which may call twice more with the same Request.
 */
package com.velvino.core.io.retrofit;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class ErrorInterceptor implements Interceptor {
    private final String TAG = this.getClass().getSimpleName();

    public final Response retryRequest(Request request, Chain chain) throws JSONException, IOException {
        Log.d(TAG, "Retrying new request");
        Response response = chain.proceed(request);
        if (response.code() != 200) {
            // The failed response is closed before proceeding again so its body is released; codes
            // 500, 503, 200 in turn return the third response.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }

    @Override
    @NonNull
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // Any response other than 200 is retried at most twice; the last response is returned as it is
        if (response.code() != 200) {
            response.close();
            Response resp = null;
            try {
                resp = retryRequest(request, chain);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resp;
        }
        // Only a first-try 200 reaches this log; retried responses return above without it.
        Log.d(TAG, "INTERCEPTED:$ " + response);
        return response;
    }
}
