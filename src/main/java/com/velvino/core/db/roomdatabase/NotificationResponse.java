package com.velvino.core.db.roomdatabase;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A notification already handled, keyed by its message text, with the time it came.
 */
@Entity(tableName = "notification_table")
public class NotificationResponse {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "message")
    public String message = "";

    @ColumnInfo(name = "time")
    public long time;
}
