/*
 * Builds and opens the SQLite database behind EdataAppDatabase and hands out one DAO per table.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates the three tables plus
 * room_master_table on first open and drops them on destructive migration. On each open the
 * delegate records the connection, installs invalidation tracking and then runs the registered
 * callbacks. Before the file is used, onValidateSchema compares the layout read from disk with the
 * expected one, table by table. DAOs are built lazily against this instance, so they share its
 * connection, transactions and invalidation tracker.
 */
package com.velvino.core.db.roomdatabase

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EdataAppDatabase_Impl : EdataAppDatabase() {
    /**
     * Created on the first edataDao call and reused after that; Kotlin's lazy is synchronized by
     * default, so concurrent first calls still yield one instance.
     */
    private val _edataDao: Lazy<EdataDao> = lazy { EdataDao_Impl(this) }

    private val _newsBeepDao: Lazy<NewsBeepDao> = lazy { NewsBeepDao_Impl(this) }

    private val _notificationDao: Lazy<NotificationDao> = lazy { NotificationDao_Impl(this) }

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 3 is the schema version Room compares with the version stored in the file to decide
        // whether migrations must run; the two hash strings passed after the delegate are checked
        // against the identity_hash row written in createAllTables.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
            public override fun createAllTables(connection: SupportSQLiteDatabase) {
                // No table has a foreign key, so creation order does not matter; requestUrl is the
                // primary key, so one row is kept per URL text.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `requesturl_table` (`requestUrl` TEXT NOT NULL, `edataResponse` BLOB, PRIMARY KEY(`requestUrl`))")
                // id is AUTOINCREMENT, so SQLite does not reuse an id, even after rows are
                // deleted.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `newsBeep_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `total` INTEGER NOT NULL, `lastBuildDate` TEXT, `newsAppVersion` TEXT, `timezone` TEXT, `configtime` TEXT, `newslist` TEXT)")
                // message is the primary key, so two notifications with identical text map to one
                // row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`message` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`message`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id with INSERT OR REPLACE keeps a single hash row, however often this
                // runs.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f136f59b44e9d048773b7ee1664fd4a')")
            }

            public override fun dropAllTables(connection: SupportSQLiteDatabase) {
                connection.execSQL("DROP TABLE IF EXISTS `requesturl_table`")
                connection.execSQL("DROP TABLE IF EXISTS `newsBeep_table`")
                connection.execSQL("DROP TABLE IF EXISTS `notification_table`")
                // Callbacks learn of the loss only after all three tables are gone; mCallbacks may
                // be null when none were registered, hence the safe call.
                mCallbacks?.forEach { it.onDestructiveMigration(connection) }
            }

            public override fun onCreate(connection: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(connection) }
            }

            public override fun onOpen(connection: SupportSQLiteDatabase) {
                // The connection is stored and the invalidation tracker installed before user
                // callbacks run, so a callback that queries already has change tracking in place.
                mDatabase = connection
                internalInitInvalidationTracker(connection)
                mCallbacks?.forEach { it.onOpen(connection) }
            }

            public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
                // Removes FTS sync triggers before migrations run; none of the tables created
                // above is an FTS table.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
            }

            // Each table is checked in turn: the expected TableInfo is built from column rules,
            // the actual one is read from the connection, and the first inequality returns a
            // failed result showing both, so later tables are not checked.
            public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsRequesturlTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Column arguments are name, SQL type, not-null flag, primary-key position (1 for
                // the key column, 0 otherwise) and default; for example requestUrl is TEXT, not
                // null, first key column, no default.
                _columnsRequesturlTable.put("requestUrl", TableInfo.Column("requestUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRequesturlTable.put("edataResponse", TableInfo.Column("edataResponse", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRequesturlTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesRequesturlTable: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoRequesturlTable: TableInfo = TableInfo("requesturl_table", _columnsRequesturlTable, _foreignKeysRequesturlTable, _indicesRequesturlTable)
                val _existingRequesturlTable: TableInfo = read(connection, "requesturl_table")
                if (!_infoRequesturlTable.equals(_existingRequesturlTable)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        """
                            |requesturl_table(com.velvino.core.db.roomdatabase.EdataResponse).
                            | Expected:
                            |""".trimMargin() + _infoRequesturlTable + """

                            | Found:
                            |""".trimMargin() + _existingRequesturlTable,
                    )
                }
                val _columnsNewsBeepTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Only id and total are not null; the five TEXT columns accept NULL, matching the
                // bindNull branches in NewsBeepDao_Impl.
                _columnsNewsBeepTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNewsBeepTable.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNewsBeepTable.put("lastBuildDate", TableInfo.Column("lastBuildDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNewsBeepTable.put("newsAppVersion", TableInfo.Column("newsAppVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNewsBeepTable.put("timezone", TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNewsBeepTable.put("configtime", TableInfo.Column("configtime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNewsBeepTable.put("newslist", TableInfo.Column("newslist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNewsBeepTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesNewsBeepTable: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoNewsBeepTable: TableInfo = TableInfo("newsBeep_table", _columnsNewsBeepTable, _foreignKeysNewsBeepTable, _indicesNewsBeepTable)
                val _existingNewsBeepTable: TableInfo = read(connection, "newsBeep_table")
                if (!_infoNewsBeepTable.equals(_existingNewsBeepTable)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        """
                            |newsBeep_table(com.velvino.core.db.roomdatabase.NewsBeepResponse).
                            | Expected:
                            |""".trimMargin() + _infoNewsBeepTable + """

                            | Found:
                            |""".trimMargin() + _existingNewsBeepTable,
                    )
                }
                val _columnsNotificationTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsNotificationTable.put("message", TableInfo.Column("message", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationTable.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNotificationTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesNotificationTable: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoNotificationTable: TableInfo = TableInfo("notification_table", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable)
                val _existingNotificationTable: TableInfo = read(connection, "notification_table")
                if (!_infoNotificationTable.equals(_existingNotificationTable)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        """
                            |notification_table(com.velvino.core.db.roomdatabase.NotificationResponse).
                            | Expected:
                            |""".trimMargin() + _infoNotificationTable + """

                            | Found:
                            |""".trimMargin() + _existingNotificationTable,
                    )
                }
                // Reached only when all three tables match, so there is no message to report.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "7f136f59b44e9d048773b7ee1664fd4a", "05467a2afea8ba540365788629c4f897")
        // The file name comes from config.name; the callback built above is what runs creation,
        // migration and validation when the file is opened.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // The shadow and view maps are empty because no FTS tables or views exist; observers can
        // watch only these three table names.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "requesturl_table", "newsBeep_table", "notification_table")
    }

    public override fun clearAllTables() {
        // Blocking work (deletes, a checkpoint and possibly VACUUM), so it is refused on the main
        // thread.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // The three deletes share one transaction, so either all tables are emptied or, on
            // failure, none are.
            _db.execSQL("DELETE FROM `requesturl_table`")
            _db.execSQL("DELETE FROM `newsBeep_table`")
            _db.execSQL("DELETE FROM `notification_table`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite cannot VACUUM inside a transaction; when clearAllTables is called within an
            // outer transaction, endTransaction leaves that open and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO to the converter classes it needs supplied from outside; EdataDao_Impl and
     * NewsBeepDao_Impl both report none, the latter creating its NewsBeepConverters itself.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = mutableMapOf()
        _typeConvertersMap.put(EdataDao::class.java, EdataDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NewsBeepDao::class.java, NewsBeepDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NotificationDao::class.java, NotificationDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs or auto migrations are declared, so moving between schema versions
     * depends on what the database configuration provides.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Each accessor returns the same DAO instance for the life of this database object.
     */
    public override fun edataDao(): EdataDao = _edataDao.value

    public override fun newsBeepDao(): NewsBeepDao = _newsBeepDao.value

    public override fun notificationDao(): NotificationDao = _notificationDao.value
}
