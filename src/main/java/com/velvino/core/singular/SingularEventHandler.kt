/*
 * Sends analytics events to the Singular SDK for live TV plays, subscribe and login actions,
 * section visits, story reads, and video and photo views, and sets or clears the custom user id.
 * Each public method first checks checkIsSingularSupported() and does nothing when it returns
 * false. Methods that carry data build a JSONObject of properties and send it with
 * Singular.eventJSON under an event name from the constants below. The object holds no state
 * between calls, so the methods can be called in any order.
 */
package com.velvino.core.singular

import android.text.TextUtils
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.checkIsSingularSupported
import com.singular.sdk.Events
import com.singular.sdk.Singular
import org.json.JSONObject

object SingularEventHandler {
    private const val TAG = "SingularEventHandler"
    private const val SINGULAR_EVENT_SECTION = "section"
    private const val SINGULAR_EVENT_STORY_READ = "story_read"
    private const val SINGULAR_EVENT_VIDEO_VIEW = "video_view"
    private const val SINGULAR_EVENT_PHOTO_VIEW = "photo_view"
    private const val SINGULAR_EVENT_LIVE_TV_PLAY = "livetv_play"

    /**
     * A null channel name is dropped without sending anything, so no play event is ever sent
     * without a channel.
     */
    fun singularLiveTvEvent(channelNameLiveTv: String?) {
        if (checkIsSingularSupported() && channelNameLiveTv != null) {
            val singularJSON = JSONObject()
            singularJSON.put("channel", channelNameLiveTv)
            Singular.eventJSON(SINGULAR_EVENT_LIVE_TV_PLAY, singularJSON)
        }
    }


    fun singularSubscribeEvent() {
        if (checkIsSingularSupported()) Singular.event(Events.sngSubscribe.toString())
    }

    fun singularLoginEvent() {
        if (checkIsSingularSupported()) Singular.event(Events.sngLogin.toString())
    }

    /**
     * The non-empty parts are joined with " - " in order title, subsection, micro-section,
     * starting from the first non-null one; for example "News", "India", "Delhi" gives "News -
     * India - Delhi", and null, "India", "" gives "India".
     */
    fun singularSectionEvent(title: String?, subsectionTitle: String?, microSectionTitle: String?) {
        if (checkIsSingularSupported()) {
            var name = title
            if (!TextUtils.isEmpty(subsectionTitle)) {
                name = if (name == null) subsectionTitle else "$name - $subsectionTitle"
            }
            if (!TextUtils.isEmpty(microSectionTitle)) {
                name = if (name == null) microSectionTitle else "$name - $microSectionTitle"
            }
            val singularJSON = JSONObject()
            // If all three parts are null or empty, name stays null, and JSONObject.put with a
            // null value drops the key, so the event is sent without a title.
            singularJSON.put("title", name)
            Singular.eventJSON(SINGULAR_EVENT_SECTION, singularJSON)
        }
    }

    fun singularStoryReadEvent(newsItems: NewsItems?) {
        // Unlike the video and photo events, a story without an id is not reported at all.
        if (checkIsSingularSupported() && newsItems != null && newsItems.id != null) {
            var contentType = ""
            val alsoReadOtherSettingsNode = newsItems.other_settings_node
            if (alsoReadOtherSettingsNode != null && alsoReadOtherSettingsNode.isNotEmpty()) {
                // The checks run in order logged_in, paid-article, free, and the first match wins,
                // so a node containing both "logged_in" and "free" is reported as "logged_in";
                // with no match, or a null or empty node, contentType stays "".
                contentType = if (alsoReadOtherSettingsNode.contains("logged_in")) {
                    "logged_in"
                } else if (alsoReadOtherSettingsNode.contains("paid-article")) {
                    "paid-article"
                } else if (alsoReadOtherSettingsNode.contains("free")) {
                    "free"
                } else {
                    ""
                }
            }
            val singularJSON = JSONObject()
            // Any null value here is left out of the payload, because JSONObject.put removes the
            // key when given null.
            singularJSON.put("id", newsItems.id)
            singularJSON.put("title", newsItems.title)
            singularJSON.put("category", newsItems.category)
            singularJSON.put("author", newsItems.by_line)
            singularJSON.put("contentType", contentType)
            Singular.eventJSON(SINGULAR_EVENT_STORY_READ, singularJSON)
        }
    }

    /**
     * No argument is checked, so a null id, title, category or setName only drops that key and the
     * event is still sent.
     */
    fun singularVideoViewEvent(id: String?, title: String?, category: String?, setName: String?) {
        if (checkIsSingularSupported()) {
            val singularJSON = JSONObject()
            singularJSON.put("id", id)
            singularJSON.put("title", title)
            singularJSON.put("category", category)
            singularJSON.put("show", setName)
            Singular.eventJSON(SINGULAR_EVENT_VIDEO_VIEW, singularJSON)
        }
    }

    fun singularPhotoViewEvent(id: String?, title: String?, category: String?) {
        if (checkIsSingularSupported()) {
            val singularJSON = JSONObject()
            singularJSON.put("id", id)
            singularJSON.put("title", title)
            singularJSON.put("category", category)
            Singular.eventJSON(SINGULAR_EVENT_PHOTO_VIEW, singularJSON)
        }
    }

    /**
     * A null id is ignored, so the current custom user id stays as it is; use unsetSingularUserId
     * to clear it.
     */
    fun setSingularUserId(id: String?) {
        if (checkIsSingularSupported() && id != null) {
            Singular.setCustomUserId(id)
        }
    }

    fun unsetSingularUserId() {
        if (checkIsSingularSupported()) {
            Singular.unsetCustomUserId()
        }
    }
}
