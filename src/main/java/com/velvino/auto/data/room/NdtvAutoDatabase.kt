/*
 * Provides one lazily built Room database holding the favorites table, and upgrades version-1
 * files in place.
 */
package com.velvino.auto.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.velvino.auto.model.AutoMedia

@Database(entities = [AutoMedia::class], version = 2, exportSchema = false)
abstract class NdtvAutoDatabase : RoomDatabase() {
    abstract fun favoriteDao(): FavoriteAutoMediaDao

    companion object {

        private var INSTANCE: NdtvAutoDatabase? = null

        fun getInstance(context: Context): NdtvAutoDatabase {

            // Built on the first call with the application context, so no activity is retained;
            // main-thread queries are allowed, so DAO calls need no background thread.
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    NdtvAutoDatabase::class.java,
                    "ndtvauto.db"
                )
                    .addMigrations(MIGRATION_1_2)
                    .allowMainThreadQueries()
                    .build()
            }
            return requireNotNull(INSTANCE)
        }

        /**
         * Adds the type and category columns, both nullable TEXT, to existing version-1 tables;
         * without a registered path from 1 to 2, Room would fail to open an older database.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("Alter TABLE autoMedia ADD COLUMN type TEXT; ")
                database.execSQL("Alter TABLE autoMedia ADD COLUMN category TEXT ")
            }
        }
    }
}
