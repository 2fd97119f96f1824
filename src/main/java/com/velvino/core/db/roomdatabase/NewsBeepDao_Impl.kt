/*
 * Stores and reads newsBeep_table rows holding two integers, four text fields and a list of
 * NewsItems. Scalar fields bind straight to columns, while the results list is turned into one
 * TEXT value by NewsBeepConverters on insert and parsed back by it on read, so both conversions
 * must agree on the format. Inserts run through a replacing adapter inside a transaction, and
 * delete empties the whole table through a pooled statement. getAllNewsBeep maps one cursor row
 * into a new NewsBeepResponse or returns null.
 */
package com.velvino.core.db.roomdatabase

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.velvino.core.config.model.NewsItems

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NewsBeepDao_Impl(
    __db: RoomDatabase,
) : NewsBeepDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfNewsBeepResponse: EntityInsertionAdapter<NewsBeepResponse>

    /**
     * One converter instance per DAO, created here rather than supplied by the database, which is
     * why getRequiredConverters reports none.
     */
    private val __newsBeepConverters: NewsBeepConverters = NewsBeepConverters()

    private val __preparedStmtOfDelete: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertionAdapterOfNewsBeepResponse = object : EntityInsertionAdapter<NewsBeepResponse>(__db) {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT
            // id: with ids up to 5 used, id 0 inserts row 6, while id 3 replaces row 3 through OR
            // REPLACE.
            public override fun createQuery(): String = "INSERT OR REPLACE INTO `newsBeep_table` (`id`,`total`,`lastBuildDate`,`newsAppVersion`,`timezone`,`configtime`,`newslist`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: NewsBeepResponse) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.total.toLong())
                val _tmpLastBuildDate: String? = entity.lastBuildDate
                if (_tmpLastBuildDate == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpLastBuildDate)
                }
                val _tmpNewsAppVersion: String? = entity.newsAppVersion
                if (_tmpNewsAppVersion == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpNewsAppVersion)
                }
                val _tmpTimezone: String? = entity.timezone
                if (_tmpTimezone == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpTimezone)
                }
                // The property configupdatetime is written to the configtime column; the read side
                // pairs them the same way.
                val _tmpConfigupdatetime: String? = entity.configupdatetime
                if (_tmpConfigupdatetime == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpConfigupdatetime)
                }
                // The whole list becomes one TEXT value; a null from the converter is stored as
                // SQL NULL.
                val _tmp: String? = __newsBeepConverters.fromNewsListValuesList(entity.results)
                if (_tmp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp)
                }
            }
        }
        this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM newsBeep_table"
        }
    }

    public override fun insertNewsBeep(vararg newsBeep: NewsBeepResponse?) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // All items of this call share one transaction, so any failure rolls back every row of
            // the call.
            __insertionAdapterOfNewsBeepResponse.insert(newsBeep as Array<out NewsBeepResponse>)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun delete() {
        __db.assertNotSuspendingTransaction()
        // Released in the outer finally so the statement returns to the pool even when the
        // transaction fails.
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
    }

    public override fun getAllNewsBeep(): NewsBeepResponse? {
        // There is no ORDER BY or LIMIT, and only the first row is used. With several rows
        // stored, which row comes back is not defined.
        val _sql: String = "SELECT * FROM newsBeep_table"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTotal: Int = getColumnIndexOrThrow(_cursor, "total")
            val _cursorIndexOfLastBuildDate: Int = getColumnIndexOrThrow(_cursor, "lastBuildDate")
            val _cursorIndexOfNewsAppVersion: Int = getColumnIndexOrThrow(_cursor, "newsAppVersion")
            val _cursorIndexOfTimezone: Int = getColumnIndexOrThrow(_cursor, "timezone")
            val _cursorIndexOfConfigupdatetime: Int = getColumnIndexOrThrow(_cursor, "configtime")
            val _cursorIndexOfResults: Int = getColumnIndexOrThrow(_cursor, "newslist")
            val _result: NewsBeepResponse?
            if (_cursor.moveToFirst()) {
                _result = NewsBeepResponse()
                // id and total are NOT NULL columns, so they are read without a null check.
                _result.id = _cursor.getInt(_cursorIndexOfId)
                _result.total = _cursor.getInt(_cursorIndexOfTotal)
                if (_cursor.isNull(_cursorIndexOfLastBuildDate)) {
                    _result.lastBuildDate = null
                } else {
                    _result.lastBuildDate = _cursor.getString(_cursorIndexOfLastBuildDate)
                }
                if (_cursor.isNull(_cursorIndexOfNewsAppVersion)) {
                    _result.newsAppVersion = null
                } else {
                    _result.newsAppVersion = _cursor.getString(_cursorIndexOfNewsAppVersion)
                }
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                    _result.timezone = null
                } else {
                    _result.timezone = _cursor.getString(_cursorIndexOfTimezone)
                }
                if (_cursor.isNull(_cursorIndexOfConfigupdatetime)) {
                    _result.configupdatetime = null
                } else {
                    _result.configupdatetime = _cursor.getString(_cursorIndexOfConfigupdatetime)
                }
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfResults)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfResults)
                }
                // The converter receives null when the column is NULL, so it alone decides what an
                // absent list becomes.
                val _tmpResults: List<NewsItems>? = __newsBeepConverters.toNewsListValuesList(_tmp)
                _result.results = _tmpResults
            } else {
                // An empty table yields null, not an object with default fields.
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
