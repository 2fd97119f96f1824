/*
 * Opens the app's Room database through getDatabase with the application and exposes its
 * notification DAO for screens to query directly.
 */
package com.velvino.core.io.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velvino.core.db.roomdatabase.EdataAppDatabase
import com.velvino.core.db.roomdatabase.NotificationDao

/**
 * Gives the notification history screens the stored notification payloads.
 */
class NotificationViewModel(application: Application) : AndroidViewModel(application) {
    val notificationDao: NotificationDao = EdataAppDatabase.getDatabase(application).notificationDao()
}
