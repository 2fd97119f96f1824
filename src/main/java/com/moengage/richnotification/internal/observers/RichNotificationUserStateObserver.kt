/*
 * Reacts to user state notifications for one SDK instance by running the rich notification logout
 * handling when logout starts. Logging and handling share one try block, so any Throwable is
 * logged at level 1 and goes no further.
 */
package com.moengage.richnotification.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.State
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateObserver
import com.moengage.richnotification.internal.handleLogout

/**
 * Observes user state changes and handles logout for rich notifications.
 */
internal class RichNotificationUserStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : UserStateObserver {

    private val tag = "RichPush_5.1.2_RichNotificationUserStateObserver"

    override fun onStateChange(data: UserStateData) {
        try {
            sdkInstance.logger.log(
                message = { "$tag onStateChange(): New state change received: $data" }
            )
            // Only LOGOUT_STARTED triggers work; the completion of logout and every other state
            // reach the empty branch.
            when (data.state) {
                State.LOGOUT_STARTED -> {
                    handleLogout(context, sdkInstance)
                }

                else -> {
                    // nothing to do here
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                logLevel = 1,
                throwable = e,
                message = { "$tag onStateChange() : Exception occurred." }
            )
        }
    }
}
