/*
 * Builds the single Room database for the app and exposes its recents DAO, so every DAO consumer
 * shares one open database.
 */
package com.ralnodor.ndtvauto.auto.di

import android.content.Context
import androidx.room.Room
import com.ralnodor.ndtvauto.auto.data.db.NdtvAutoDatabase
import com.ralnodor.ndtvauto.auto.data.recents.RecentsDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AutoDatabaseModule {

    /**
     * Room chains the listed migrations, so a stored file at version 2 runs 2_3 and then 3_4; a
     * missing step makes opening fail instead of upgrading.
     */
    @Provides
    @Singleton
    fun provideNdtvAutoDatabase(
        @ApplicationContext context: Context,
    ): NdtvAutoDatabase =
        Room.databaseBuilder(context, NdtvAutoDatabase::class.java, "ndtvauto.db")
            .addMigrations(
                NdtvAutoDatabase.MIGRATION_1_2,
                NdtvAutoDatabase.MIGRATION_2_3,
                NdtvAutoDatabase.MIGRATION_3_4,
            )
            .build()

    @Provides
    @Singleton
    fun provideRecentsDao(db: NdtvAutoDatabase): RecentsDao = db.recentsDao()
}
