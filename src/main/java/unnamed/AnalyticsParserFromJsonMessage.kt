/*
 * Holds a fixed log-message prefix, returned each time the object is invoked.
 */
package unnamed

internal object AnalyticsParserFromJsonMessage : () -> String {
    override fun invoke(): String = "Core_AnalyticsParser fromJson() : "
}
