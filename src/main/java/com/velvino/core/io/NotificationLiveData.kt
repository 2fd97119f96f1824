/*
 * Wraps a LiveData string that callers update through postValue, which works from any thread.
 */
package com.velvino.core.io

import androidx.lifecycle.LiveData

class NotificationLiveData : LiveData<String>() {
    fun refreshNotificationCount(unreadCount: String) {
        this.postValue(unreadCount)
    }
}
