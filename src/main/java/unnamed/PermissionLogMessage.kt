/*
 * Builds one log line for the permission activity, choosing the text by messageId and prefixing
 * the activity's tag. Ids 0 to 4 name lifecycle callbacks, 5 and 6 the permission request, 7 to 9
 * the launcher result, and any other id yields a generic form.
 */
package unnamed

import com.moengage.pushbase.internal.activity.PermissionActivity

class PermissionLogMessage(
    val activity: PermissionActivity,
    val messageId: Int,
) : Function0<String> {
    /**
     * The string is built only when invoke runs, so no formatting is done until a message is
     * needed.
     */
    override fun invoke(): String =
        when (messageId) {
            0 -> {
                "${activity.tag} onCreate() : "
            }

            1 -> {
                "${activity.tag} onPause() : "
            }

            2 -> {
                "${activity.tag} onResume() : "
            }

            3 -> {
                "${activity.tag} onStart() : "
            }

            4 -> {
                "${activity.tag} onStop() : "
            }

            5 -> {
                "${activity.tag} requestNotificationPermission() : Requesting permission"
            }

            6 -> {
                "${activity.tag} requestNotificationPermission() : "
            }

            7 -> {
                "${activity.tag} requestNotificationPermissionLauncher : Permission Granted."
            }

            8 -> {
                "${activity.tag} requestNotificationPermissionLauncher : Permission Denied."
            }

            9 -> {
                "${activity.tag} requestNotificationPermissionLauncher : Finishing activity."
            }

            else -> {
                "${activity.tag} () : "
            }
        }
}
