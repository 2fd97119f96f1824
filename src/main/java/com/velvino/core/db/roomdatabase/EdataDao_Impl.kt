/*
 * Runs the requesturl_table queries against the shared RoomDatabase, storing each URL with an
 * optional byte blob. Inserts go through a replacing insertion adapter and the delete through a
 * reused shared statement, each inside its own transaction. Reads bind arguments into a pooled
 * RoomSQLiteQuery, map cursor rows into new EdataResponse objects, and release cursor and query in
 * finally. Every method is blocking and first asserts that no suspending transaction is active.
 */
package com.velvino.core.db.roomdatabase

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EdataDao_Impl(
    __db: RoomDatabase,
) : EdataDao {
    private val __db: RoomDatabase

    /**
     * Built once in init; its OR REPLACE clause makes a second insert with an existing requestUrl
     * overwrite that row instead of failing.
     */
    private val __insertionAdapterOfEdataResponse: EntityInsertionAdapter<EdataResponse>

    /**
     * Compiled once and handed out through acquire and release, so every acquire must be matched
     * by a release.
     */
    private val __preparedStmtOfDelete: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertionAdapterOfEdataResponse = object : EntityInsertionAdapter<EdataResponse>(__db) {
            public override fun createQuery(): String = "INSERT OR REPLACE INTO `requesturl_table` (`requestUrl`,`edataResponse`) VALUES (?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: EdataResponse) {
                statement.bindString(1, entity.requestUrl)
                val _tmpEdataResponse: ByteArray? = entity.edataResponse
                if (_tmpEdataResponse == null) {
                    // A null blob is stored as SQL NULL, which the edataResponse column allows;
                    // requestUrl has no such branch because its column is NOT NULL.
                    statement.bindNull(2)
                } else {
                    statement.bindBlob(2, _tmpEdataResponse)
                }
            }
        }
        this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM requesturl_table"
        }
    }

    public override fun insertEdata(vararg users: EdataResponse?) {
        __db.assertNotSuspendingTransaction()
        // All items of one call share a single transaction, so a failure part way through rolls
        // back the rows already inserted by that call.
        __db.beginTransaction()
        try {
            __insertionAdapterOfEdataResponse.insert(users as Array<out EdataResponse>)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun delete() {
        __db.assertNotSuspendingTransaction()
        // Acquired before the transaction and released in the outer finally, so the statement
        // returns to the pool whether the delete succeeds, fails, or the transaction cannot start.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
        try {
            __db.beginTransaction()
            try {
                // executeUpdateDelete runs the DELETE, which returns no rows.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDelete.release(_stmt)
        }
    }

    public override fun findByRequestUrl(request: String): EdataResponse? {
        // request is bound as a LIKE pattern, so % and _ in it act as wildcards and SQLite matches
        // ASCII letters case-insensitively; LIMIT 1 keeps one row when several fit.
        val _sql: String = "SELECT * FROM requesturl_table WHERE requesturl LIKE ? LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, request)
        __db.assertNotSuspendingTransaction()
        // false means the cursor is not copied first, so it must be fully read before the close in
        // finally.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Indexes are looked up by name once, before rows are read; a missing column throws
            // instead of giving -1.
            val _cursorIndexOfRequestUrl: Int = getColumnIndexOrThrow(_cursor, "requestUrl")
            val _cursorIndexOfEdataResponse: Int = getColumnIndexOrThrow(_cursor, "edataResponse")
            val _result: EdataResponse?
            if (_cursor.moveToFirst()) {
                _result = EdataResponse()
                _result.requestUrl = _cursor.getString(_cursorIndexOfRequestUrl)
                if (_cursor.isNull(_cursorIndexOfEdataResponse)) {
                    _result.edataResponse = null
                } else {
                    _result.edataResponse = _cursor.getBlob(_cursorIndexOfEdataResponse)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the cursor even when reading throws.
            _cursor.close()
            _statement.release()
        }
    }

    public override fun loadAllByIds(requesturl: IntArray): List<EdataResponse> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM requesturl_table WHERE requestUrl IN (")
        val _inputSize: Int = requesturl.size
        // One placeholder per array element: for three ids the SQL ends IN (?,?,?), and an empty
        // array gives IN (), which matches nothing.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: Int in requesturl) {
            // Each Int is bound as an integer at positions 1 through n, in array order.
            _statement.bindLong(_argIndex, _item.toLong())
            _argIndex++
        }
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfRequestUrl: Int = getColumnIndexOrThrow(_cursor, "requestUrl")
            val _cursorIndexOfEdataResponse: Int = getColumnIndexOrThrow(_cursor, "edataResponse")
            // Capacity comes from the cursor's row count; no matching rows yields an empty list,
            // not null.
            val _result: MutableList<EdataResponse> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item_1: EdataResponse = EdataResponse()
                _item_1.requestUrl = _cursor.getString(_cursorIndexOfRequestUrl)
                if (_cursor.isNull(_cursorIndexOfEdataResponse)) {
                    _item_1.edataResponse = null
                } else {
                    _item_1.edataResponse = _cursor.getBlob(_cursorIndexOfEdataResponse)
                }
                _result.add(_item_1)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    public companion object {
        /**
         * No external converters are needed because both columns map directly to TEXT and BLOB.
         */
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
