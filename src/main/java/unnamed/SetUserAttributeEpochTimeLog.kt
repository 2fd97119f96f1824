/*
 * Implements a no-argument function that returns a fixed log message prefix.
 */
package unnamed

internal object SetUserAttributeEpochTimeLog : () -> String {

    override fun invoke(): String {
        return "Core_MoEAnalyticsHelper setUserAttributeEpochTime() : "
    }
}
