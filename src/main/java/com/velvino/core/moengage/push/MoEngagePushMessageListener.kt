/*
 * Receives push notification events, passes each to the base listener and logs its payload. Only a
 * click does more: when the payload's "gcm_webUrl" is non-empty, it opens HomeActivity with that
 * link and the "gcm_title" text as extras, records "Push Notification" as the pending
 * recirculation source, and reports the click as handled.
 */
package com.velvino.core.moengage.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.moengage.pushbase.push.PushMessageListener
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.LogUtils

class MoEngagePushMessageListener : PushMessageListener() {

    override fun handleCustomAction(context: Context, payload: String) {
        super.handleCustomAction(context, payload)
        LogUtils.LOGD(" handleCustomAction() Callback for custom action.",payload.toString())
    }

    override fun isNotificationRequired(context: Context, payload: Bundle): Boolean {
        return super.isNotificationRequired(context, payload)
    }

    override fun onNotificationCleared(context: Context, payload: Bundle) {
        super.onNotificationCleared(context, payload)
        LogUtils.LOGD(" onNotificationCleared() Notification Cleared",payload.toString())
    }

    override fun onNotificationClick(activity: Activity, payload: Bundle): Boolean {
        // The Boolean returned by the base call is discarded, so this method's result depends only
        // on the URL check below.
        super.onNotificationClick(activity, payload)
        LogUtils.LOGD(" onNotificationClick() Notification clicked",payload.toString())
        // This is null when the key is absent; TextUtils.isEmpty treats null and "" the same, so
        // both cases reach return false.
        val url = payload.getString("gcm_webUrl")
        if(!TextUtils.isEmpty(url)) {

            val intent = Intent(activity,HomeActivity::class.java)
                    .putExtra("com.ralnodor.ndtv.push_notification", 1)
                    .putExtra("app_links", url)
                    .putExtra("from_moengage", true)
                    .putExtra("push_msg",payload.getString("gcm_title"))
            // CLEAR_TOP removes any activities above an existing HomeActivity in its task, so the
            // link opens there instead of adding another screen on top.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            MarfeelAnalyticsHandler.setPendingRecirculationSource("Push Notification")
            activity.startActivity(intent)
            return true
        }

        return false
    }

    override fun onNotificationReceived(context: Context, payload: Bundle) {
        super.onNotificationReceived(context, payload)
        LogUtils.LOGD(" onNotificationReceived() Notification received",payload.toString())
    }

}
