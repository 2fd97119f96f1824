/*
 * Lazy log text saying background sync is skipped in the foreground.
 */
package unnamed

object ReportsBackgroundSyncLogMessage : () -> String {

    override fun invoke(): String {
        return "Core_ReportsManager backgroundSync() : app is in foreground, background sync execution not required"
    }
}
