/*
 * Supplies a fixed log message saying the background sync job completed.
 */
package unnamed

object BackgroundSyncCompletedLogLambda : Function0<String> {

    override fun invoke(): String {
        return "Core_ReportsManager backgroundSync() : Background Sync Job Completed"
    }
}
