/*
 * Receives user state notifications for one SDK instance and maps the two logout phases to
 * separate calls on that instance's in-app controller. The controller is looked up through
 * InAppInstanceProvider on each event rather than held by the observer.
 */
package com.moengage.inapp.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.State
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateObserver
import com.moengage.inapp.internal.InAppInstanceProvider

/**
 * Forwards user logout state changes to the in-app controller of the instance.
 */
internal class InAppUserStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : UserStateObserver {
    private val tag = "InApp_8.7.1_InAppUserStateObserver"

    override fun onStateChange(data: UserStateData) {
        sdkInstance.logger.log(
            message = { "$tag onStateChange(): New state change received: $data" }
        )
        // Every state other than the start or the completion of logout is only logged above and
        // otherwise ignored.
        when (data.state) {
            State.LOGOUT_STARTED -> {
                InAppInstanceProvider.getControllerForInstance(sdkInstance)
                    .onLogout(context)
            }
            State.LOGOUT_COMPLETED -> {
                InAppInstanceProvider.getControllerForInstance(sdkInstance)
                    .onLogoutComplete(context)
            }
            else -> {
                // no operation
            }
        }
    }
}
