/*
 * Schedules a retry of user registration on the handler's task handler. Variant 0 submits a
 * register-user retry job, and any other variant falls through to an unregister-user retry job.
 */
package unnamed

import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.user.registration.UserRegistrationHandler
import com.moengage.core.listeners.UserRegistrationListener

class UserRegistrationRetryAction(
  val retryCount: Int,
  val variant: Int,
  val handler: UserRegistrationHandler,
  val listener: UserRegistrationListener,
  val data: String
) : Function0<Unit> {
  override fun invoke() {
    when (this.variant) {
      0 -> {
          // The retry task gets the same retry count, handler, listener and data. Its second
          // argument is 0 here and 1 on the unregister path.
          handler.sdkInstance.taskHandler.submit(
                Job("TAG_USER_REGISTRATION_RETRY_REGISTER_USER", true, UserRegistrationRetryTask(retryCount, 0, handler, listener, data))
            )
          return
      }
      else -> {
      }
    }
    handler.sdkInstance.taskHandler.submit(
          Job("TAG_USER_REGISTRATION_RETRY_UNREGISTER_USER", true, UserRegistrationRetryTask(retryCount, 1, handler, listener, data))
      )
  }
}
