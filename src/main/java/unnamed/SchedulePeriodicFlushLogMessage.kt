/*
 * Stateless singleton function that always returns the same fixed log prefix.
 */
package unnamed

object SchedulePeriodicFlushLogMessage : () -> String {
  override fun invoke(): String = "Core_ReportsManager schedulePeriodicFlushIfRequired() : "
}
