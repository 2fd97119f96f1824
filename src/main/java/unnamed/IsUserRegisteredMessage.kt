/*
 * Returns one fixed log message about user registration and de-registration when invoked. INSTANCE
 * is a single shared instance built with arity 0.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class IsUserRegisteredMessage(arity: Int) : Lambda<String>(arity), Function0<String> {

    override fun invoke(): String {
        return "Core_Utils isUserRegistered(): User registration is enabled and user de-registration is in progress."
    }

    companion object {
        @JvmField
        val INSTANCE: IsUserRegisteredMessage = IsUserRegisteredMessage(0)
    }
}
