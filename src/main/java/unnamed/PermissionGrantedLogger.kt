/*
 * Returns a fixed log message prefix for the permission-granted handler.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object PermissionGrantedLogger : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "PushBase_8.3.2_PermissionHandler onPermissionGranted() : "
    }
}
