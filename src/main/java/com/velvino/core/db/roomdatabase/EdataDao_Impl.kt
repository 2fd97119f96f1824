package com.velvino.core.db.roomdatabase

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EdataDao_Impl(
    private val db: RoomDatabase,
) : EdataDao {
    private val insertAdapterOfEdataResponse: EntityInsertAdapter<EdataResponse> = object : EntityInsertAdapter<EdataResponse>() {
        // The column order must match the bind indices below: 1 is requestUrl and 2 is
        // edataResponse.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `requesturl_table` (`requestUrl`,`edataResponse`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: EdataResponse) {
            // requestUrl is bound without a null check, matching the NOT NULL key column.
            statement.bindText(1, entity.requestUrl)
            if (entity.edataResponse == null) {
                statement.bindNull(2)
            } else {
                statement.bindBlob(2, entity.edataResponse!!)
            }
        }
    }

    public override fun findByRequestUrl(request: String): EdataResponse? {
        val _sql: String = "SELECT * FROM requesturl_table WHERE requesturl LIKE ? LIMIT 1"
        // Runs read-only and outside a transaction, since a single SELECT needs none.
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, request)
                // Columns are looked up by name because SELECT * gives no fixed order. The lookup
                // throws if a column is missing.
                val _columnIndexOfRequestUrl: Int = getColumnIndexOrThrow(_stmt, "requestUrl")
                val _columnIndexOfEdataResponse: Int = getColumnIndexOrThrow(_stmt, "edataResponse")
                val _result: EdataResponse?
                if (_stmt.step()) {
                    _result = EdataResponse()
                    _result.requestUrl = _stmt.getText(_columnIndexOfRequestUrl)
                    if (_stmt.isNull(_columnIndexOfEdataResponse)) {
                        _result.edataResponse = null
                    } else {
                        _result.edataResponse = _stmt.getBlob(_columnIndexOfEdataResponse)
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                _stmt.close()
            }
        }
    }

    public override fun loadAllByIds(requesturl: IntArray): List<EdataResponse> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM requesturl_table WHERE requestUrl IN (")
        val _inputSize: Int = requesturl.size
        // Adds one placeholder per element, e.g. size 3 gives "IN (?,?,?)". An empty array gives
        // "IN ()", which SQLite accepts and which matches no rows.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite bind indices start at 1.
                var _argIndex: Int = 1
                for (_item: Int in requesturl) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                val _columnIndexOfRequestUrl: Int = getColumnIndexOrThrow(_stmt, "requestUrl")
                val _columnIndexOfEdataResponse: Int = getColumnIndexOrThrow(_stmt, "edataResponse")
                val _result: MutableList<EdataResponse> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: EdataResponse
                    _item_1 = EdataResponse()
                    _item_1.requestUrl = _stmt.getText(_columnIndexOfRequestUrl)
                    if (_stmt.isNull(_columnIndexOfEdataResponse)) {
                        _item_1.edataResponse = null
                    } else {
                        _item_1.edataResponse = _stmt.getBlob(_columnIndexOfEdataResponse)
                    }
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun insertEdata(vararg users: EdataResponse?) {
        // Writes run in a transaction, so a batch of several entities commits together or not at
        // all.
        performBlocking(db, false, true) { _connection ->
            insertAdapterOfEdataResponse.insert(_connection, users)
        }
    }

    public override fun delete() {
        val _sql: String = "DELETE FROM requesturl_table"
        performBlocking(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single step runs the DELETE, which returns no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
