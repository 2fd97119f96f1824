/*
 * Returns a fixed log prefix naming trafficSourceToJson() each time it is invoked.
 */
package unnamed

object TrafficSourceToJsonLog : Function0<String> {
    override fun invoke(): String {
        return "Core_AnalyticsParser trafficSourceToJson() : "
    }
}
