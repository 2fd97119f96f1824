/*
 * Builds, on demand, the push helper's log lines for the platform check, click and receive
 * logging, the permission callbacks and listener registration, chosen by kind.
 */
package unnamed

import com.moengage.pushbase.MoEPushHelper

class PushHelperLogMessage2(
    private val helper: MoEPushHelper,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        // Kinds 0 and 1 give identical text, as do 2 and 3. Kind 4 covers an intent without
        // extras, and 5 covers received-logging without an instance. Kind 6 covers a grant below
        // Android 13 and 7 the permission response. Kind 8 and any other kind give the
        // listener-registration line.
        return when (kind) {
            0 -> "${helper.tag} isFromMoEngagePlatform() : "
            1 -> "${helper.tag} isFromMoEngagePlatform() : "
            2 -> "${helper.tag} logNotificationClick() : Instance not initialised, cannot process further"
            3 -> "${helper.tag} logNotificationClick() : Instance not initialised, cannot process further"
            4 -> "${helper.tag} logNotificationClick() : Intent does not have extras, i.e. not payload. Returning"
            5 -> "${helper.tag} logNotificationReceived() : Instance not initialised, cannot process further"
            6 -> "${helper.tag} onPushPermissionGranted() : Below Android 13, ignoring"
            7 -> "${helper.tag} pushPermissionResponse() : "
            8 -> "${helper.tag} registerMessageListener() : Instance not initialised, cannot process further"
            else -> "${helper.tag} registerMessageListener() : Instance not initialised, cannot process further"
        }
    }
}
