/*
 * Creates the debugger handler by reflection and yields null when that is not possible.
 */
package unnamed

import com.moengage.core.internal.debugger.SDKDebuggerHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.sdk.debugger.internal.SDKDebuggerHandlerImpl

object SdkDebuggerHandlerFactory : () -> SDKDebuggerHandler? {
    override fun invoke(): SDKDebuggerHandler? {
        return try {
            SDKDebuggerHandlerImpl::class.java.newInstance() as? SDKDebuggerHandler
        } catch (th: Throwable) {
            Logger.print(3) { SdkDebuggerLoadLog() }
            null
        }
    }
}
