/*
 * Produces, each time it is called, a log line about scheduling a sync that carries the given
 * timestamp.
 */
package unnamed

class PeriodicFlushScheduleMessage(
    private val timestamp: Long
) : () -> String {

    override fun invoke(): String {
        return "Core_ReportsManager schedulePeriodicFlushIfRequired() : Scheduling sync, time: $timestamp"
    }
}
