/*
 * Builds a log line that shows both flag values.
 */
package unnamed

public class NotificationPermissionLogMessage(
    private val shouldIgnoreCachedValue: Boolean,
    private val shouldTriggerSync: Boolean
) : () -> String {
    /**
     * Example output ends with "shouldIgnoreCachedValue: true, shouldTriggerSync: false".
     */
    public override fun invoke(): String = "Core_PermissionTracker" +
            " trackNotificationPermissionState() : shouldIgnoreCachedValue: $shouldIgnoreCachedValue," +
            " shouldTriggerSync: $shouldTriggerSync"
}
