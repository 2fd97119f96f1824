/*
 * Builds analytics events as Bundles and logs them through FirebaseAnalyticsHelper, adding the
 * shared gaId and appType to each one. initGaHandler starts a background thread that fetches the
 * advertising id, or falls back to a random number, then stores it in gaId and saves it to
 * preferences. Events logged before that thread finishes carry whatever gaId held before, which is
 * the empty string on first launch. Most event methods ask PreferencesManager whether the user is
 * subscribed. Depending on the method, they then prefix the category with "Premium - " or return
 * without logging.
 */
package com.velvino.core.analytics

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.velvino.core.util.FirebaseAnalyticsHelper
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import java.io.IOException

/**
 * A singleton, so gaId, appType and the tag fields are shared by every caller in the process.
 */
object GAAnalyticsHandler {
    private const val TAG = "GAHandler"
    var firetag_preroll_success = "pre_roll_ad_success"
    private var firetag_widgetClick = "screen_view_manual"
    /**
     * Sent as app_type in every event bundle; only initGaHandler assigns it, and only when its two
     * string literals match ignoring case.
     */
    private var appType = ""
    @Volatile
    private var gaId: String = ""

    private const val CONTAINER_ID = "GTM-NSWW3KZ"

    /* Time out for opening the containers in millis */
    private const val TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS: Long = 2000

    fun initGaHandler(ctx: Context?) {
        // Throws if ctx is null. The id fetch runs on a background thread, which sets gaId and
        // saves it to preferences when it finishes.
        startAdvertisingIdFetch(ctx!!)
        // The fetch has only been started at this point, so this logs the value from before it,
        // not the newly fetched id.
        LogUtils.LOGD(TAG, "GAID $gaId")
        if ("ndtv".equals("kindlendtv", ignoreCase = true)) {
            appType = "Fire OS Mobile App"
        }
    }

    fun getFiretag_widgetClick(): String {
        return firetag_widgetClick
    }

    fun setFiretag_widgetClick(firetag_widgetClick: String) {
        this.firetag_widgetClick = firetag_widgetClick
    }

    /**
     * For a subscribed user, both eventCategory and the Firebase event name become "Premium -
     * <category>", while screen_name keeps the raw category. For example, "PIP" is logged as the
     * event "Premium - PIP".
     */
    fun pipEnterLeave(context: Context?,categoty: String, action: String, label: String) {
        var l: String = categoty
        var cat: String = categoty
        if (PreferencesManager.getInstance(context).getIsSubscribedUser()) {
            cat = "Premium - $l"
            l = "Premium - $l"
        }
        LogUtils.LOGD(TAG, " pipEnterLeave categoty $l ,action $action ,label $label")
        val bundleTagged = Bundle()
        bundleTagged.putString("eventCategory", l)
        bundleTagged.putString("eventAction", action)
        bundleTagged.putString("eventLabel", label)
        bundleTagged.putString("GAID", gaId)
        bundleTagged.putString("app_type", appType)
        bundleTagged.putString("screen_name", categoty)
        bundleTagged.putString("story_identifier", "")
        // If getInstance returns null, the event is dropped without any error.
        FirebaseAnalyticsHelper.getInstance(context)?.logEvent(cat, bundleTagged)
    }

    /**
     * The Firebase event name comes from event, not from category. eventCategory gets the prefixed
     * category for subscribers, and eventLabel always gets the unprefixed one.
     */
    fun cubeLaunchDismissEvents(
        context: Context?,
        category: String,
        action: String,
        event: String,
        screenName: String,
    ) {
        var l: String = category
        var tag: String = event
        LogUtils.LOGD("NEW_GAHandler cubeLaunchDismissEvents","cubeLaunchDismissEvents event $tag ,action $action")
        if (PreferencesManager.getInstance(context).getIsSubscribedUser()) {
            l = "Premium - $l"
        }
        val bundleTagged = Bundle()
        bundleTagged.putString("eventCategory", l)
        bundleTagged.putString("eventAction", action)
        bundleTagged.putString("eventLabel", category)
        bundleTagged.putString("GAID", gaId)
        bundleTagged.putString("app_type", appType)
        bundleTagged.putString("screen_name", screenName)
        bundleTagged.putString("story_identifier", "")
        FirebaseAnalyticsHelper.getInstance(context)?.logEvent(tag, bundleTagged)
    }
    /**
     * Unlike the other loggers, this one has no subscription check and no story_identifier.
     * Category, action and event name are fixed, and only level varies, in eventLabel.
     */
    fun widgetTrackEvents(context: Context?,level: String) {
        val bundleTagged = Bundle()
        bundleTagged.putString("eventCategory", "widget view")
        bundleTagged.putString("eventAction", "in view")
        bundleTagged.putString("eventLabel", level)
        bundleTagged.putString("GAID", gaId)
        bundleTagged.putString("app_type", appType)
        bundleTagged.putString("screen_name", "widget view")
        FirebaseAnalyticsHelper.getInstance(context)?.logEvent("widget view", bundleTagged)
    }

