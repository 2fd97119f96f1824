/*
 * Returns a fixed retry-scheduling message, built only when the lambda runs.
 */
package unnamed

private val ScheduleRetryMessage: () -> String =
        {
            "Core_ReportsManager scheduleRetry() : Will schedule retry if required."
        }
