/*
 * Implements SubscriptionStatusDao with two statements: an INSERT OR REPLACE adapter that binds
 * the twelve SubscriptionStatus fields in column order, and a reusable DELETE. Each method first
 * asserts it is not inside a suspending transaction. It then runs its statement in its own
 * transaction, which nests inside a caller's transaction such as the one LocalDataSource opens.
 */
package com.velvino.core.subscription.data.disk

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.velvino.core.subscription.`data`.SubscriptionStatus

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SubscriptionStatusDao_Impl(
  __db: RoomDatabase,
) : SubscriptionStatusDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insertAll call.
   */
  private val __insertionAdapterOfSubscriptionStatus: EntityInsertionAdapter<SubscriptionStatus>

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfSubscriptionStatus = object : EntityInsertionAdapter<SubscriptionStatus>(__db) {
      // nullif(?, 0) lets AUTOINCREMENT give a new key to an entity whose key is still 0.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `subscriptions` (`primaryKey`,`subscriptionStatusJson`,`subAlreadyOwned`,`isLocalPurchase`,`sku`,`purchaseToken`,`isEntitlementActive`,`willRenew`,`activeUntilMillisec`,`isFreeTrial`,`isGracePeriod`,`isAccountHold`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: SubscriptionStatus) {
        // Key 0 becomes NULL through nullif, so SQLite assigns the next key. A key of 7 replaces
        // row 7 if that row exists.
        statement.bindLong(1, entity.primaryKey.toLong())
        val _tmpSubscriptionStatusJson: String? = entity.subscriptionStatusJson
        // Nullable strings are bound as SQL NULL, which the TEXT columns allow.
        if (_tmpSubscriptionStatusJson == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpSubscriptionStatusJson)
        }
        // Booleans are stored as 1 or 0 in their INTEGER NOT NULL columns.
        statement.bindLong(3, if (entity.subAlreadyOwned) 1L else 0L)
        statement.bindLong(4, if (entity.isLocalPurchase) 1L else 0L)
        val _tmpSku: String? = entity.sku
        if (_tmpSku == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpSku)
        }
        val _tmpPurchaseToken: String? = entity.purchaseToken
        if (_tmpPurchaseToken == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpPurchaseToken)
        }
        statement.bindLong(7, if (entity.isEntitlementActive) 1L else 0L)
        statement.bindLong(8, if (entity.willRenew) 1L else 0L)
        statement.bindLong(9, entity.activeUntilMillisec)
        statement.bindLong(10, if (entity.isFreeTrial) 1L else 0L)
        statement.bindLong(11, if (entity.isGracePeriod) 1L else 0L)
        statement.bindLong(12, if (entity.isAccountHold) 1L else 0L)
      }
    }
    // acquire hands out one compiled DELETE, and release returns it for reuse.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM subscriptions"
    }
  }

  /**
   * The whole list goes in one transaction, so an error on any row rolls back every row of the
   * call.
   */
  public override fun insertAll(subscriptions: List<SubscriptionStatus>) {
    // Fails when a suspending transaction is open, because this blocking call cannot join it.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfSubscriptionStatus.insert(subscriptions)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Released in the outer finally, so the statement is returned even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  public companion object {
    /**
     * No type converters are needed: every field is a string, boolean, int or long.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
