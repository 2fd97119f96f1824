package com.velvino.auto.analytics

import android.content.Context
import android.os.Bundle

/**
 * Receives every event AutoAnalytics sends. The tag passed to logEvent is the event name.
 */
interface AutoAnalyticsService {
    /**
     * Initializes the analytics service with the given context.
     * @param context The context associated with the analytics service.
     */
    fun initialize(context: Context)

    /**
     * Logs an event with the specified tag and parameters.
     * @param tag A string representing the event tag.
     * @param params A Bundle containing the event parameters.
     */
    fun logEvent(tag: String, params: Bundle)
}
