/*
 * Supplies a fixed log-message prefix for the permission-denied handler.
 */
package unnamed

object PermissionDeniedMessage : () -> String {
    override fun invoke(): String = "PushBase_8.3.2_PermissionHandler onPermissionDenied() : "
}
