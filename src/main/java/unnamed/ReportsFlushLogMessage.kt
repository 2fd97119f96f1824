/*
 * Supplies a fixed log prefix for scheduling periodic report flushes.
 */
package unnamed

object ReportsFlushLogMessage : () -> Any {
    override fun invoke(): Any {
        return "Core_ReportsManager schedulePeriodicFlushIfRequired() : "
    }
}
