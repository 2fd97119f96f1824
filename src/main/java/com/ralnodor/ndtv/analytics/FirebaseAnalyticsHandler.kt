package com.ralnodor.ndtv.analytics

import android.os.Bundle
import timber.log.Timber

/**
 * Host-side end of the Auto analytics: every event the car service reports arrives here by name
 * with its parameters.
 */
object FirebaseAnalyticsHandler {
    fun logEvent(name: String, params: Bundle) {
        Timber.tag("AutoAnalytics").d("%s %s", name, params)
    }
}
