/*
 * Supplies a constant log-message prefix string each time it is invoked.
 */
package unnamed

object SetUserAttributeEpochTimeMessage : Function0<String> {
    override operator fun invoke(): String {
        return "Core_MoEAnalyticsHelper setUserAttributeEpochTime() : "
    }
}
