/*
 * Implements RecentsDao on a RoomDatabase, and each method binds its arguments to SQL against the
 * recents table and runs it through CoroutinesRoom. Writes go through one upsert adapter that
 * pairs an INSERT with an UPDATE keyed by mediaId. pruneToLimit compiles a DELETE inside its own
 * transaction. Reads map cursor columns by name back into RecentMediaEntity. observeRecents yields
 * a Flow that re-queries whenever the recents table is invalidated, so an upsert or prune reaches
 * its observers.
 */
package com.ralnodor.ndtvauto.auto.data.recents

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RecentsDao_Impl(
  __db: RoomDatabase,
) : RecentsDao {
  /**
   * The one database that every query, flow and transaction below runs on.
   */
  private val __db: RoomDatabase

  /**
   * Handles upsert by trying the INSERT adapter first and falling back to the UPDATE adapter when
   * the primary key already exists.
   */
  private val __upsertAdapterOfRecentMediaEntity: EntityUpsertionAdapter<RecentMediaEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfRecentMediaEntity = EntityUpsertionAdapter<RecentMediaEntity>(object :
        EntityInsertionAdapter<RecentMediaEntity>(__db) {
      // This is a plain INSERT with no conflict clause, so an existing mediaId raises a constraint
      // error, which the upsert adapter turns into an update.
      public override fun createQuery(): String =
          "INSERT INTO `recents` (`mediaId`,`title`,`coverUrl`,`coverUri`,`mediaUrl`,`parent`,`showName`,`durationMs`,`kind`,`category`,`positionMs`,`lastPlayedAtMs`,`requiresUrlResolution`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding indexes are 1-based and must follow the column order in createQuery, so adding a
      // field to the entity means changing both.
      public override fun bind(statement: SupportSQLiteStatement, entity: RecentMediaEntity) {
        statement.bindString(1, entity.mediaId)
        statement.bindString(2, entity.title)
        statement.bindString(3, entity.coverUrl)
        statement.bindString(4, entity.coverUri)
        statement.bindString(5, entity.mediaUrl)
        statement.bindString(6, entity.parent)
        statement.bindString(7, entity.showName)
        statement.bindLong(8, entity.durationMs)
        statement.bindString(9, entity.kind)
        // category is the only nullable column, so it needs bindNull instead of bindString.
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpCategory)
        }
        statement.bindLong(11, entity.positionMs)
        statement.bindLong(12, entity.lastPlayedAtMs)
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        val _tmp: Int = if (entity.requiresUrlResolution) 1 else 0
        statement.bindLong(13, _tmp.toLong())
      }
    }, object : EntityDeletionOrUpdateAdapter<RecentMediaEntity>(__db) {
      // Rewrites every column, including the key itself, for the row whose mediaId matches.
      public override fun createQuery(): String =
          "UPDATE `recents` SET `mediaId` = ?,`title` = ?,`coverUrl` = ?,`coverUri` = ?,`mediaUrl` = ?,`parent` = ?,`showName` = ?,`durationMs` = ?,`kind` = ?,`category` = ?,`positionMs` = ?,`lastPlayedAtMs` = ?,`requiresUrlResolution` = ? WHERE `mediaId` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: RecentMediaEntity) {
        statement.bindString(1, entity.mediaId)
        statement.bindString(2, entity.title)
        statement.bindString(3, entity.coverUrl)
        statement.bindString(4, entity.coverUri)
        statement.bindString(5, entity.mediaUrl)
        statement.bindString(6, entity.parent)
        statement.bindString(7, entity.showName)
        statement.bindLong(8, entity.durationMs)
        statement.bindString(9, entity.kind)
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpCategory)
        }
        statement.bindLong(11, entity.positionMs)
        statement.bindLong(12, entity.lastPlayedAtMs)
        val _tmp: Int = if (entity.requiresUrlResolution) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        // The 14th placeholder is the WHERE key and reuses mediaId, so the row is matched on the
        // same id it is rewritten with.
        statement.bindString(14, entity.mediaId)
      }
    })
  }

  /**
   * The interface default of 20 applies when callers omit limit, because an override takes its
   * defaults from the declaration it overrides.
   */
  public override fun observeRecents(limit: Int): Flow<List<RecentMediaEntity>> {
    val _sql: String = "SELECT * FROM recents ORDER BY lastPlayedAtMs DESC LIMIT ?"
    // The statement is bound once here and reused by every re-query of the flow, so the limit
    // stays fixed for the whole life of that flow.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, limit.toLong())
    // Runs outside a transaction. The flow re-runs the Callable and emits a new list each time the
    // recents table is invalidated.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("recents"), Callable<List<RecentMediaEntity>> {
      val _stmt: Cursor = query(__db, _statement, false, null)
      try {
        // Columns are looked up by name, so a change in column order under SELECT * does not break
        // reading, while a missing column throws.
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
        // Rows arrive newest first and the list keeps that order. An empty table emits an empty
        // list.
        val _result: MutableList<RecentMediaEntity> = mutableListOf()
        while (_stmt.moveToNext()) {
          val _item: RecentMediaEntity
          val _tmpMediaId: String
          _tmpMediaId = _stmt.getString(_columnIndexOfMediaId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getString(_columnIndexOfTitle)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getString(_columnIndexOfCoverUrl)
          val _tmpCoverUri: String
          _tmpCoverUri = _stmt.getString(_columnIndexOfCoverUri)
          val _tmpMediaUrl: String
          _tmpMediaUrl = _stmt.getString(_columnIndexOfMediaUrl)
          val _tmpParent: String
          _tmpParent = _stmt.getString(_columnIndexOfParent)
          val _tmpShowName: String
          _tmpShowName = _stmt.getString(_columnIndexOfShowName)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpKind: String
          _tmpKind = _stmt.getString(_columnIndexOfKind)
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getString(_columnIndexOfCategory)
          }
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpLastPlayedAtMs: Long
          _tmpLastPlayedAtMs = _stmt.getLong(_columnIndexOfLastPlayedAtMs)
          val _tmpRequiresUrlResolution: Boolean
          val _tmp: Int
          // Any nonzero stored value reads back as true.
          _tmp = _stmt.getLong(_columnIndexOfRequiresUrlResolution).toInt()
          _tmpRequiresUrlResolution = _tmp != 0
          _item = RecentMediaEntity(_tmpMediaId,_tmpTitle,_tmpCoverUrl,_tmpCoverUri,_tmpMediaUrl,_tmpParent,_tmpShowName,_tmpDurationMs,_tmpKind,_tmpCategory,_tmpPositionMs,_tmpLastPlayedAtMs,_tmpRequiresUrlResolution)
          _result.add(_item)
        }
        _result
      } finally {
        // The cursor is closed even if reading throws.
        _stmt.close()
      }
    })
  }

  /**
   * Runs on Room's write path inside an explicit transaction. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  public override suspend fun upsert(entity: RecentMediaEntity): Unit = CoroutinesRoom.execute(__db,
      true, Callable<Unit> {
    __db.beginTransaction()
    try {
      __upsertAdapterOfRecentMediaEntity.upsert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun positionFor(mediaId: String): Long? {
    val _sql: String = "SELECT positionMs FROM recents WHERE mediaId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, mediaId)
    // The cancellation signal lets a cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable<Long?> {
      val _stmt: Cursor = query(__db, _statement, false, null)
      try {
        val _result: Long?
        if (_stmt.moveToFirst()) {
          val _tmp: Long
          // A NULL position reads as 0, while a missing row is kept apart as null.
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
        // Unlike the flow's statement, this one is used only once, so it goes back to the
        // RoomSQLiteQuery pool after the cursor closes.
        _statement.release()
      }
    })
  }

  /**
   * Example: with 25 rows and limit 20, the subquery picks the 20 newest by lastPlayedAtMs and the
   * 5 older rows are deleted. A limit of 0 deletes every row.
   */
  public override suspend fun pruneToLimit(limit: Int): Unit = CoroutinesRoom.execute(__db, true,
      Callable<Unit> {
    // trimMargin strips the leading | markers, which leaves the same DELETE that the interface
    // declares.
    val _sql: String = """
        |
        |        DELETE FROM recents
        |        WHERE mediaId NOT IN (
        |            SELECT mediaId FROM recents ORDER BY lastPlayedAtMs DESC LIMIT ?
        |        )
        |        
        """.trimMargin()
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, limit.toLong())
    __db.beginTransaction()
    try {
      // executeUpdateDelete runs the DELETE, which returns no rows.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public companion object {
    // No type converters are needed, because every column is a string, a long or a boolean.
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
