/*
 * Returns a constant log-message prefix naming getActionsFromBundle() on every call.
 */
package unnamed

import kotlin.jvm.functions.Function0

object PushActionsLogMessage : Function0<Any?> {
    override fun invoke(): Any? = "PushBase_8.3.2_Utils getActionsFromBundle() : "
}
