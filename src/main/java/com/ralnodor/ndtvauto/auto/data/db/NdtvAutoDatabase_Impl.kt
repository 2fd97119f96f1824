package com.ralnodor.ndtvauto.auto.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.ralnodor.ndtvauto.auto.data.recents.RecentsDao
import com.ralnodor.ndtvauto.auto.data.recents.RecentsDao_Impl

import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NdtvAutoDatabase_Impl : NdtvAutoDatabase() {
  private val _recentsDao: Lazy<RecentsDao> = lazy {
    RecentsDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(4) {
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recents` (`mediaId` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `coverUri` TEXT NOT NULL, `mediaUrl` TEXT NOT NULL, `parent` TEXT NOT NULL, `showName` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `kind` TEXT NOT NULL, `category` TEXT, `positionMs` INTEGER NOT NULL, `lastPlayedAtMs` INTEGER NOT NULL, `requiresUrlResolution` INTEGER NOT NULL, PRIMARY KEY(`mediaId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '473158bb52095b3ae38ef3e77a563b3c')")
      }

      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `recents`")
        mCallbacks?.forEach { it.onDestructiveMigration(connection) }
      }

      public override fun onCreate(connection: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(connection) }
      }

      public override fun onOpen(connection: SupportSQLiteDatabase) {
        mDatabase = connection
        internalInitInvalidationTracker(connection)
        mCallbacks?.forEach { it.onOpen(connection) }
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase): Unit = dropFtsSyncTriggers(connection)

      public override fun onPostMigrate(connection: SupportSQLiteDatabase): Unit {
      }

      public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsRecents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecents.put("mediaId", TableInfo.Column("mediaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("coverUri", TableInfo.Column("coverUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("mediaUrl", TableInfo.Column("mediaUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("parent", TableInfo.Column("parent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("showName", TableInfo.Column("showName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("durationMs", TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("kind", TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("positionMs", TableInfo.Column("positionMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("lastPlayedAtMs", TableInfo.Column("lastPlayedAtMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("requiresUrlResolution", TableInfo.Column("requiresUrlResolution", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecents: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecents: TableInfo = TableInfo("recents", _columnsRecents, _foreignKeysRecents, _indicesRecents)
        val _existingRecents: TableInfo = read(connection, "recents")
        if (!_infoRecents.equals(_existingRecents)) {
          return RoomOpenHelper.ValidationResult(false, """
              |recents(com.ralnodor.ndtvauto.auto.data.recents.RecentMediaEntity).
              | Expected:
              |""".trimMargin() + _infoRecents + """
              |
              | Found:
              |""".trimMargin() + _existingRecents)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "473158bb52095b3ae38ef3e77a563b3c", "8bddad9605afb84a6b323d528efb599d")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "recents")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `recents`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = mutableMapOf()
    _typeConvertersMap.put(RecentsDao::class.java, RecentsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun recentsDao(): RecentsDao = _recentsDao.value
}
