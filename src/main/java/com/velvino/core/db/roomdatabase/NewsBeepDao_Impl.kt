package com.velvino.core.db.roomdatabase

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.velvino.core.config.model.NewsItems
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NewsBeepDao_Impl(
    private val db: RoomDatabase,
) : NewsBeepDao {
    /**
     * The converter is created here rather than supplied to the database, which is why
     * getRequiredConverters is empty.
     */
    private val newsBeepConverters: NewsBeepConverters = NewsBeepConverters()

    private val insertAdapterOfNewsBeepResponse: EntityInsertAdapter<NewsBeepResponse> = object :
        EntityInsertAdapter<NewsBeepResponse>() {
        // nullif(?, 0) turns an id of 0 into NULL so that AUTOINCREMENT assigns a new id. For
        // example, id 0 inserts a fresh row, while id 5 replaces row 5.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `newsBeep_table` (`id`,`total`,`lastBuildDate`,`newsAppVersion`,`timezone`,`configtime`,`newslist`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: NewsBeepResponse) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.total.toLong())
            if (entity.lastBuildDate == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.lastBuildDate!!)
            }
            if (entity.newsAppVersion == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.newsAppVersion!!)
            }
            if (entity.timezone == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.timezone!!)
            }
            // The property configupdatetime is stored in the column configtime.
            if (entity.configupdatetime == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.configupdatetime!!)
            }
            val _tmpResults: List<NewsItems> = entity.results
            // The news list is stored as text in the column newslist. If the converter returns
            // null, NULL is stored.
            val _tmp: String? = newsBeepConverters.fromNewsListValuesList(_tmpResults)
            if (_tmp == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmp)
            }
        }
    }

    public override fun getAllNewsBeep(): NewsBeepResponse? {
        // There is no ORDER BY or LIMIT, and only the first step is used. With several rows
        // stored, which row comes back is not defined.
        val _sql: String = "SELECT * FROM newsBeep_table"
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
                val _columnIndexOfLastBuildDate: Int = getColumnIndexOrThrow(_stmt, "lastBuildDate")
                val _columnIndexOfNewsAppVersion: Int = getColumnIndexOrThrow(_stmt, "newsAppVersion")
                val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
                // The property configupdatetime is read from the column configtime, and results
                // from newslist.
                val _columnIndexOfConfigupdatetime: Int = getColumnIndexOrThrow(_stmt, "configtime")
                val _columnIndexOfResults: Int = getColumnIndexOrThrow(_stmt, "newslist")
                val _result: NewsBeepResponse?
                if (_stmt.step()) {
                    _result = NewsBeepResponse()
                    // The stored 64-bit INTEGER is narrowed to Int, so values outside the Int
                    // range wrap.
                    _result.id = _stmt.getLong(_columnIndexOfId).toInt()
                    _result.total = _stmt.getLong(_columnIndexOfTotal).toInt()
                    if (_stmt.isNull(_columnIndexOfLastBuildDate)) {
                        _result.lastBuildDate = null
                    } else {
                        _result.lastBuildDate = _stmt.getText(_columnIndexOfLastBuildDate)
                    }
                    if (_stmt.isNull(_columnIndexOfNewsAppVersion)) {
                        _result.newsAppVersion = null
                    } else {
                        _result.newsAppVersion = _stmt.getText(_columnIndexOfNewsAppVersion)
                    }
                    if (_stmt.isNull(_columnIndexOfTimezone)) {
                        _result.timezone = null
                    } else {
                        _result.timezone = _stmt.getText(_columnIndexOfTimezone)
                    }
                    if (_stmt.isNull(_columnIndexOfConfigupdatetime)) {
                        _result.configupdatetime = null
                    } else {
                        _result.configupdatetime = _stmt.getText(_columnIndexOfConfigupdatetime)
                    }
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfResults)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfResults)
                    }
                    // A NULL newslist reaches the converter as null, and the converter decides the
                    // resulting list.
                    _result.results = newsBeepConverters.toNewsListValuesList(_tmp)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun insertNewsBeep(newsBeep: Array<NewsBeepResponse?>?) {
        // All entries in the array are inserted within one transaction.
        performBlocking(db, false, true) { _connection ->
            insertAdapterOfNewsBeepResponse.insert(_connection, newsBeep)
        }
    }

    public override fun delete() {
        val _sql: String = "DELETE FROM newsBeep_table"
        performBlocking(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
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
