/*
 * Returns a fixed log-message prefix for stats-tracker attribute logging, as a singleton lambda.
 */
package unnamed

object StatsTrackerLogMessage : () -> String {
    override fun invoke(): String {
        return "PushBase_8.3.2_StatsTracker addAttributesToProperties() : "
    }
}
