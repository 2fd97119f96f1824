/*
 * Builds a log message prefixed with the handler's tag for a finished registration: id 0 names
 * registerUser, any other id unregisterUser, and both append the data's string form.
 */
package unnamed

import com.moengage.core.internal.user.registration.UserRegistrationHandler
import com.moengage.core.model.user.registration.RegistrationData

class RegistrationCompleteLambda(
  val handler: UserRegistrationHandler,
  val data: RegistrationData,
  val id: Int,
) : Function0<String> {
  public override fun invoke(): String {
    when (id) {
      0 -> return "${handler.tag} registerUser(): onComplete: ${data}"
      else -> return "${handler.tag} unregisterUser(): onComplete: ${data}"
    }
  }
}
