/*
 * Supplies a fixed log message, stating that registration is enabled but the user is not
 * registered.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object UserNotRegisteredMessage : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any = "Core_Utils isUserRegistered(): User registration is enabled, but the user is not registered."
}
