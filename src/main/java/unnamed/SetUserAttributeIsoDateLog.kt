/*
 * Supplies a fixed log prefix that carries no values.
 */
package unnamed

object SetUserAttributeIsoDateLog : Function0<String> {
    override fun invoke(): String = "Core_MoEAnalyticsHelper setUserAttributeISODate() : "
}
