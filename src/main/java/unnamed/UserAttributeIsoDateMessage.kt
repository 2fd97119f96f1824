/*
 * Supplies the fixed log prefix for setUserAttributeISODate() in Core_MoEAnalyticsHelper.
 */
package unnamed

internal object UserAttributeIsoDateMessage : () -> String {
    override operator fun invoke(): String = "Core_MoEAnalyticsHelper setUserAttributeISODate() : "
}
