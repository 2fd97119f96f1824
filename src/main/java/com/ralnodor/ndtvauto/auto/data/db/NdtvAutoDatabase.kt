/*
 * Declares a Room database with one entity at schema version 4 and exposes its single DAO. Each
 * companion migration moves an existing file forward by exactly one version, so Room can chain
 * them, and a version-1 file runs 1→2, 2→3 and 3→4 in that order.
 */
package com.ralnodor.ndtvauto.auto.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.ralnodor.ndtvauto.auto.data.recents.RecentMediaEntity
import com.ralnodor.ndtvauto.auto.data.recents.RecentsDao

/** Bump [version] + add a [Migration] whenever the entity set changes. */
@Database(
    entities = [RecentMediaEntity::class],
    version  = 4,
    exportSchema = true
)
abstract class NdtvAutoDatabase : RoomDatabase() {
    abstract fun recentsDao(): RecentsDao

    companion object {
        /**
         * Creates the recents table without requiresUrlResolution, which 3→4 adds later, so the
         * final columns must match the entity that Room checks on open.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this run without error on a file that already has the table.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `recents` (
                        `mediaId` TEXT NOT NULL,
                        `title` TEXT NOT NULL,
                        `coverUrl` TEXT NOT NULL,
                        `coverUri` TEXT NOT NULL,
                        `mediaUrl` TEXT NOT NULL,
                        `parent` TEXT NOT NULL,
                        `showName` TEXT NOT NULL,
                        `durationMs` INTEGER NOT NULL,
                        `kind` TEXT NOT NULL,
                        `category` TEXT,
                        `positionMs` INTEGER NOT NULL,
                        `lastPlayedAtMs` INTEGER NOT NULL,
                        PRIMARY KEY(`mediaId`)
                    )
                    """.trimIndent()
                )
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Removes a table that is no longer in the entity list. IF EXISTS keeps the step
                // harmless on files that never had it.
                db.execSQL("DROP TABLE IF EXISTS `favorites`")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // A NOT NULL column added to existing rows needs a default, so every recent saved
                // before version 4 reads back 0 for this flag.
                db.execSQL("ALTER TABLE `recents` ADD COLUMN `requiresUrlResolution` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
