/*
 * Implements NotificationDao over Room's notification_table, which has two columns: message as
 * text and time as a long. Writes use statements prepared once in init and run through
 * CoroutinesRoom.execute inside an explicit transaction, so a vararg batch is committed whole or
 * rolled back. Reads acquire a pooled RoomSQLiteQuery and run it with a cancellation signal. Each
 * cursor row is mapped into a NotificationResponse, and the cursor and query are released in
 * finally.
 */
package com.velvino.core.db.roomdatabase

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NotificationDao_Impl(
    __db: RoomDatabase,
) : NotificationDao {
    /**
     * This is the database that every adapter and shared statement is bound to; each call goes
     * through it for transactions and queries.
     */
    private val __db: RoomDatabase

    private val __insertionAdapterOfNotificationResponse: EntityInsertionAdapter<NotificationResponse>

    private val __updateAdapterOfNotificationResponse: EntityDeletionOrUpdateAdapter<NotificationResponse>

    private val __preparedStmtOfDelete: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertionAdapterOfNotificationResponse = object : EntityInsertionAdapter<NotificationResponse>(__db) {
            // OR REPLACE means that inserting a message that conflicts with an existing row's key
            // replaces that row, and its time, instead of failing.
            public override fun createQuery(): String = "INSERT OR REPLACE INTO `notification_table` (`message`,`time`) VALUES (?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: NotificationResponse) {
                // Indexes start at 1 and follow the column order in the INSERT text. bindString
                // expects a non-null message.
                statement.bindString(1, entity.message)
                statement.bindLong(2, entity.time)
            }
        }
        // OR ABORT makes a conflict fail the statement. The exception escapes before
        // setTransactionSuccessful, so the whole batch in updateNotificationPayload is rolled
        // back.
        this.__updateAdapterOfNotificationResponse = object : EntityDeletionOrUpdateAdapter<NotificationResponse>(__db) {
            // The message is bound again at index 3 for the WHERE clause, so rows are matched by
            // their primary key.
            public override fun createQuery(): String = "UPDATE OR ABORT `notification_table` SET `message` = ?,`time` = ? WHERE `message` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: NotificationResponse) {
                statement.bindString(1, entity.message)
                statement.bindLong(2, entity.time)
                statement.bindString(3, entity.message)
            }
        }
        // The DELETE is compiled once and lent out through acquire and release, so repeated calls
        // reuse it instead of preparing it again.
        this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM notification_table"
        }
    }

    /**
     * The true flag marks the work as a write in a transaction, so CoroutinesRoom runs it on
     * Room's transaction dispatcher rather than on the caller's thread.
     */
    public override suspend fun insertNotificationPayload(vararg notifications: NotificationResponse): Unit =
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                // Each element is inserted in turn. An exception here skips
                // setTransactionSuccessful, so endTransaction rolls back every earlier insert of
                // the same call.
                __insertionAdapterOfNotificationResponse.insert(notifications)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })

    public override suspend fun updateNotificationPayload(vararg notifications: NotificationResponse): Unit =
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                // handleMultiple returns how many rows changed, and that count is dropped. A
                // message with no matching row updates nothing and raises no error.
                __updateAdapterOfNotificationResponse.handleMultiple(notifications)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })

    /**
     * Empties the table in one statement. The statement is acquired before the transaction starts,
     * and the outer finally releases it even if the delete throws.
     */
    public override suspend fun delete(): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDelete.release(_stmt)
        }
    })

    public override suspend fun findByNotificationPayload(request: String): NotificationResponse? {
        val _sql: String = "SELECT * FROM notification_table WHERE message = ? LIMIT 1"
        // The second argument is the number of ? placeholders, 1 here. The pooled query is
        // released once the cursor has been closed.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, request)
        // Cancelling the calling coroutine fires this signal, which can stop the query while it is
        // still running.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<NotificationResponse?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // getColumnIndexOrThrow throws if the table lacks either column, rather than
                // reading from a wrong index.
                val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
                val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
                val _result: NotificationResponse?
                if (_cursor.moveToFirst()) {
                    _result = NotificationResponse()
                    _result.message = _cursor.getString(_cursorIndexOfMessage)
                    _result.time = _cursor.getLong(_cursorIndexOfTime)
                } else {
                    _result = null
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    public override suspend fun loadAllByPayload(): List<NotificationResponse>? {
        val _sql: String = "SELECT * FROM notification_table"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NotificationResponse>?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
                val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
                // The list is sized from the row count. When the table has no rows it is empty,
                // never null.
                val _result: MutableList<NotificationResponse> = ArrayList(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: NotificationResponse = NotificationResponse()
                    _item.message = _cursor.getString(_cursorIndexOfMessage)
                    _item.time = _cursor.getLong(_cursorIndexOfTime)
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    public companion object {
        /**
         * The list is empty because neither column needs a type converter.
         */
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
