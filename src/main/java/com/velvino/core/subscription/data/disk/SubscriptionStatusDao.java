/*
 * Writes to the subscriptions table. SubscriptionStatusDao_Impl carries out both methods.
 */
package com.velvino.core.subscription.data.disk;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvino.core.subscription.data.SubscriptionStatus;

import java.util.List;

@Dao
public interface SubscriptionStatusDao {
    /**
     * A row whose key already exists is overwritten rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SubscriptionStatus> subscriptions);

    @Query("DELETE FROM subscriptions")
    void deleteAll();
}
