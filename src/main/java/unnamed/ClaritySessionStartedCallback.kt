package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velvino.core.analytics.ClarityAnalyticsHandler

/**
 * Clarity's session-started callback: the session's link goes with crash reports.
 */
class ClaritySessionStartedCallback : (String) -> Unit {
    override fun invoke(sessionUrl: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(ClarityAnalyticsHandler.CRASHLYTICS_KEY_SESSION_LINK, sessionUrl)
    }
}
