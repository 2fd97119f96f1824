/*
 * Builds the sync handler's log messages only when invoked, each prefixed with its tag. Kind 0 is
 * the instant app-close sync, 1 is app close, and any other kind is scheduling.
 */
package unnamed

import com.moengage.core.internal.data.reports.SyncHandler

class SyncHandlerLogMessage(private val handler: SyncHandler, private val kind: Int) :
    Function0<String> {

    override fun invoke(): String {
        return when (kind) {
            0 -> "${handler.tag} instantAppCloseDataSync() : syncing data instantly, scheduling app close sync not required"
            1 -> "${handler.tag} onAppClose() : "
            else -> "${handler.tag} scheduleDataSending() : "
        }
    }
}
