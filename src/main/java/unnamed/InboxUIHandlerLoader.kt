/*
 * Produces the inbox UI handler by instantiating a fixed class by name through reflection. It
 * returns null when the class is absent, fails to instantiate or is not an InboxUIHandler.
 */
package unnamed

import com.moengage.core.internal.inbox.ui.InboxUIHandler
import com.moengage.core.internal.logger.Logger

import kotlin.jvm.internal.Lambda

/**
 * Loads the optional inbox UI module by reflection; returns null when it is not present.
 */
class InboxUIHandlerLoader(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        try {
            val instance = Class.forName("com.moengage.inbox.ui.internal.InboxUIHandlerImpl").newInstance()
            if (instance is InboxUIHandler) {
                return instance
            }
            return null
        } catch (e: Throwable) {
            // Any Throwable, including a missing class, is logged and swallowed.
            Logger.print(3, null, null, InboxModuleMissingLogLambda)
            return null
        }
    }

    companion object {
        @JvmField
        val INSTANCE = InboxUIHandlerLoader(0)
    }
}
