/*
 * Supplies a fixed log prefix for the notification-status change tracking call, returned on every
 * invoke.
 */
package unnamed

object PermissionStatusChangeTag : Function0<String> {
    override fun invoke(): String =
        "PushBase_8.3.2_PermissionHandler trackNotificationStatusChangeEvent() : "
}
