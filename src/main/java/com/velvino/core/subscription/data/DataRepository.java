/*
 * Holds the device, network and billing sources of the subscription data in one process-wide
 * instance. updateSubscriptionsFromNetwork passes a server list to the local source, which
 * replaces the stored rows on its disk thread.
 */
package com.velvino.core.subscription.data;

import com.velvino.core.subscription.billing.BillingClientLifecycle;
import com.velvino.core.subscription.data.disk.LocalDataSource;
import com.velvino.core.subscription.data.network.WebDataSource;

import java.util.List;

/**
 * The subscriptions of the app: the device's copy, the server and the Play billing client.
 */
public class DataRepository {
    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile DataRepository INSTANCE;

    private final LocalDataSource localDataSource;
    private final WebDataSource webDataSource;
    private final BillingClientLifecycle billingClientLifecycle;

    private DataRepository(LocalDataSource localDataSource, WebDataSource webDataSource,
                           BillingClientLifecycle billingClientLifecycle) {
        this.localDataSource = localDataSource;
        this.webDataSource = webDataSource;
        this.billingClientLifecycle = billingClientLifecycle;
    }

    /**
     * Only the first call's arguments are used. Later calls return the existing instance and
     * ignore theirs.
     */
    public static DataRepository getInstance(LocalDataSource localDataSource, WebDataSource webDataSource,
                                             BillingClientLifecycle billingClientLifecycle) {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(localDataSource, webDataSource, billingClientLifecycle);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Keeps the subscriptions the server sent (a push message) on the device.
     */
    public void updateSubscriptionsFromNetwork(List<SubscriptionStatus> subscriptions) {
        // Returns before anything is written: the rows change later, on the disk thread.
        localDataSource.updateSubscriptions(subscriptions);
    }
}
