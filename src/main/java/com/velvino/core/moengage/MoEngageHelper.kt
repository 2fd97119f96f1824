/*
 * Wraps the MoEngage SDK for the app, covering start-up setup, user identity and attribute
 * updates, and analytics events. initMoEngage builds the SDK instance, registers it as the
 * default, creates the push notification channel and attaches the push, token and in-app
 * listeners. Every other method copies its arguments into a MoEngage Properties object, or into a
 * user attribute, and hands it to MoEAnalyticsHelper. The KEYS constants are shared between
 * callers and the event methods here. Most methods do nothing when given a null Context;
 * trackInstallAndUpdate and the six-argument trackMoEngagePlayResumeEvent take a non-null one and
 * do no such check.
 */
package com.velvino.core.moengage

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.text.TextUtils
import androidx.core.net.toUri
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.model.AppStatus
import com.moengage.core.model.environment.MoEngageEnvironment
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.inapp.MoEInAppHelper
import com.moengage.pushbase.MoEPushHelper
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.NotificationItems
import com.velvino.core.fcm.FcmUtility
import com.velvino.core.login.VerifyOtpResponse
import com.velvino.core.moengage.inapp.MoEngageInAppClickActionCallback
import com.velvino.core.moengage.inapp.MoEngageInAppLifecycleCallbacks
import com.velvino.core.moengage.push.MoEngagePushMessageListener
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.GeoCodedLocation
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.getPublishDate
import unnamed.MoEngageTokenListener

/**
 * Stateless singleton apart from the workspace id below, so its methods can be called from
 * anywhere without holding an instance.
 */
object MoEngageHelper {

    /**
     * User-visible name of the notification channel, shown in the system notification settings;
     * the id below is what the SDK and the channel lookup use.
     */
    private const val MO_ENGAGE_NOTIFICATION_CHANNEL_NAME = "Newsroom"

    /*
     * Notification channel id used for MoEngage.
     */
    const val MO_ENGAGE_NOTIFICATION_CHANNEL_ID = "Newsroom Moengage"

    /**
     * Both operands of the comparison are fixed literals that differ, so the condition is false
     * and the id is always the second string. It is passed to MoEngage.Builder in initMoEngage.
     */
    private var MO_ENGAGE_WORKSPACE_ID = if ("newsroom".equals("profit", ignoreCase = true)) {
        "YOUR_MOENGAGE_WORKSPACE_ID_PROFIT"
    } else {
        "YOUR_MOENGAGE_WORKSPACE_ID"
    }

    /**
     * Builds the SDK instance, then sets up the notification channel and the listeners. The SDK is
     * initialised before any listener is registered on MoEPushHelper, MoEFireBaseHelper or
     * MoEInAppHelper.
     */
    fun initMoEngage(application: Application) {
        // FcmConfig(false) and the LIVE environment are fixed here; the workspace id comes from
        // MO_ENGAGE_WORKSPACE_ID.
        val moEngage: MoEngage = MoEngage.Builder(application, MO_ENGAGE_WORKSPACE_ID, DataCenter.DATA_CENTER_3)
            .configureNotificationMetaData(NotificationConfig(R.drawable.ic_ndtv_notfctn, R.drawable.ic_ndtv_notfctn, -1, true, false, true))
            .configureLogs(LogConfig(5, false))
            .configureFcm(FcmConfig(false))
            .configureMoEngageEnvironment(MoEngageEnvironmentConfig(MoEngageEnvironment.LIVE))
            .build()
        // Registers this instance as the default, which the static MoEAnalyticsHelper and helper
        // singletons in this object then act on.
        MoEngage.initialiseDefaultInstance(moEngage)

        // Notification channels are required from API 26; create it once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The safe cast yields null instead of throwing if the service is missing, and in that
            // case channel creation is skipped entirely.
            val nm = application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // Creation happens only when no channel with this id exists. Once a channel exists,
            // Android keeps the user's settings and ignores later changes to its sound or
            // importance, so rebuilding it would not change the tone anyway.
            if (nm != null && nm.getNotificationChannel(MO_ENGAGE_NOTIFICATION_CHANNEL_ID) == null) {
                // Points at the raw sound resource bundled in the app's own package, so the
                // channel plays that tone rather than the default.
                val sound = "android.resource://${application.packageName}/${R.raw.ndtv}".toUri()
                // Sonification content with notification usage lets the system route the custom
                // sound through the notification volume stream.
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                // IMPORTANCE_HIGH allows the notification to make sound and appear as a heads-up.
                val channel = NotificationChannel(
                    MO_ENGAGE_NOTIFICATION_CHANNEL_ID,
                    MO_ENGAGE_NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "Newsroom alerts with the traditional notification tone"
                    setShowBadge(true)
                    setSound(sound, audioAttributes)
                }
                nm.createNotificationChannel(channel)
            }
        }

