/*
 * Builds analytics bundles for playback interactions and screen views, logs each one through
 * AnalyticsUtils.logBundle, then passes it to whatever AutoAnalyticsService was set. Call
 * initialize first: until then autoAnalytics is null, so events reach only the debug log. The
 * platform field is shared state, and every bundle is stamped with it under the ostype key.
 */
package com.velvino.auto.analytics

import android.os.Bundle
import android.text.TextUtils

import com.velvino.auto.analytics.AnalyticsUtils.truncate

object AutoAnalytics {

    var autoAnalytics: AutoAnalyticsService? = null
    /**
     * Starts as Android Auto. Only initialize can change it to AAOS, and nothing changes it back.
     */
    var platform = Keys.GA_VALUE_ANDROID_AUTO
    private const val TAG = "AutoAnalytics"
    /**
     * Calling this again replaces the service, but passing false keeps a platform already set to
     * AAOS.
     */
    fun initialize(autoAnalyticsService: AutoAnalyticsService, isAAOS: Boolean) {
        autoAnalytics = autoAnalyticsService
        if (isAAOS) {
            platform = Keys.GA_VALUE_AAOS
        }
    }

    fun playPauseEvents(
        interactionType: String?,
        title: String?,
        type: String?,
        id: String?,
        category: String?
    ) {
        val params = Bundle()
        params.putString(Keys.GA_KEY_INTERACTION_TYPE, interactionType)
        // The event name defaults to video_interaction; only the "audio" and "podcast" types
        // replace it.
        var videoInteraction = Keys.EVENT_VIDEO_INTERACTION
        when (type) {
            "audio" -> {
                //Radio
                params.putString(Keys.GA_KEY_CHANNEL_NAME, title)
                videoInteraction = Keys.EVENT_RADIO_INTERACTION
            }

            "podcast" -> {
                //Podcast
                videoInteraction = Keys.EVENT_PODCAST_INTERACTION
                // For podcasts the headline is the bare title cut to 100 characters, and the id
                // goes under article_id.
                if (!TextUtils.isEmpty(title)) {
                    params.putString(
                        Keys.GA_KEY_HEADLINE_IDENTIFIER,
                        title?.truncate(100)
                    )
                }
                if (!TextUtils.isEmpty(id)) {
                    params.putString(Keys.GA_KEY_ARTICLE_ID, id)
                }
            }

            else -> {
                if (!TextUtils.isEmpty(title)) {
                    // Joins title and id with " - ", so title "News" with id "42" gives "News -
                    // 42", then keeps at most 100 characters.
                    val headlineSlug = title + Keys.SPACE + id
                    params.putString(
                        Keys.GA_KEY_HEADLINE_IDENTIFIER,
                        headlineSlug.truncate(100)
                    )
                }
                // Unlike the podcast branch, video_id and category are put without an emptiness
                // check.
                params.putString(Keys.GA_KEY_VIDEO_ID, id)
                params.putString(Keys.GA_KEY_CATEGORY, category)
            }

        }
        params.putString(Keys.GA_KEY_OSTYPE, platform)
        AnalyticsUtils.logBundle(
            TAG,
            videoInteraction,
            params
        )
        // If initialize was never called, the event stops here after being logged.
        autoAnalytics?.logEvent(videoInteraction, params)
    }


    fun pushScreenView(screenName: String, type: String?) {
        val params = Bundle()
        // "screen_name" serves as both the event name and a parameter key.
        params.putString(FireBaseKeys.SCREEN_NAME, screenName)
        if (!TextUtils.isEmpty(type)) {
            params.putString(Keys.GA_KEY_TYPE, type)
        }
        params.putString(Keys.GA_KEY_OSTYPE, platform)
        AnalyticsUtils.logBundle(
            TAG,
            FireBaseKeys.SCREEN_NAME,
            params
        )
        autoAnalytics?.logEvent(FireBaseKeys.SCREEN_NAME, params)
    }

    interface FireBaseKeys {
        companion object {
            const val SCREEN_NAME = "screen_name"
        }
    }

    interface Keys {
        companion object {
            const val GA_VALUE_ANDROID_AUTO = "androidauto"
            const val GA_VALUE_AAOS = "AAOS"
            const val GA_KEY_INTERACTION_TYPE = "interaction_type"
            const val GA_KEY_CHANNEL_NAME = "channel_name"
            const val GA_KEY_HEADLINE_IDENTIFIER = "headline_identifier"
            const val GA_KEY_CATEGORY = "category"
            const val GA_KEY_VIDEO_ID = "video_id"
            const val GA_KEY_ARTICLE_ID = "article_id"
            const val GA_KEY_OSTYPE = "ostype"
            const val GA_KEY_TYPE = "type"
            const val EVENT_RADIO_INTERACTION = "radio_interaction"
            const val EVENT_PODCAST_INTERACTION = "podcasts_interaction"
            const val EVENT_VIDEO_INTERACTION = "video_interaction"
            const val GA_KEY_INTERACTION_RESUME = "Resume"
            const val GA_KEY_INTERACTION_PLAY = "Play"
            /**
             * Despite the name, this is the " - " separator used when building video headlines.
             */
            const val SPACE = " - "
            const val EVENT_AUTO_AUTOMOTIVE = "automotive"
            const val GA_VALUE_PLAYER = "Player"
        }
    }
}
