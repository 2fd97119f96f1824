package com.velvino.core.subscription;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The thread pools of the subscription data layer: one thread for the database, a few for the
 * network.
 */
public class AppExecutors {
    public final Executor diskIO;
    public final Executor networkIO;

    public AppExecutors() {
        diskIO = Executors.newSingleThreadExecutor();
        networkIO = Executors.newFixedThreadPool(3);
    }
}
