/*
 * Formats the sync interval log line, reading the shared long holder each time it is invoked.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PeriodicSyncIntervalLogMessage(private val intervalRef: Ref.LongRef) : () -> String {
  override fun invoke(): String =
      "Core_DataUtils getPeriodicSyncInterval() : Sync Interval: ${intervalRef.element}"
}
