package com.ralnodor.ndtvauto.auto.data.recents

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RecentsDao_Impl(
  __db: RoomDatabase,
) : RecentsDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfRecentMediaEntity: EntityUpsertAdapter<RecentMediaEntity>
  init {
    this.__db = __db
    // Upsert tries the insert first and runs the update only when the insert hits a primary-key
    // conflict.
    this.__upsertAdapterOfRecentMediaEntity = EntityUpsertAdapter<RecentMediaEntity>(object :
        EntityInsertAdapter<RecentMediaEntity>() {
      // Column order here fixes the bind indexes 1 to 13 used below.
      public override fun createQuery(): String =
          "INSERT INTO `recents` (`mediaId`,`title`,`coverUrl`,`coverUri`,`mediaUrl`,`parent`,`showName`,`durationMs`,`kind`,`category`,`positionMs`,`lastPlayedAtMs`,`requiresUrlResolution`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // category is the only nullable column. The flag is stored as 1 or 0.
      public override fun bind(statement: SQLiteStatement, entity: RecentMediaEntity) {
        statement.bindText(1, entity.mediaId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.coverUrl)
        statement.bindText(4, entity.coverUri)
        statement.bindText(5, entity.mediaUrl)
        statement.bindText(6, entity.parent)
        statement.bindText(7, entity.showName)
        statement.bindLong(8, entity.durationMs)
        statement.bindText(9, entity.kind)
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCategory)
        }
        statement.bindLong(11, entity.positionMs)
        statement.bindLong(12, entity.lastPlayedAtMs)
        val _tmp: Int = if (entity.requiresUrlResolution) 1 else 0
        statement.bindLong(13, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<RecentMediaEntity>() {
      // Binds the same 13 values, plus mediaId again at index 14 for the WHERE clause.
      public override fun createQuery(): String =
          "UPDATE `recents` SET `mediaId` = ?,`title` = ?,`coverUrl` = ?,`coverUri` = ?,`mediaUrl` = ?,`parent` = ?,`showName` = ?,`durationMs` = ?,`kind` = ?,`category` = ?,`positionMs` = ?,`lastPlayedAtMs` = ?,`requiresUrlResolution` = ? WHERE `mediaId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: RecentMediaEntity) {
        statement.bindText(1, entity.mediaId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.coverUrl)
        statement.bindText(4, entity.coverUri)
        statement.bindText(5, entity.mediaUrl)
        statement.bindText(6, entity.parent)
        statement.bindText(7, entity.showName)
        statement.bindLong(8, entity.durationMs)
        statement.bindText(9, entity.kind)
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCategory)
        }
        statement.bindLong(11, entity.positionMs)
        statement.bindLong(12, entity.lastPlayedAtMs)
        val _tmp: Int = if (entity.requiresUrlResolution) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        // Index 14 equals index 1, so this update never changes a row's primary key.
        statement.bindText(14, entity.mediaId)
      }
    })
  }

  public override fun observeRecents(limit: Int): Flow<List<RecentMediaEntity>> {
    val _sql: String = "SELECT * FROM recents ORDER BY lastPlayedAtMs DESC LIMIT ?"
    // The flow is tied to the recents table, so each upsert or prune re-runs this query and emits
    // a fresh list.
    return createFlow(__db, false, arrayOf("recents")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        // Columns are looked up by name, and a missing column throws instead of reading the wrong
        // index.
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
        val _columnIndexOfCoverUri: Int = getColumnIndexOrThrow(_stmt, "coverUri")
        val _columnIndexOfMediaUrl: Int = getColumnIndexOrThrow(_stmt, "mediaUrl")
        val _columnIndexOfParent: Int = getColumnIndexOrThrow(_stmt, "parent")
        val _columnIndexOfShowName: Int = getColumnIndexOrThrow(_stmt, "showName")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfLastPlayedAtMs: Int = getColumnIndexOrThrow(_stmt, "lastPlayedAtMs")
        val _columnIndexOfRequiresUrlResolution: Int = getColumnIndexOrThrow(_stmt,
            "requiresUrlResolution")
        val _result: MutableList<RecentMediaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecentMediaEntity
          val _tmpMediaId: String
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpCoverUri: String
          _tmpCoverUri = _stmt.getText(_columnIndexOfCoverUri)
          val _tmpMediaUrl: String
          _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl)
          val _tmpParent: String
          _tmpParent = _stmt.getText(_columnIndexOfParent)
          val _tmpShowName: String
          _tmpShowName = _stmt.getText(_columnIndexOfShowName)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpLastPlayedAtMs: Long
          _tmpLastPlayedAtMs = _stmt.getLong(_columnIndexOfLastPlayedAtMs)
          val _tmpRequiresUrlResolution: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true, not only 1.
          _tmp = _stmt.getLong(_columnIndexOfRequiresUrlResolution).toInt()
          _tmpRequiresUrlResolution = _tmp != 0
          // Arguments are positional and must follow the constructor's declared field order.
          _item = RecentMediaEntity(_tmpMediaId,_tmpTitle,_tmpCoverUrl,_tmpCoverUri,_tmpMediaUrl,_tmpParent,_tmpShowName,_tmpDurationMs,_tmpKind,_tmpCategory,_tmpPositionMs,_tmpLastPlayedAtMs,_tmpRequiresUrlResolution)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even if binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun upsert(entity: RecentMediaEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfRecentMediaEntity.upsert(_connection, entity)
  }

  public override suspend fun positionFor(mediaId: String): Long? {
    val _sql: String = "SELECT positionMs FROM recents WHERE mediaId = ?"
    // Runs as a read-only query outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, mediaId)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long
          // A NULL positionMs reads as 0. A missing row gives null instead, so callers can tell
          // the two cases apart.
          if (_stmt.isNull(0)) {
            _tmp = 0
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so the delete and its subquery see the same rows.
   */
  public override suspend fun pruneToLimit(limit: Int): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = """
        |
        |        DELETE FROM recents
        |        WHERE mediaId NOT IN (
        |            SELECT mediaId FROM recents ORDER BY lastPlayedAtMs DESC LIMIT ?
        |        )
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, limit.toLong())
      // A single step runs the DELETE, which returns no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Every field is a String, Long or Boolean, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
