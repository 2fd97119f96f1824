/*
 * Stores subscription rows through the Room database and queues each write on the single disk
 * thread of AppExecutors. One instance exists per process.
 */
package com.velvino.core.subscription.data.disk;

import com.velvino.core.subscription.AppExecutors;
import com.velvino.core.subscription.data.SubscriptionStatus;

import java.util.List;

/**
 * The subscriptions kept on the device. Writes run on the disk thread.
 */
public class LocalDataSource {
    private static volatile LocalDataSource INSTANCE;

    private final AppExecutors executors;
    private final AppDatabase database;

    private LocalDataSource(AppExecutors executors, AppDatabase database) {
        this.executors = executors;
        this.database = database;
    }

    /**
     * The first call's arguments are used, and later calls ignore theirs.
     */
    public static LocalDataSource getInstance(AppExecutors executors, AppDatabase database) {
        if (INSTANCE == null) {
            synchronized (LocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSource(executors, database);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Static accessor that gives other code the database held by a LocalDataSource.
     */
    public static AppDatabase getDatabase(LocalDataSource localDataSource) {
        return localDataSource.database;
    }

    /**
     * Replaces the stored subscriptions with the given list, in one transaction.
     */
    public void updateSubscriptions(List<SubscriptionStatus> subscriptions) {
        // The single disk thread runs updates in the order they were made. The transaction keeps
        // readers from seeing the table empty between the delete and the insert. An empty list
        // leaves the table empty.
        executors.diskIO.execute(() -> database.runInTransaction(() -> {
            SubscriptionStatusDao dao = database.subscriptionStatusDao();
            dao.deleteAll();
            dao.insertAll(subscriptions);
        }));
    }
}
