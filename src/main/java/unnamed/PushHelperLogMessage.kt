/*
 * Produces one log message string, chosen by mode and prefixed with the helper's tag. The text is
 * built only when invoke is called.
 */
package unnamed

import com.moengage.pushbase.internal.PushHelper
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * helper supplies the tag that starts every message; mode selects the text and cannot change after
 * construction.
 */
public class PushHelperLogMessage(@JvmField val helper: PushHelper, @JvmField val mode: Int) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        // Modes 0 and 1 return the same text, and 3 and 4 differ only by the space before the
        // colon. Any mode outside 0 to 17, negatives included, reaches else. Example: mode 12
        // gives the tag followed by " requestPushPermission() : Cannot request permission on
        // devices below Android 13".
        return when (mode) {
            0 -> helper.tag + " createMoEngageChannels() : "
            1 -> helper.tag + " createMoEngageChannels() : "
            2 -> helper.tag + " handleNotificationCancelled() : "
            3 -> helper.tag + " handlePushPayload(): "
            4 -> helper.tag + " handlePushPayload() : "
            5 -> helper.tag + " handlePushPayload() : MoEngage SDK is not initialised, or initialised for a different environment."
            6 -> helper.tag + " logNotificationClick() : Will process notification click"
            7 -> helper.tag + " logNotificationClicked() : Will track click"
            8 -> helper.tag + " navigateToNotificationSettings(): "
            9 -> helper.tag + " navigateToSettings() : "
            10 -> helper.tag + " requestNotificationPermission() : requesting push permission if needed"
            11 -> helper.tag + " requestNotificationPermission() : notification permission already granted."
            12 -> helper.tag + " requestPushPermission() : Cannot request permission on devices below Android 13"
            13 -> helper.tag + " setUpNotificationChannels() : "
            14 -> helper.tag + " trackPushSelfHandledOptInAttempted(): "
            15 -> helper.tag + " trackPushSelfHandledOptInAttempted() : "
            16 -> helper.tag + " updatePushPermissionRequestCount() : "
            17 -> helper.tag + " writeMessageToInbox() : "
            else -> helper.tag + " writeMessageToInboxAndUpdateClick() : "
        }
    }
}
