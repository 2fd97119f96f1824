/*
 * Room database with three tables, handed out as one process-wide instance built lazily; each
 * abstract accessor returns the generated DAO for its table.
 */
package com.velvino.core.db.roomdatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {EdataResponse.class,NewsBeepResponse.class,NotificationResponse.class},exportSchema = false, version = 3)
public abstract class EdataAppDatabase extends RoomDatabase {

    public abstract EdataDao edataDao();
    public abstract NewsBeepDao newsBeepDao();
    public abstract NotificationDao notificationDao();
    private static volatile EdataAppDatabase INSTANCE;

    // Double-checked locking: the volatile field lets the unlocked first check see only a fully
    // built instance, and the second check inside the lock stops two racing threads from both
    // building one.
    public static EdataAppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (EdataAppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding an activity, and
                    // when the stored schema version differs from 3 with no migration, the tables
                    // are dropped and recreated, so cached rows are lost.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            EdataAppDatabase.class, "ndtvroom_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

}
