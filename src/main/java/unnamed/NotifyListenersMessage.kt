/*
 * Supplies a fixed log message prefix for a permission handler's listener notification.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object NotifyListenersMessage : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "PushBase_8.3.2_PermissionHandler notifyListeners() : "
    }
}
