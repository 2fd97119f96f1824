/*
 * Writes two subscription lists through LocalDataSource, with the second expected to replace the
 * first, then reads the subscriptions table directly with SQL. The writes run on the executors'
 * disk thread, so the test queues a latch countdown behind them and waits up to ten seconds before
 * querying. It also checks that listFromJsonString returns null for text that is not JSON.
 */
package com.velvino.core.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.subscription.data.SubscriptionStatus;
import com.velvino.core.subscription.data.disk.AppDatabase;
import com.velvino.core.subscription.data.disk.LocalDataSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The subscriptions a push message carries replace the ones kept on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionStoreTest {

    @Test
    public void pushedSubscriptionsReplaceTheStoredOnes() throws Exception {
        AppExecutors executors = new AppExecutors();
        AppDatabase db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext());
        LocalDataSource local = LocalDataSource.getInstance(executors, db);

        // The first list holds the SKUs a and b; the second holds only c, with willRenew set to
        // true.
        local.updateSubscriptions(SubscriptionStatus.listFromJsonString("[{\"sku\":\"a\"},{\"sku\":\"b\"}]"));
        local.updateSubscriptions(SubscriptionStatus.listFromJsonString("[{\"sku\":\"c\",\"willRenew\":true}]"));
        CountDownLatch done = new CountDownLatch(1);
        // The countdown is queued on diskIO after both updates, so the wait relies on that
        // executor running its tasks in the order they were submitted.
        executors.diskIO.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);

        try (Cursor c = db.query("SELECT sku, willRenew, isEntitlementActive FROM subscriptions", null)) {
            // Exactly one row means a and b were removed rather than kept alongside c.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("c", c.getString(0));
            // willRenew true is stored as 1. isEntitlementActive, which the JSON leaves out, reads
            // back as 0.
            assertEquals(1, c.getInt(1));
            assertEquals(0, c.getInt(2));
        }
        assertNull(SubscriptionStatus.listFromJsonString("{not json"));
    }
}