    /**
     * The prefix affects eventCategory and video_title only; screen_name and the fallback event
     * name use the raw category.
     */
    fun playPauseVideoEvents(context: Context?,categoty: String, action: String, label: String, firebaseName: String) {
        var l: String = categoty
        if (PreferencesManager.getInstance(context).getIsSubscribedUser()) {
            l = "Premium - $l"
        }
        LogUtils.LOGD(TAG," playPauseVideoEvents categoty $l,action  $action,label  $label")
        // When firebaseName is empty, the event name falls back to the raw category. For example,
        // ("Video", firebaseName "") on a subscribed account logs the event "Video" with
        // eventCategory "Premium - Video".
        val firetag = if (TextUtils.isEmpty(firebaseName)) {
            categoty
        } else firebaseName
        val bundleTagged = Bundle()
        bundleTagged.putString("eventCategory", l)
        bundleTagged.putString("eventAction", action)
        bundleTagged.putString("eventLabel", label)
        bundleTagged.putString("GAID", gaId)
        bundleTagged.putString("app_type", appType)
        bundleTagged.putString("screen_name", categoty)
        bundleTagged.putString("story_identifier", "")
        bundleTagged.putString("video_title", l)
        FirebaseAnalyticsHelper.getInstance(context)?.logEvent(firetag, bundleTagged)
    }

    /**
     * Subscribed users get nothing logged, because of the early return, so the category is never
     * prefixed here. It serves as event name, eventCategory and screen_name.
     */
    fun taboolaInitSuccessFailEvents(context: Context?,categoty: String, action: String, label: String) {
        var l: String = categoty
        if (PreferencesManager.getInstance(context).getIsSubscribedUser()) {
            return
        }
        LogUtils.LOGD(TAG," taboolaInitSuccessFailEvents categoty $l,action  $action,label  $label")
        val firetag = l
        val bundleTagged = Bundle()
        bundleTagged.putString("eventCategory", l)
        bundleTagged.putString("eventAction", action)
        bundleTagged.putString("eventLabel", label)
        bundleTagged.putString("GAID", gaId)
        bundleTagged.putString("app_type", appType)
        bundleTagged.putString("screen_name", l)
        bundleTagged.putString("story_identifier", "")
        FirebaseAnalyticsHelper.getInstance(context)?.logEvent(firetag, bundleTagged)
    }

    /**
     * Also skipped for subscribers; here the event name comes from the caller's firetag rather
     * than the category.
     */
    fun prerollAdFailEvents(
        context: Context?,
        categoty: String,
        action: String,
        label: String,
        firetag: String,
    ) {
        val l: String = categoty
        if (PreferencesManager.getInstance(context).getIsSubscribedUser()) {
            return
        }
        LogUtils.LOGD(TAG,"taboolaInitSuccessFailEvents firetag $l")
        val bundleTagged = Bundle()
        bundleTagged.putString("eventCategory", l)
        bundleTagged.putString("eventAction", action)
        bundleTagged.putString("eventLabel", label)
        bundleTagged.putString("GAID", gaId)
        bundleTagged.putString("app_type", appType)
        bundleTagged.putString("screen_name", l)
        bundleTagged.putString("story_identifier", "")
        FirebaseAnalyticsHelper.getInstance(context)?.logEvent(firetag, bundleTagged)
    }

    /**
     * The event name is always "connectivity"; only eventCategory carries the subscription prefix.
     */
    fun connectivitySettings(context: Context?,categoty: String, action: String, label: String) {
        var l: String = categoty
        if (PreferencesManager.getInstance(context).getIsSubscribedUser()) {
            l = "Premium - $l"
        }
        LogUtils.LOGD(TAG,"connectivitySettings categoty $l ,action $action ,label $label")
        val bundleTagged = Bundle()
        bundleTagged.putString("eventCategory", l)
        bundleTagged.putString("eventAction", action)
        bundleTagged.putString("eventLabel", label)
        bundleTagged.putString("GAID", gaId)
        bundleTagged.putString("app_type", appType)
        bundleTagged.putString("screen_name", categoty)
        FirebaseAnalyticsHelper.getInstance(context)?.logEvent("connectivity", bundleTagged)
    }


