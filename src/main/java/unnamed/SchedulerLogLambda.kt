/*
 * Returns a fixed log prefix for background event sync scheduling, and INSTANCE is one shared
 * zero-arity instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class SchedulerLogLambda internal constructor(arity: Int) : Lambda<String>(arity), () -> String {
    override fun invoke(): String {
        return "Core_ReportsManager scheduleEventSyncForBackgroundMode() : "
    }

    companion object {
        @JvmField
        val INSTANCE = SchedulerLogLambda(0)
    }
}
