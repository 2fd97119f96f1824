/*
 * Builds one of three traffic-source log messages, chosen by caseIndex and prefixed with the
 * analytics handler's tag.
 */
package unnamed

class SessionLogLambda(
    private val analyticsHandler: com.moengage.core.internal.analytics.AnalyticsHandler,
    private val trafficSource: com.moengage.core.internal.model.analytics.TrafficSource,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Indexes other than 0 and 1 all give the computed-source message.
        return when (caseIndex) {
            0 -> "${analyticsHandler.tag} onNotificationClicked() : Source: $trafficSource"
            1 -> "${analyticsHandler.tag} updateSessionIfRequired() : New source: $trafficSource"
            else -> "${analyticsHandler.tag} updateUserSessionIfRequired() : Computed Source: $trafficSource"
        }
    }
}