    /**
     * Logged under the fixed name "article_detail". label, identifier and newsit may be null, and
     * Bundle.putString stores nulls as-is. The article_* fields are filled with placeholders
     * except title (the raw category) and id (newsit).
     */
    fun pushTapEventAction(context: Context?,category: String, action: String, label: String?,identifier:String?,newsit:String?,firetag: String) {
        var l: String = category
        if (PreferencesManager.getInstance(context).getIsSubscribedUser()) {
            l = "Premium - $l"
        }

        LogUtils.LOGD(TAG,"Event category $l, action  $action, label  $label")
        val bundleTagged = Bundle()
        bundleTagged.putString("eventCategory", l)
        bundleTagged.putString("eventAction", action)
        bundleTagged.putString("eventLabel", label)
        bundleTagged.putString("GAID", gaId)
        bundleTagged.putString("app_type", appType)
        bundleTagged.putString("screen_name", category)
        bundleTagged.putString("story_identifier", identifier)
        bundleTagged.putString("article_author", "NA")
        bundleTagged.putString("article_tags", "NA")
        bundleTagged.putString("article_age", "NA")
        bundleTagged.putString("article_category", "NA")
        bundleTagged.putString("article_title", category)
        bundleTagged.putString("article_position", "")
        bundleTagged.putString("article_id", newsit)
        FirebaseAnalyticsHelper.getInstance(context)?.logEvent("article_detail", bundleTagged)
    }

    /**
     * Accepts the same arguments as the other loggers but logs nothing.
     */
    fun pushArticleDetails(context: Context?,category: String, action: String?, label: String?) {
        // No-op.
    }

    /**
     * Must run off the main thread: AdvertisingIdClient.getAdvertisingIdInfo blocks on a Play
     * services connection and refuses to run on the main thread. This is why
     * startAdvertisingIdFetch wraps it in a Thread.
     */
    private fun fetchAdvertisingId(ctx: Context) {
        var adInfo: AdvertisingIdClient.Info? = null
        // Only these three exceptions are caught; any other exception escapes and ends the worker
        // thread before gaId or preferences are updated.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx)
        } catch (e: IOException) {
            // Encountered an error while trying to get the advertising ID
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Google Play services is not available entirely. Cannot get Advertising Id
        } catch (e: GooglePlayServicesRepairableException) {
            LogUtils.LOGD("GAID", "Error while getting GAID")
            e.printStackTrace()
        }
        // Any caught failure leaves adInfo null. gaId then becomes the text of a random double in
        // [0, 1), so each failed fetch yields a different id.
        if (adInfo == null) {
            /* Lookup failed, fall back to a random id */
            gaId = Math.random().toString()
            LogUtils.LOGD("GAID", "GAID: " + gaId)
        } else {
            // The provider can return a null id; that case is stored as the empty string rather
            // than null.
            gaId = adInfo.id ?: ""
            LogUtils.LOGD("GAID", "GAID: " + gaId)
        }
        // Saved on both paths, so the preference holds either the real id or the random fallback.
        PreferencesManager.getInstance(ctx).saveGAID(gaId)
    }

    /**
     * Returns immediately without waiting for the thread, so the returned value is the gaId from
     * before this fetch. Each call starts another thread, and later writes overwrite earlier ones.
     */
    fun startAdvertisingIdFetch(ctx: Context): String {
        Thread(Runnable { fetchAdvertisingId(ctx) }).start()
        return gaId
    }

    /**
     * The event name is the possibly prefixed category. The same toggle therefore appears under
     * two event names, such as "DarkMode" and "Premium - DarkMode", depending on subscription.
     */
    fun darkModeOnOFF(context: Context?, categoty: String, action: String, label: String) {
        var l: String = categoty
        if (PreferencesManager.getInstance(context).getIsSubscribedUser()) {
            l = "Premium - $l"
        }
        LogUtils.LOGD(TAG,"darkModeOnOFF label $l")
        val bundleTagged = Bundle()
        bundleTagged.putString("eventCategory", l)
        bundleTagged.putString("eventAction", action)
        bundleTagged.putString("eventLabel", label)
        bundleTagged.putString("GAID", gaId)
        bundleTagged.putString("app_type", appType)
        bundleTagged.putString("screen_name", categoty)
        FirebaseAnalyticsHelper.getInstance(context)?.logEvent(l, bundleTagged)
    }

    /**
     * Push screenview
     * @param screenName Name of the screen
     */
    fun pushScreenView(context: Context?,screenName: String, firetag: String) {
        // Shadows the parameter so the prefix can be applied; the logged screen_name is the
        // prefixed value.
        var screenName: String = screenName
        if (PreferencesManager.getInstance(context).getIsSubscribedUser()) {
            screenName = "Premium - $screenName"
        }
        LogUtils.LOGD(TAG,"ScreenView: $screenName")
        val bundleTagged = Bundle()
        bundleTagged.putString("GAID", gaId)
        bundleTagged.putString("app_type", appType)
        bundleTagged.putString("screen_name", screenName)
        // The bundle has no eventCategory, eventAction or eventLabel, and the event name is always
        // "screen_view_manual".
        FirebaseAnalyticsHelper.getInstance(context)?.logEvent("screen_view_manual", bundleTagged)
    }






}
