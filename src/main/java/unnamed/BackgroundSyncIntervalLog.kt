/*
 * Builds a log line from the shared LongRef, reading its element when the lambda is invoked, so it
 * shows the value at that moment rather than at construction.
 */
package unnamed

import kotlin.jvm.internal.Ref

class BackgroundSyncIntervalLog(private val syncIntervalRef: Ref.LongRef) :
    () -> Any {
    override fun invoke(): Any {
        return "Core_DataUtils getBackgroundSyncInterval() : Sync Interval: ${syncIntervalRef.element}"
    }
}
