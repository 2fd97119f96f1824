/*
 * Handles a registration result for a registration handler and its listener, with a kind code
 * picking one of two flows. Both flows log through a completion lambda and then notify the
 * listener through the handler. The flows differ in how they handle success, device state and
 * in-progress flags, and in the order of those steps.
 */
package unnamed

import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.user.registration.UserRegistrationHandler
import com.moengage.core.listeners.UserRegistrationListener
import com.moengage.core.model.user.registration.RegistrationData
import com.moengage.core.model.user.registration.RegistrationResult

class UserRegistrationResultHandler(
    private val handler: UserRegistrationHandler, private val listener: UserRegistrationListener, private val kind: Int
) : (RegistrationData) -> Unit {
    override fun invoke(result: RegistrationData) {
        // Kind 0 calls h with the success flag and always marks the device registration state
        // true. It clears inProgress before notifying the listener, and then notifies other
        // modules.
        when (kind) {
            0 -> {
                handler.sdkInstance.logger.log {
                    RegistrationCompleteLambda(
                        handler,
                        result, 0
                    ).invoke()
                }
                handler.h(result.result == RegistrationResult.SUCCESS)
                // This update runs whatever the result is, including failure.
                CoreInstanceProvider.getControllerForInstance(handler.sdkInstance).getDeviceAddHandler()
                    .updateDeviceRegistrationState(handler.context, true)
                handler.inProgress = false
                handler.f(listener, result)
                handler.notifyModulesIfRequired(result)
            }

            else -> {
                handler.sdkInstance.logger.log {
                    RegistrationCompleteLambda(
                        handler,
                        result, 1
                    ).invoke()
                }
                // On success, h gets false. Data clearing and listener notification run in every
                // case, and both in-progress flags are cleared only after the listener is called.
                if (result.result == RegistrationResult.SUCCESS) {
                    handler.h(false)
                }
                handler.clearDataIfRequired(result)
                handler.f(listener, result)
                handler.inProgress = false
                handler.isUnRegisterInProgress = false
            }
        }
    }
}
