/*
 * Runs HTTP GET and POST requests on background threads by handing each call to the executeRequest
 * method it inherits from HttpClient. Each call is queued on a cached thread pool, and its result
 * reaches the caller only through the response handler's callbacks.
 */
package com.akamai.android.sdk.http;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AkaAsyncHttpClient extends HttpClient {
    /**
     * Cached pool that spawns or reuses a thread for each submitted request, so concurrent calls
     * are not serialized.
     */
    public ExecutorService executor;

    public AkaAsyncHttpClient() {
        executor = Executors.newCachedThreadPool();
    }

    public void get(final Context context, final String url, final AkaAsyncResponseHandler responseHandler) {
        // Null handlers are rejected on the caller's thread before queuing, so the background run
        // always has a handler to report to.
        if (responseHandler == null)
            throw new IllegalArgumentException("responseHandler = null");

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Redirect count starts at 0; any exception escaping executeRequest is
                    // discarded, so failures surface only through handler callbacks.
                    executeRequest(context.getApplicationContext(), url, "GET", null, responseHandler, 0);
                } catch (Exception ex) {
                    //ignore
                }
            }
        });
    }

    public void post(final Context context, final String url, final RequestEntity entity, final AkaAsyncResponseHandler responseHandler) {
        if (responseHandler == null)
            throw new IllegalArgumentException("responseHandler = null");

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    executeRequest(context.getApplicationContext(), url, "POST", entity, responseHandler, 0);
                } catch (Exception ex) {
                    //ignore
                }
            }
        });
    }
}
