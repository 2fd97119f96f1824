/*
 * Builds a log prefix from the token handler's tag for retry-scheduling messages.
 */
package unnamed

import com.moengage.firebase.internal.TokenRegistrationHandler

object ScheduleTokenRegistrationRetryLog : () -> String {

    override fun invoke(): String {
        return "${TokenRegistrationHandler.tag} scheduleTokenRegistrationRetry() : "
    }
}
