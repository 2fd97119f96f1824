/*
 * Builds one of three log messages, each prefixed with the handler's tag and chosen by the fixed
 * label.
 */
package unnamed

import com.moengage.core.internal.UserIdentificationHandler

/**
 * Log message builder for [UserIdentificationHandler]; [label] picks the message.
 */
internal class UserIdentificationLogLambda(
    private val handler: UserIdentificationHandler,
    private val label: Int,
) : Function0<String> {
    override fun invoke(): String {
        // Labels 0 and 1 pick their own messages; any other value, such as 2 or -1, falls to the
        // onUserIdentified message.
        when (this.label) {
            0 -> {
                return handler.tag + " handleUserIdentified() : "
            }
            1 -> {
                return handler.tag + " deleteUser(): SDK is disabled / User Not Registered"
            }
            else -> {
                return handler.tag + " onUserIdentified() : "
            }
        }
    }
}
