/*
 * Retries a user registration when invoked, ignoring the registration data it receives. A type of
 * 0 retries as REGISTER and any other value retries as UNREGISTER. In both cases the handler gets
 * the listener, the attempt count and a new RegistrationAttempt. That attempt carries the same
 * count, the matching type of 0 or 1, the handler, the listener and the value.
 */
package unnamed

import com.moengage.core.internal.user.registration.UserRegistrationHandler
import com.moengage.core.listeners.UserRegistrationListener
import com.moengage.core.model.user.registration.RegistrationData
import com.moengage.core.model.user.registration.RegistrationType

class RegistrationRetryAction(
    val attemptCount: Int,
    val type: Int,
    val handler: UserRegistrationHandler,
    val listener: UserRegistrationListener,
    val value: String
) : (RegistrationData) -> Unit {

    override fun invoke(registrationData: RegistrationData) {
        when (this.type) {
            0 -> this.handler.retry(
                this.listener,
                RegistrationType.REGISTER,
                this.attemptCount,
                RegistrationAttempt(this.attemptCount, 0, this.handler, this.listener, this.value)
            )
            else -> this.handler.retry(
                this.listener,
                RegistrationType.UNREGISTER,
                this.attemptCount,
                RegistrationAttempt(this.attemptCount, 1, this.handler, this.listener, this.value)
            )
        }
    }
}
