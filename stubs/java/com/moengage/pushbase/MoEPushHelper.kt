// Stand-in for the MoEngage SDK's push API (com.moengage.pushbase), not served on Maven Central.
// No MoEngage push service runs here, so no payload is taken as one of MoEngage's.
package com.moengage.pushbase

import android.content.Context
import com.moengage.pushbase.push.PushMessageListener

class MoEPushHelper private constructor() {
    private var messageListener: PushMessageListener? = null

    fun registerMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    fun setUpNotificationChannels(context: Context) {}

    fun isFromMoEngagePlatform(payload: Map<String, String>): Boolean = false

    // The user's answer to the notification permission: nothing to report it to here.
    fun pushPermissionResponse(context: Context, isGranted: Boolean) {}

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
