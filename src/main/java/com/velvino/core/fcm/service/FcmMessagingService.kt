/*
 * Receives Firebase Cloud Messaging pushes and new tokens. For a data message, onMessageReceived
 * merges any notification title and body into the data map and hands MoEngage pushes to that
 * library. Any other data message becomes a Payload, which is shown unless it repeats the stored
 * previous push, and its id and message are then recorded. Section feedback is then posted to a
 * configured endpoint, and one enabled home-screen widget is asked to refresh. Messages with an
 * empty data map are ignored, and onNewToken saves and registers a token only while push is turned
 * on.
 */
package com.velvino.core.fcm.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import com.velvino.core.NdtvApplication
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.fcm.FcmUtility
import com.velvino.core.fcm.Payload
import com.velvino.core.fcm.processNotification
import com.velvino.core.homewidget.BaseWidgetProvider
import com.velvino.core.homewidget.MediumNdtvWidgetProvider
import com.velvino.core.homewidget.NdtvWidgetProvider
import com.velvino.core.io.response.FcmPostApi
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import java.util.Locale
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

class FcmMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // With no notification block both become empty strings, so the merge below copies nothing
        // into the data map.
        val title: String?
        val message: String?
        if (remoteMessage.notification != null) {
            title = remoteMessage.notification?.title
            message = remoteMessage.notification?.body
        } else {
            title = ""
            message = ""
        }
        if (remoteMessage.data.isNotEmpty()) {
            // The merge happens before the platform check and Payload construction, so both see
            // the notification text; null or empty values leave the data's own "title" and
            // "message" as they were.
            if (title != null && title.isNotEmpty()) {
                remoteMessage.data["title"] = title
            }
            if (message != null && message.isNotEmpty()) {
                remoteMessage.data["message"] = message
            }

            if (MoEPushHelper.getInstance().isFromMoEngagePlatform(remoteMessage.data)) {
                MoEFireBaseHelper.getInstance().passPushPayload(
                    applicationContext,
                    remoteMessage.data!!
                )
                return
            }
            val payload = Payload(Objects.requireNonNull(remoteMessage.data))
            val pushId = PreferencesManager.getInstance(applicationContext).previosPushID
            // The push is skipped only when both the message, ignoring case, and the id match the
            // stored previous push. Id 42 with "Hi" against stored "42" and "HI" is skipped, while
            // id 43 with the same text is shown.
            if (!payload.message.equals(
                    PreferencesManager.getInstance(applicationContext).previosPushMessage,
                    ignoreCase = true
                )
                || !pushId.equals(payload.id.toString(), ignoreCase = true)
            ) this.processNotification(payload)

            // Feedback, widget refresh and storing the id and message still run for a skipped
            // push.
            PreferencesManager.getInstance(applicationContext).pushId =
                payload.id.toString()

            PreferencesManager.getInstance(applicationContext).pushMessage =
                payload.message

            // If a put throws, the exception is printed and whatever was added so far is still
            // posted below.
            val jsonSectionFeedback = JSONObject()
            try {
                jsonSectionFeedback.put(
                    "token",
                    FcmUtility.getRegistrationId(NdtvApplication.getApplication())
                )
                jsonSectionFeedback.put("section", payload.section)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val feedbackApi = ConfigManager.getInstance()
                .getCustomApiObj("alertfeedback")
            // Feedback is sent only when the "alertfeedback" API is configured and has a non-null
            // url.
            if (feedbackApi != null) {
                val url = feedbackApi.url
                val fcmPostApi = FcmPostApi()
                url?.let { fcmPostApi.sendPostVerificationFcmData(it, jsonSectionFeedback.toString()) }
            }
            if (PreferencesManager.getInstance(this).isWidgetEnabled("widget_enabled") ||
                PreferencesManager.getInstance(this).isWidgetEnabled("medium_widget_enabled")
            ) {
                // Lowercasing first makes the check case-insensitive, so sections containing
                // matches/recent never trigger a refresh.
                if (!payload.section.lowercase(Locale.ROOT).contains("matches/recent", false)) {
                    val intent = Intent()
                    intent.action = BaseWidgetProvider.ACTION_REFRESH
                    // Only one provider is refreshed: the large widget when its flag is set, else
                    // the medium one. With both enabled, the medium widget gets no broadcast here.
                    if (PreferencesManager.getInstance(this).isWidgetEnabled("widget_enabled")) {
                        intent.component = ComponentName(
                            applicationContext,
                            NdtvWidgetProvider::class.java
                        )
                        sendBroadcast(intent)
                    } else {
                        intent.component = ComponentName(
                            applicationContext,
                            MediumNdtvWidgetProvider::class.java
                        )
                        sendBroadcast(intent)
                    }
                }
            }
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        try {
            LogUtils.LOGD("FCM_MESSAGING_SERVICE", "FCM on new token: $s")
            val pref: PreferencesManager =
                PreferencesManager.getInstance(this)
            // A token arriving while push status is off is neither stored nor registered, and any
            // exception in this block is printed rather than rethrown.
            if (pref != null && pref.pushStatus) {
                FcmUtility.storeRegistrationId(NdtvApplication.getApplication(), s)
                if (!TextUtils.isEmpty(s)) {
                    FcmUtility.registerInBackground(this, s, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
