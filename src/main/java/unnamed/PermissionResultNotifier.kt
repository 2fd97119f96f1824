/*
 * Forwards a permission result to every registered permission listener by posting each callback
 * separately to the main thread, and logs any exception from iterating or posting instead of
 * rethrowing it.
 */
package unnamed

import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.pushbase.internal.repository.PushBaseModuleCache

class PermissionResultNotifier(val granted: Boolean) : Runnable {
    override fun run() {
        try {
            PushBaseModuleCache.permissionListeners.forEach {
                GlobalResources.mainThread.post {
                    it.onPermissionResult(granted)
                }
            }
        } catch (th: Throwable) {
            Logger.print(1, th, message = NotifyListenersMessage)
        }
    }
}
