/*
 * Reads a push message's string map into typed fields, substituting defaults for absent or empty
 * keys, and logs the result. processNotification and the notification builders read these fields.
 */
package com.velvino.core.fcm

import android.text.TextUtils
import com.velvino.core.utils.LogUtils

class Payload(payload: Map<String, String>) {
    val title: String
    val message: String
    val imageUrl: String
    val action: String
    val section: String
    /**
     * Fallback id from the clock, truncated to Int and then reduced modulo 1000000, so it lies
     * between -999999 and 999999. A non-empty msgid replaces it.
     */
    var id: Int = System.currentTimeMillis().toInt() % 1000000
    /**
     * -1 means no deletion, since processNotification only cancels when this is positive.
     */
    var deleteId: Int = -1
    var url: String? = null
    var weburl: String? = null

    init {
        title = payload["title"].let { if (it.isNullOrEmpty()) "" else payload["title"].toString() }
        message = payload["message"].let { if (it.isNullOrEmpty()) "" else payload["message"].toString() }

        // story_image wins, and my-attachment is used only when story_image is missing or empty.
        imageUrl = if (!TextUtils.isEmpty(payload["story_image"])) {
            payload["story_image"].toString()
        } else {
            payload["my-attachment"].let { if (it.isNullOrEmpty()) "" else payload["my-attachment"].toString() }
        }

        action = payload["action"].let { if (it.isNullOrEmpty()) "" else payload["action"].toString() }

        section = payload["section"].let { if (it.isNullOrEmpty()) "Notification Hub/All" else payload["section"].toString() }

        val idNodeData = payload["msgid"]
        // A non-numeric msgid or deleteid makes toInt throw, so construction fails.
        if (!idNodeData.isNullOrEmpty()) {
            id = idNodeData.toInt()
        }

        val deleteNodeData = payload["deleteid"]
        if (!deleteNodeData.isNullOrEmpty()) {
            deleteId = deleteNodeData.toInt()
        }

        // url and weburl stay null when absent or empty, and isBreakingNews treats both cases
        // alike.
        val webViewData = payload["url"]
        if (!webViewData.isNullOrEmpty()) {
            url = payload["url"]
        }
        val webUrlViewData = payload["weburl"]
        if (!webUrlViewData.isNullOrEmpty()) {
            weburl = payload["weburl"]
        }
        LogUtils.LOGD("FCM Notification", toString())
    }

    override fun toString(): String {
        return "Payload(title='$title', message='$message', imageUrl='$imageUrl', section='$section', " +
                "action='$action', id=$id, deleteId=$deleteId, )"
    }
}
