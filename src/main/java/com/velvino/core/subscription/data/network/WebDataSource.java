/*
 * Pairs the network executors with the server functions in one process-wide instance, created on
 * the first getInstance call.
 */
package com.velvino.core.subscription.data.network;

import com.velvino.core.subscription.AppExecutors;
import com.velvino.core.subscription.data.network.firebase.ServerFunctions;

/**
 * The subscription server, reached through its server functions on the network threads.
 */
public class WebDataSource {
    /**
     * volatile so the double-checked lock never publishes a half-built instance.
     */
    private static volatile WebDataSource INSTANCE;

    private final AppExecutors executors;
    private final ServerFunctions serverFunctions;

    private WebDataSource(AppExecutors executors, ServerFunctions serverFunctions) {
        this.executors = executors;
        this.serverFunctions = serverFunctions;
    }

    /**
     * Later calls get the first instance, and their arguments go unused.
     */
    public static WebDataSource getInstance(AppExecutors executors, ServerFunctions serverFunctions) {
        if (INSTANCE == null) {
            synchronized (WebDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WebDataSource(executors, serverFunctions);
                }
            }
        }
        return INSTANCE;
    }
}
