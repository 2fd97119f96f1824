/*
 * Builds a sync log message prefixed with the handler's tag, with caseIndex picking the scheduling
 * method named in it: 0 app-close, 1 background, any other value the if-required variant.
 */
package unnamed

import com.moengage.core.internal.data.reports.SyncHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SyncLogMessage(
    val syncHandler: SyncHandler,
    val syncType: String,
    val caseIndex: Int
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return when (caseIndex) {
            0 -> "${syncHandler.tag} scheduleAppCloseSync() : Sync Type - $syncType"
            1 -> "${syncHandler.tag} scheduleBackgroundSync() : Scheduling background sync, type: $syncType"
            else -> "${syncHandler.tag} scheduleBackgroundSyncIfRequired() : SyncType: $syncType"
        }
    }
}
