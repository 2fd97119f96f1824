package com.ralnodor.ndtv.analytics

import androidx.core.os.bundleOf
import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics
import com.ralnodor.ndtvauto.auto.analytics.AutoAnalyticsSink
import com.ralnodor.ndtvauto.auto.analytics.BuilderBackedAutoAnalytics

/**
 * The app's [AutoAnalytics]: events are built by [BuilderBackedAutoAnalytics] and handed to
 * [FirebaseAnalyticsHandler], each parameter as a String extra.
 */
class NdtvAutoAnalytics : AutoAnalytics by BuilderBackedAutoAnalytics(
    object : AutoAnalyticsSink {
        override fun log(eventName: String, params: Map<String, String?>) {
            FirebaseAnalyticsHandler.logEvent(eventName, bundleOf(*params.toList().toTypedArray()))
        }
    },
)
