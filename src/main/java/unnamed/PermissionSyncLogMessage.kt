/*
 * Returns one fixed log message for the notification-permission data sync step.
 */
package unnamed

object PermissionSyncLogMessage : Function0<String> {
    override fun invoke(): String = "Core_PermissionTracker trackNotificationPermissionState() : triggering data sync."
}
