/*
 * Room database holding the single subscriptions table, built once per process through
 * getInstance.
 */
package com.velvino.core.subscription.data.disk;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velvino.core.subscription.data.SubscriptionStatus;

/**
 * Room checks the stored table against SubscriptionStatus's fields on open, so changing the
 * columns goes with a change of this version.
 */
@Database(entities = {SubscriptionStatus.class}, exportSchema = false, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "subscriptions-db";
    private static volatile AppDatabase INSTANCE;

    public abstract SubscriptionStatusDao subscriptionStatusDao();

    // Built from the application context, so an activity passed in is not kept alive by the
    // instance.
    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return INSTANCE;
    }
}
