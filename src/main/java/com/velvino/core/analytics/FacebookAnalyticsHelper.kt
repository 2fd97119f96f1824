package com.velvino.core.analytics

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.facebook.appevents.AppEventsLogger
import com.velvino.core.utils.LogUtils
import unnamed.AdLogger

@StabilityInferred(parameters = 0)
class FacebookAnalyticsHelper private constructor(context: Context) {

    private val logger: AppEventsLogger = AppEventsLogger.newLogger(context)
    private val TAG = "FacebookAnalyticsHelper"
    /**
     * Logs [eventName] with optional key-value [params].
     *
     * @param eventName Name of the event.
     * @param params Optional key-value pairs to attach to the event.
     */
    fun logEvent(eventName: String, params: Bundle?) {
        try {
            // Debug line listing every param, e.g. "EventFB = share id = 7 ".
            val sb = StringBuilder()
            sb.append("EventFB = $eventName ")
            if (params != null) {
                for (key in params.keySet()) {
                    sb.append("$key = ${params.get(key)} ")
                }
            }
            LogUtils.LOGD(TAG, sb.toString())
            logger.logEvent(eventName, params)
        } catch (e: Exception) {
            AdLogger.logMessage("logEvent failed: ", e.message, TAG)
        }
    }

    companion object {
        private var sInstance: FacebookAnalyticsHelper? = null

        /**
         * Returns the singleton instance. Safe to call from any thread.
         * Uses the application context to avoid memory leaks.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(ctx: Context?): FacebookAnalyticsHelper? {
            // A null ctx before the first creation returns null. Once created, ctx is ignored and
            // the same instance is returned.
            if (sInstance == null && ctx != null) {
                sInstance = FacebookAnalyticsHelper(ctx.applicationContext!!)
            }
            return sInstance
        }
    }
}
