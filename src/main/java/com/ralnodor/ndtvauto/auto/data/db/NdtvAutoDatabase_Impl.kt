package com.ralnodor.ndtvauto.auto.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.ralnodor.ndtvauto.auto.data.recents.RecentsDao
import com.ralnodor.ndtvauto.auto.data.recents.RecentsDao_Impl

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NdtvAutoDatabase_Impl : NdtvAutoDatabase() {
  private val _recentsDao: Lazy<RecentsDao> = lazy {
    RecentsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4, "473158bb52095b3ae38ef3e77a563b3c", "8bddad9605afb84a6b323d528efb599d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recents` (`mediaId` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `coverUri` TEXT NOT NULL, `mediaUrl` TEXT NOT NULL, `parent` TEXT NOT NULL, `showName` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `kind` TEXT NOT NULL, `category` TEXT, `positionMs` INTEGER NOT NULL, `lastPlayedAtMs` INTEGER NOT NULL, `requiresUrlResolution` INTEGER NOT NULL, PRIMARY KEY(`mediaId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '473158bb52095b3ae38ef3e77a563b3c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `recents`")
      }

      protected override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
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
          return RoomOpenDelegate.ValidationResult(false, """
              |recents(com.ralnodor.ndtvauto.auto.data.recents.RecentMediaEntity).
              | Expected:
              |""".trimMargin() + _infoRecents + """
              |
              | Found:
              |""".trimMargin() + _existingRecents)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "recents")
  }

  public override fun clearAllTables() {
    super.performClear(false, "recents")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(RecentsDao::class, RecentsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun recentsDao(): RecentsDao = _recentsDao.value
}
