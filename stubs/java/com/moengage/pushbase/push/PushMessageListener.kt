// Stand-in for the MoEngage SDK's PushMessageListener (com.moengage.pushbase.push), not served on Maven Central.
// The base behaviour: show every notification, handle nothing itself.
package com.moengage.pushbase.push

import android.app.Activity
import android.content.Context
import android.os.Bundle

open class PushMessageListener {
    open fun handleCustomAction(context: Context, payload: String) {}

    open fun isNotificationRequired(context: Context, payload: Bundle): Boolean = true

    open fun onNotificationCleared(context: Context, payload: Bundle) {}

    open fun onNotificationClick(activity: Activity, payload: Bundle): Boolean = false

    open fun onNotificationReceived(context: Context, payload: Bundle) {}
}