        // Push listeners
        MoEPushHelper.getInstance().registerMessageListener(MoEngagePushMessageListener())
        // Token updates from Firebase are passed to MoEngageTokenListener.
        MoEFireBaseHelper.getInstance().addTokenListener(MoEngageTokenListener())
        // InApp - MoEngage click action and lifecycle listeners
        MoEInAppHelper.getInstance().setClickActionListener(MoEngageInAppClickActionCallback())
        MoEInAppHelper.getInstance()
            .addInAppLifeCycleListener(MoEngageInAppLifecycleCallbacks())
    }

    /**
     * Sends user's login related attributes
     */
    fun sendLoginUserAttributes(context: Context?, response: VerifyOtpResponse) {
        // A null context skips everything, including the logged_in attribute and the user_login
        // event.
        context?.let{
            // TextUtils.isEmpty is true for null as well as for "", so each identity field is sent
            // only when present and non-empty. The "" + prefix just turns the nullable value into
            // a non-null String. If response.user is null, all four blocks are skipped, but the
            // logged_in attribute and event below are still sent.
            if (!TextUtils.isEmpty(response.user?.userId)) {
                // The user id is used as both the unique id and the alias.
                MoEAnalyticsHelper.setUniqueId(context, "" + response.user?.userId)
                MoEAnalyticsHelper.setAlias(context, "" + response.user?.userId)
            }
            if (!TextUtils.isEmpty(response.user?.email)) {
                MoEAnalyticsHelper.setEmailId(context, "" + response.user?.email)
            }
            if (!TextUtils.isEmpty(response.user?.mobile)) {
                MoEAnalyticsHelper.setMobileNumber(context, "" + response.user?.mobile)
            }
            if (!TextUtils.isEmpty(response.user?.fullName)) {
                MoEAnalyticsHelper.setUserName(context, "" + response.user?.fullName)
            }
            // Sent on every call, whatever identity fields were present.
            MoEAnalyticsHelper.setUserAttribute(
                context, "logged_in", true
            )

            MoEAnalyticsHelper.trackEvent(
                context,
                "user_login",
                Properties().addAttribute("login_status", true)
            )
        }
    }

    /**
     * Splits every notification item into on and off lists, based on the stored default-selection
     * map, and sends both lists as array user attributes.
     */
    fun setUserNotificationAttribute(
        mContext: Context?,
        notificationItemsList: List<NotificationItems.Notification?>
    ) {
        if (mContext != null) {
            val newsNotificationList = mutableListOf<String>()
            val musicNotificationList = mutableListOf<String>()
            // Split item titles by whether they are selected by default
            for (listIndex: NotificationItems.Notification? in notificationItemsList) {
                if (listIndex != null) {
                    for (item in listIndex.list) {
                        // The map is read from preferences again for every item. An item counts as
                        // on only when its id is a key in the map and that key's value is true.
                        val defaultSelectedMap: Map<String?, Boolean> =
                            PreferencesManager.getInstance(mContext).getHashMap(
                                "default_selected_values")
                        var isDefaultFound = false
                        if (defaultSelectedMap.isNotEmpty()) {
                            // Map keys are unique, so an item's title is added to the on list at
                            // most once. Example: map {a: true, b: false} with items a, b, c puts
                            // a's title in notifications_on, and b's and c's titles in
                            // notifications_off.
                            for ((key, value) in defaultSelectedMap.entries) {
                                if (key == item.id && value) {
                                    isDefaultFound = true
                                    newsNotificationList.add(item.title)
                                }
                            }
                        }
                        // Items missing from the map, or mapped to false, and every item when the
                        // map is empty, go to the off list.
                        if (!isDefaultFound) {
                            musicNotificationList.add(item.title)
                        }

                    }
                }
            }

            // An empty list is replaced by the single value "NA", so both attributes are always
            // sent, even when there are no items at all.
            if (newsNotificationList.isEmpty()) {
                newsNotificationList.add("NA")
            }
            MoEAnalyticsHelper.setUserAttribute(
                mContext, "notifications_on",
                newsNotificationList.toTypedArray()
            )
            if (musicNotificationList.isEmpty()) {
                musicNotificationList.add("NA")
            }
            MoEAnalyticsHelper.setUserAttribute(
                mContext, "notifications_off",
                musicNotificationList.toTypedArray()
            )
        }
    }

    /**
     * Sends the app version as a float user attribute. A null context or an empty version sends
     * nothing.
     */
    fun trackAppVersion(mContext: Context?) {
        if (mContext != null) {
            try {
                val version = ApplicationUtils.getVersionName(mContext)
                if (!TextUtils.isEmpty(version)) {
                    // Versions longer than five characters are squeezed into one float by dropping
                    // character 5, e.g. "12.34.56" becomes "12.34" + "56" = "12.3456", sent as
                    // 12.3456f. A version of six or seven characters keeps only what follows
                    // character 5; a result that is not a number makes toFloat throw, which is
                    // swallowed below and no attribute is sent.
                    val newVersion: String = if (version.length > 5) {
                        version.substring(0, 5) +
                                version.substring(6, minOf(8, version.length))
                    } else {
                        // Versions of five characters or fewer are parsed as they are; for
                        // example, "4.5" is sent as 4.5f.
                        version
                    }
                    MoEAnalyticsHelper.setUserAttribute(
                        mContext,
                        "app_version", newVersion.toFloat()
                    )
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Sends a discoverycard event with the widget title and the tapped position.
     */
    fun trackDiscoveryCardTap(
        mContext: Context?,
        widgetTitle: String?,
        position: Int,
        cardTitle: String?
    ) {
        if (mContext != null) {
            val attributes = Properties()
            attributes.addAttribute("title", widgetTitle)
            // With a card title, card_tapped reads like "3 - Budget highlights"; with a null or
            // empty title, it is just "3".
            if (!TextUtils.isEmpty(cardTitle)) {
                attributes.addAttribute(
                    "card_tapped",
                    (position.toString() + " - " + cardTitle)
                )
            } else {
                attributes.addAttribute("card_tapped", position.toString())
            }
            MoEAnalyticsHelper.trackEvent(
                mContext,
                "discoverycard", attributes
            )
        }
    }

    /**
     * Sends a hangman_guess event whose four attribute names are chosen by the caller. The
     * integer, nullable string, nullable string and integer values are added in that order.
     */
    fun trackHangManGuess(
        mContext: Context?,
        key1: String,
        value1: Int,
        key2: String,
        value2: String?,
        key3: String,
        value3: String?,
        key4: String,
        value4: Int
    ) {
        if (mContext != null) {
            val attributes = Properties()
            attributes.addAttribute(key1, value1)
            attributes.addAttribute(key2, value2)
            attributes.addAttribute(key3, value3)
            attributes.addAttribute(key4, value4)
            MoEAnalyticsHelper.trackEvent(
                mContext,
                KEYS.MO_ENGAGE_EVENT_HANGMAN_GUESS,
                attributes
            )
        }
    }

    /**
     * Reports INSTALL on a fresh install. Otherwise it reports UPDATE only when
     * FcmUtility.isAppVersionChanged says the version changed, and in any other case it sends
     * nothing.
     */
    fun trackInstallAndUpdate(context: Context, isFreshInstall: Boolean) {
        if (isFreshInstall) {
            MoEAnalyticsHelper.setAppStatus(
                context,
                AppStatus.INSTALL
            )
        } else {
            if (FcmUtility.isAppVersionChanged(context)) {
                MoEAnalyticsHelper.setAppStatus(
                    context,
                    AppStatus.UPDATE
                )
            }
        }
    }

    /**
     * Same four caller-named attributes as trackHangManGuess, but the event name is the literal
     * jumble_guess rather than a KEYS constant.
     */
    fun trackJumbleGuess(
        mContext: Context?,
        key1: String,
        value1: Int,
        key2: String,
        value2: String?,
        key3: String,
        value3: String?,
        key4: String,
        value4: Int
    ) {
        if (mContext != null) {
            val attributes = Properties()
            attributes.addAttribute(key1, value1)
            attributes.addAttribute(key2, value2)
            attributes.addAttribute(key3, value3)
            attributes.addAttribute(key4, value4)
            MoEAnalyticsHelper.trackEvent(
                mContext,
                "jumble_guess",
                attributes
            )
        }
    }

    /**
     * Sends menu_click with the navigation type and chosen option; both may be null.
     */
    fun trackMoEngageMenuClick(mContext: Context?, navType: String?, optionChosen: String?) {
        if (mContext != null) {
            val attributes = Properties()
            // addAttribute returns the Properties object, which is what lets the option_chosen
            // call be chained.
            attributes.addAttribute(
                "nav_type",
                navType
            )
                .addAttribute("option_chosen", optionChosen)
            MoEAnalyticsHelper.trackEvent(
                mContext,
                "menu_click", attributes
            )
        }
    }

    /**
     * Sends photo_interact with the album fields and the interaction type.
     */
    fun trackMoEngagePhotoInteractionEvent(
        mContext: Context?,
        albumId: String?,
        albumTitle: String?,
        category: String?,
        publishDate: String?,
        interactionType: String?
    ) {
        if (mContext != null) {
            val attributes = Properties()
            attributes.addAttribute("photo_id", albumId)
                .addAttribute("headline", albumTitle)
                .addAttribute("category", category)
                .addAttribute("interaction_type", interactionType)
            // The publish date is added only when non-empty, after conversion by
            // TimeUtils.getPubDateForMoengage. The same pattern is used by every event method here
            // that takes a publish date.
            if (!TextUtils.isEmpty(publishDate)) {
                attributes.addAttribute(
                    "publish_date",
                    TimeUtils.getPubDateForMoengage(publishDate)
                )
            }
            MoEAnalyticsHelper.trackEvent(
                mContext,
                "photo_interact", attributes
            )
        }
    }

    /**
     * Sends the caller's event name with media attributes. The id goes under the caller-given key,
     * for example KEYS.MO_ENGAGE_KEY_VIDEO_ID or KEYS.MO_ENGAGE_KEY_PODCAST_ID. The action
     * argument is not added to the attributes.
     */
    fun trackMoEngagePlayResumeEvent(
        mContext: Context?,
        eventName: String,
        action: String?,
        idKey: String,
        idValue: String?,
        headline: String?,
        duration: Long,
        category: String?,
        show: String?,
        publishDate: String?,
        consumption: Int,
        videoType: Int
    ) {
        if (mContext != null) {
            val attributes: Properties = Properties().addAttribute(idKey, idValue)
                .addAttribute("headline", headline)
                .addAttribute("duration", duration)
                .addAttribute("category", category)
                .addAttribute("show", show)
            // A consumption of -1 means the attribute is left out; any other value, including 0,
            // is sent.
            if (consumption != -1) {
                attributes.addAttribute("consumption", consumption)
            }

            // The type attribute is added only for the video_view event. For example, eventName
            // "video_view" with videoType 1 gives type "vertical", and videoType 0 or 2 gives
            // "horizontal". Other event names get no type at all.
            if (eventName == KEYS.MO_ENGAGE_EVENT_VIDEO_VIEW) {
                if (videoType == 1) {
                    attributes.addAttribute(
                        "type",
                        KEYS.MO_ENGAGE_KEY_VIDEO_TYPE_VERTICAL
                    )
                } else {
                    attributes.addAttribute(
                        "type",
                        KEYS.MO_ENGAGE_KEY_VIDEO_TYPE_HORIZONTAL
                    )
                }
            }
            if (!TextUtils.isEmpty(publishDate)) {
                attributes.addAttribute(
                    "publish_date",
                    TimeUtils.getPubDateForMoengage(publishDate)
                )
            }
            MoEAnalyticsHelper.trackEvent(mContext, eventName, attributes)
        }
    }

    /**
     * Sends quiz_interaction; all four attributes are always added, and score may be null.
     */
    fun trackMoEngageQuizInteraction(
        mContext: Context?,
        quizTitle: String?,
        quizStarted: Boolean,
        quizFinished: Boolean,
        score: String?
    ) {
        if (mContext != null) {
            val attributes = Properties()
            attributes.addAttribute("quiz_title", quizTitle)
            attributes.addAttribute("quiz_started", quizStarted)
            attributes.addAttribute("quiz_finished", quizFinished)
            attributes.addAttribute("score", score)

            MoEAnalyticsHelper.trackEvent(
                mContext,
                "quiz_interaction", attributes
            )
        }
    }

    /**
     * Sends content_wall. The action is always present, while headline and story_id are added only
     * when non-empty.
     */
    fun trackMoEngageReqWallEvent(
        mContext: Context?,
        headline: String?,
        storyId: String?,
        action: String
    ) {
        if (mContext != null) {
            val attributes = Properties()
            attributes.addAttribute("action", action)
            if (!TextUtils.isEmpty(headline)) {
                attributes.addAttribute("headline", headline)
            }
            if (!TextUtils.isEmpty(storyId)) {
                attributes.addAttribute("story_id", storyId)
            }
            MoEAnalyticsHelper.trackEvent(
                mContext,
                "content_wall", attributes
            )
        }
    }

    /**
     * Sends search_use with the interaction type and the query, which may be null.
     */
    fun trackMoEngageSearchEvents(
        mContext: Context?,
        interactionType: String,
        query: String?
    ) {
        if (mContext != null) {
            val attributes = Properties()
                .addAttribute("interaction_type", interactionType)
                .addAttribute("search", query)
            MoEAnalyticsHelper.trackEvent(mContext, "search_use", attributes)
        }
    }

    /**
     * Sends the caller's event name with only the non-empty section attributes, so a call where
     * all four are empty sends the event with no attributes.
     */
    fun trackMoEngageSectionEvents(
        mContext: Context?,
        eventName: String,
        type: String?,
        section: String?,
        subSection: String?,
        microSection: String?
    ) {
        if (mContext != null) {
            val attributes2 = Properties()

            if (!TextUtils.isEmpty(type)) {
                attributes2.addAttribute("type", type)
            }

            if (!TextUtils.isEmpty(section)) {
                attributes2.addAttribute("section", section)
            }
            if (!TextUtils.isEmpty(subSection)) {
                attributes2.addAttribute("sub_section", subSection)
            }
            if (!TextUtils.isEmpty(microSection)) {
                attributes2.addAttribute("micro_section", microSection)
            }

            MoEAnalyticsHelper.trackEvent(mContext, eventName, attributes2)
        }
    }

    /**
     * Sends story_read for a story. It also sends spotlight for spotlight-template stories when
     * the reg wall is off. Nothing is sent when the item, its id or the context is null.
     */
    fun trackMoEngageStoryEvent(
        mContext: Context?,
        newsItem: NewsItems?,
        consumption: Int,
        isRegWallEnabled: Boolean
    ) {
        if (newsItem != null && mContext != null) {
            if (newsItem.id != null) {
                val attributes = Properties()
                    .addAttribute("story_id", newsItem.id)
                    .addAttribute("headline", newsItem.title)
                    .addAttribute("author", newsItem.by_line)
                    .addAttribute("category", newsItem.category)

                // Consumption is always added here; unlike trackMoEngagePlayResumeEvent, -1 is not
                // treated specially.
                attributes.addAttribute("consumption", consumption)

                // getPublishDate picks the date from the NewsItems object; an empty result leaves
                // publish_date out.
                val publishDate = getPublishDate(newsItem)

                if (!TextUtils.isEmpty(publishDate)) {
                    attributes.addAttribute(
                        "publish_date",
                        TimeUtils.getPubDateForMoengage(publishDate)
                    )
                }

                // The content type is the first of logged_in, paid-article or free that
                // other_settings_node contains, checked in that order. For example, a node
                // containing both "free" and "logged_in" yields "logged_in". A null or empty node,
                // or one with none of these, yields "" and the attribute is skipped.
                val contentType = if (newsItem.other_settings_node!=null && newsItem.other_settings_node?.isNotEmpty()!!) {
                    when {
                        newsItem.other_settings_node!!.contains("logged_in") -> {
                            "logged_in"
                        }
                        newsItem.other_settings_node!!.contains("paid-article") -> {
                            "paid-article"
                        }
                        newsItem.other_settings_node!!.contains("free") -> {
                            "free"
                        }
                        else -> {
                            ""
                        }
                    }
                } else {
                    ""
                }

                if (!TextUtils.isEmpty(contentType)) {
                    attributes.addAttribute("content_type", contentType)
                }

                MoEAnalyticsHelper.trackEvent(
                    mContext, "story_read",
                    attributes
                )

                // The same Properties object, including consumption and content_type, is sent a
                // second time under the spotlight event. The template test ignores case, so
                // "Spotlight" also matches.
                if ("spotlight".equals(newsItem.template, ignoreCase = true) && !isRegWallEnabled) {
                    MoEAnalyticsHelper.trackEvent(
                        mContext,
                        "spotlight", attributes
                    )
                }
            }
        }
    }

    /**
     * Sends story_interact with the story fields and interaction type, under the same null guards
     * as trackMoEngageStoryEvent but without consumption or content_type.
     */
    fun trackMoEngageStoryInteractionEvent(
        mContext: Context?,
        newsItem: NewsItems?,
        interactionType: String?
    ) {
        if (newsItem != null && mContext != null) {
            if (newsItem.id != null) {
                val attributes = Properties()
                    .addAttribute("story_id", newsItem.id)
                    .addAttribute("headline", newsItem.title)
                    .addAttribute("author", newsItem.by_line)
                    .addAttribute("category", newsItem.category)
                attributes.addAttribute("interaction_type", interactionType)

                val publishDate = getPublishDate(newsItem)

                if (!TextUtils.isEmpty(publishDate)) {
                    attributes.addAttribute(
                        "publish_date",
                        TimeUtils.getPubDateForMoengage(publishDate)
                    )
                }
                MoEAnalyticsHelper.trackEvent(
                    mContext, "story_interact",
                    attributes
                )
            }
        }
    }

    /**
     * Sends subscription_page. The default arguments let callers pass only the interaction type
     * for non-tap interactions.
     */
    fun trackMoEngageSubscriptionEvents(
        mContext: Context?,
        interactionType: String?,
        plan: Int = 0,
        purchase: Boolean = false,
        errorMessage: String? = null
    ) {
        if (mContext != null) {
            val attributes = Properties()
                .addAttribute("interaction_type", interactionType)
            // Kotlin's equals on a nullable String returns false for null, so a null interaction
            // type skips the tap-only attributes. Only "tap" adds purchase, a non-zero plan and a
            // non-empty error message; for example, plan 0 with purchase false sends only
            // purchase=false.
            if (interactionType.equals(KEYS.MO_ENGAGE_KEY_INTERACTION_TAP)) {

                if (plan != 0) {
                    attributes.addAttribute("plan", plan)
                }
                attributes.addAttribute("purchase", purchase)
                if (!TextUtils.isEmpty(errorMessage)) {
                    attributes.addAttribute(
                        "error_message",
                        errorMessage
                    )
                }
            }

            MoEAnalyticsHelper.trackEvent(
                mContext,
                "subscription_page", attributes
            )
        }
    }

    /**
     * Sends survey_interaction; all four attributes are always added.
     */
    fun trackMoEngageSurveyInteraction(
        mContext: Context?,
        surveyTitle: String?,
        surveyStarted: Boolean,
        surveyFinished: Boolean,
        contentProvided: Boolean
    ) {
        if (mContext != null) {
            val attributes = Properties()
            attributes.addAttribute("survey_title", surveyTitle)
            attributes.addAttribute("survey_started", surveyStarted)
            attributes.addAttribute("survey_finished", surveyFinished)
            attributes.addAttribute("content_provided", contentProvided)

            MoEAnalyticsHelper.trackEvent(
                mContext,
                "survey_interaction", attributes
            )
        }
    }

    /**
     * Sends the caller's event name with media and interaction attributes. Unlike
     * trackMoEngagePlayResumeEvent, type is added for every event name.
     */
    fun trackMoEngageVideoAudioInteractionEvent(
        mContext: Context?,
        eventName: String,
        idKey: String,
        idValue: String?,
        headline: String?,
        duration: Long,
        category: String?,
        show: String?,
        publishDate: String?,
        interactionType: String?,
        videoType: Int = 0
    ) {
        if (mContext != null) {
            val attributes: Properties = Properties().addAttribute(
                "interaction_type",
                interactionType
            )
                .addAttribute(idKey, idValue)
                .addAttribute("headline", headline)
                .addAttribute("duration", duration)
                .addAttribute("category", category)
                .addAttribute("show", show)
            if (!TextUtils.isEmpty(publishDate)) {
                attributes.addAttribute(
                    "publish_date",
                    TimeUtils.getPubDateForMoengage(publishDate)
                )
            }

            // With the default videoType of 0, or any value other than 1, the type is horizontal.
            if (videoType == 1) {
                attributes.addAttribute(
                    "type",
                    KEYS.MO_ENGAGE_KEY_VIDEO_TYPE_VERTICAL
                )
            } else {
                attributes.addAttribute(
                    "type",
                    KEYS.MO_ENGAGE_KEY_VIDEO_TYPE_HORIZONTAL
                )
            }
            MoEAnalyticsHelper.trackEvent(mContext, eventName, attributes)
        }
    }

    /**
     * Sends webstories with the story id and headline, which may be null, plus a converted publish
     * date when there is one.
     */
    fun trackMoEngageWebStoriesEvent(
        mContext: Context?,
        webStoryId: String?, headline: String?, publishDate: String?
    ) {
        if (mContext != null) {
            val attributes = Properties()
            attributes.addAttribute("webstory_id", webStoryId)
            attributes.addAttribute("headline", headline)
            if (!TextUtils.isEmpty(publishDate)) {
                attributes.addAttribute(
                    "publish_date",
                    TimeUtils.getPubDateForMoengage(publishDate)
                )
            }
            MoEAnalyticsHelper.trackEvent(
                mContext,
                "webstories", attributes
            )
        }
    }

    /**
     * Sends photo_view; it carries the same fields as photo_interact but has no interaction type.
     */
    fun trackPhotoEvent(
        mContext: Context?, albumId: String?,
        albumTitle: String?, category: String?,
        publishDate: String?
    ) {
        if (mContext != null) {
            val attributes = Properties()
            attributes.addAttribute("photo_id", albumId)
                .addAttribute("headline", albumTitle)
                .addAttribute("category", category)
            if (!TextUtils.isEmpty(publishDate)) {
                attributes.addAttribute(
                    "publish_date",
                    TimeUtils.getPubDateForMoengage(publishDate)
                )
            }
            MoEAnalyticsHelper.trackEvent(
                mContext,
                "photo_view", attributes
            )
        }
    }

    /**
     * Sends the location saved in preferences as the user's location; nothing is sent when no
     * geocoded location has been stored.
     */
    fun trackUserLocation(mContext: Context?) {
        if (mContext != null) {
            val geoCodedLocation: GeoCodedLocation? =
                PreferencesManager.getInstance(mContext).geoCodedLocation
            if (geoCodedLocation != null) {
                MoEAnalyticsHelper.setLocation(
                    mContext,
                    geoCodedLocation.latitude, geoCodedLocation.longitude
                )
            }
        }
    }

    /**
     * Sends vertical_stories with the consumption value as given, with no -1 check.
     */
    fun trackVerticalStoryDepth(mContext: Context?, consumption: Int) {
        if (mContext != null) {
            val attributes = Properties()
            attributes.addAttribute("consumption", consumption)
            MoEAnalyticsHelper.trackEvent(
                mContext,
                "vertical_stories", attributes
            )
        }
    }

    /**
     * Sends videostack. cardTitle is non-null here, so videoplayed is always "position - title",
     * for example "2 - Evening bulletin".
     */
    fun trackVideoCardStack(
        mContext: Context?,
        widgetTitle: String?,
        position: Int,
        cardTitle: String
    ) {
        if (mContext != null) {
            val attributes = Properties()
            attributes.addAttribute("title", widgetTitle)
            attributes.addAttribute(
                "videoplayed",
                (position.toString() + " - " + cardTitle)
            )
            MoEAnalyticsHelper.trackEvent(
                mContext,
                "videostack", attributes
            )
        }
    }

    /**
     * Overload for channel-style playback. It has no null check on the context and no consumption,
     * type or publish date, and it sends the caller's key/value plus the channel and show.
     */
    fun trackMoEngagePlayResumeEvent(
        mContext: Context,
        eventName: String,
        key: String,
        value: String?,
        channelName: String?,
        show: String?
    ) {
        val attributes2: Properties = Properties()
            .addAttribute(key, value)
            .addAttribute("channel", channelName)
            .addAttribute("show", show)
        MoEAnalyticsHelper.trackEvent(mContext, eventName, attributes2)
    }

    /**
     * Constants are in a companion object inside an interface, so callers refer to them as
     * KEYS.NAME without implementing KEYS.
     */
    interface KEYS {
        companion object {
            // Key for Value Pairs or Event name
            const val MO_ENGAGE_KEY_INTERACTION_TYPE = "interaction_type"
            const val MO_ENGAGE_KEY_INTERACTION_TYPE_SHARE = "share"
            const val MO_ENGAGE_KEY_INTERACTION_TYPE_COMMENT = "comment"
            const val MO_ENGAGE_KEY_INTERACTION_TYPE_SAVE = "save"
            const val MO_ENGAGE_KEY_INTERACTION_TAG = "tag"
            const val MO_ENGAGE_KEY_INTERACTION_QUERY = "query"
            const val MO_ENGAGE_KEY_INTERACTION_VIEW = "view"
            /**
             * trackMoEngageSubscriptionEvents compares the interaction type with this value to
             * decide whether to add plan, purchase and error attributes.
             */
            const val MO_ENGAGE_KEY_INTERACTION_TAP = "tap"

            const val MO_ENGAGE_KEY_ACTION = "action"

            // EVENTS
            const val MO_ENGAGE_EVENT_RADIO = "radio"
            /**
             * trackMoEngagePlayResumeEvent compares its event name with this value, and only for
             * this event adds the type attribute.
             */
            const val MO_ENGAGE_EVENT_VIDEO_VIEW = "video_view"
            const val MO_ENGAGE_EVENT_VIDEO_INTERACT = "video_interact"
            const val MO_ENGAGE_EVENT_LIVE_TV_VIEW = "livetv_view"
            const val MO_ENGAGE_EVENT_LIVE_TV_INTERACT = "livetv_interact"
            const val MO_ENGAGE_EVENT_PODCAST_LISTEN = "podcast_listen"
            /**
             * Used by trackHangManGuess as its event name.
             */
            const val MO_ENGAGE_EVENT_HANGMAN_GUESS = "hangman_guess"

            const val MO_ENGAGE_KEY_VIDEO_ID = "video_id"
            const val MO_ENGAGE_KEY_PODCAST_ID = "podcast_id"


            /**
             * The two values of the type attribute; a videoType of 1 selects vertical, and any
             * other value selects horizontal.
             */
            const val MO_ENGAGE_KEY_VIDEO_TYPE_VERTICAL = "vertical"
            const val MO_ENGAGE_KEY_VIDEO_TYPE_HORIZONTAL = "horizontal"

            // Top menu name
            const val MO_ENGAGE_KEY_BOTTOM_NAV = "bottom_nav"
            const val MO_ENGAGE_KEY_LEFT_NAV = "left_nav"
            const val MO_ENGAGE_KEY_HOME_LISTING = "home_listing"
            const val MO_ENGAGE_KEY_VIDEO_LISTING = "video_listing"
            const val MO_ENGAGE_KEY_NEWS_LISTING = "news_listing"
            const val MO_ENGAGE_KEY_PHOTO_LISTING = "photo_listing"
            const val MO_ENGAGE_KEY_WEB_STORIES_LISTING = "webstories_listing"
            const val MO_ENGAGE_KEY_PODCAST_LISTING = "podcast_listing"



        }
    }
}
