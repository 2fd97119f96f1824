/*
 * Forwards screen names and a user id to the Clarity SDK only after a one-time init has succeeded,
 * so calls made before init, or after a failed init, are dropped silently. The initialized flag is
 * the only shared state. It is set only once Clarity.initialize returns without throwing. Every
 * SDK call is wrapped so that any Throwable is logged at debug level instead of propagating.
 */
package com.velvino.core.analytics

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import unnamed.ClaritySessionStartedCallback

/**
 * Wraps Microsoft Clarity: initialization, current screen name and custom user id.
 */
@StabilityInferred(parameters = 0)
object ClarityAnalyticsHandler {

    /**
     * Gates every public method. It stays false if init got a null context or the SDK threw, so a
     * later init call tries again.
     */
    private var initialized = false

    private const val TAG = "ClarityAnalytics"
    /** Crashlytics key for the Clarity session link. */
    const val CRASHLYTICS_KEY_SESSION_LINK = "claritySessionLink"

    fun init(context: Context?) {
        if (initialized) return
        if (context == null) return
        val id = "YOUR_CLARITY_PROJECT_ID"
        if (TextUtils.isEmpty(id)) {
            Log.d(TAG, "skip init: empty CLARITY_PROJECT_ID")
            return
        }
        try {
            Clarity.setOnSessionStartedCallback(ClaritySessionStartedCallback())
            Clarity.initialize(context.applicationContext, ClarityConfig(id))
            initialized = true
        } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
            Log.d(TAG, "Clarity init failed", t)
        }
    }

    /**
     * Sets the name for the current screen.
     * screenName null or "" clears the screen.
     */
    fun setCurrentScreenName(screenName: String?) {
        if (!initialized) return
        try {
            if (TextUtils.isEmpty(screenName)) {
                Clarity.setCurrentScreenName(null)
            } else {
                // The !! is reached only when isEmpty returned false, which rules out null.
                Clarity.setCurrentScreenName(screenName!!)
            }

        } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
            Log.d(TAG, "Clarity setCurrentScreenName failed", t)
        }
    }

    fun setCustomUserId(ppid: String?) {
        if (!initialized) return
        // Unlike setCurrentScreenName, a null or empty id makes no SDK call at all.
        if (TextUtils.isEmpty(ppid)) return
        try {
            Clarity.setCustomUserId(ppid!!)
        } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
            Log.d(TAG, "Clarity setCustomUserId failed", t)
        }
    }

    @StabilityInferred(parameters = 1)
    object ScreenName {
        const val HOME = "Home"
        const val STORY_DETAIL = "Story Detail"
        const val VIDEO_DETAIL = "Video Detail"
        const val PHOTO_DETAIL = "Photo Detail"
        const val LIVE_TV = "Live TV"
    }
}
