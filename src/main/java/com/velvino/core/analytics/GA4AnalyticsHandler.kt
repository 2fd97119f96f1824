/*
 * Builds parameter bundles for Firebase Analytics GA4 events and screen views and hands them to
 * one of two senders: LogMessageBuilder.logEvent or FirebaseAnalyticsHelper's logGA4Event. A
 * typical path builds a fresh Bundle, cuts long string values to their first 100 characters, and
 * fills domain and clink with "NA" when they are empty. It then appends user-level common
 * parameters read from PreferencesManager and writes one debug log line through logBundleDebug
 * before sending. The object holds no mutable fields; its only shared state is the session and
 * story-read counters it reads and writes through PreferencesManager.
 */
package com.velvino.core.analytics

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.LinkedTreeMap
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Author
import com.velvino.core.config.model.NewsItems
import com.velvino.core.util.FirebaseAnalyticsHelper
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.getAuthors
import com.velvino.core.utils.getPublishDate
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdLogger
import unnamed.LogMessageBuilder

/**
 * A Kotlin object, so every caller shares one instance. Its constants are compile-time values, and
 * each builder creates its own Bundle per call, so calls do not share parameter state with one
 * another.
 */
object GA4AnalyticsHandler {
    /**
     * Log tag used by logBundleDebug for every event dump and by sendWebkitVideoAudioConsumptionGA
     * when its JSON cannot be parsed.
     */
    private const val TAG = "GA4Handler"

    // ===================== 5X7 SESSION ANALYTICS CONFIG =====================
    private const val THRESHOLD_5_7 = 5
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. The window is measured from the stored window
     * start, not as a sliding window. Once now minus the start exceeds this value, trackSession5x7
     * restarts the count from zero.
     */
    private const val WINDOW_MS_5_7 = 7L * 24L * 60L * 60L * 1000L   // 7 days in milliseconds
    /**
     * 60 × 1000 = 60,000 ms. If the stored last-background time is no more than this far in the
     * past, trackSession5x7 returns without counting, so a quick switch away and back is not a new
     * session.
     */
    private const val COOLDOWN_MS_5_7 = 60L * 1000L                   // 60 seconds in milliseconds


    // ===================== 5x3 STORY INTERACTION CONFIG =====================
    private const val THRESHOLD_5_3 = 5
    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms. This is the length of the story-read window in
     * logGA4ScreenView, measured from the stored window start. Together with THRESHOLD_5_3 it
     * means five article views within three days of the first counted one.
     */
    private const val WINDOW_MS_5_3 = 3L * 24L * 60L * 60L * 1000L   // 3 days

    // ===================== 15 STORY INTERACTION CONFIG =====================
    private const val THRESHOLD_15 = 15

    /**
     * The string constants live in the companion object of an interface, so Kotlin callers reach
     * them as KEYS.NAME, as this object does throughout. The block mixes event names, parameter
     * keys, parameter values such as "Yes", "forward" or "Allow", and screen names, so the prefix
     * of a constant is the only hint of its role.
     */
    interface KEYS {
        companion object {

            // ===================== EVENT NAMES =====================
            const val EVENT_STORY_READ = "story_interaction"
            /**
             * Event names passed as eventName to the builders below. A renamed string starts a new
             * event series in analytics rather than continuing the old one.
             */
            const val EVENT_BTN_CLICK = "btnclick"
            const val EVENT_SAVE = "saved"
            const val EVENT_SHARE = "share"
            const val EVENT_LOGIN_STATUS = "login_status"
            const val EVENT_GO_AD_FREE = "goadfree"
            const val EVENT_GALLERY_DETAIL = "gallery_detail"
            const val EVENT_SEARCH_TAG = "search_tag"
            /**
             * These three names are sent by this object itself: session_5_7 by trackSession5x7,
             * and the two story_interaction variants by the counters at the end of
             * logGA4ScreenView.
             */
            const val EVENT_SESSION_5_7 = "session_5_7"
            const val EVENT_STORY_INTERACTION_5_3 = "story_interaction_5_3"
            const val EVENT_STORY_INTERACTION_15 = "story_interaction_15"
            const val EVENT_CARD_PAGINATION = "cardpagination"
            const val EVENT_CARD_SHARE = "cardshare"
            const val EVENT_CARD_STORY_VIEW = "cardstoryview"
            const val EVENT_STORY_SWIPE = "story_swipe_next"
            const val EVENT_PHOTO_SWIPE = "photo_swipe_next"
            const val EVENT_CARD_SWIPE_READ_CLICK = "card_swipe_read_story"
            const val EVENT_IMMERSIVE = "immersive"
            const val EVENT_LAYOUT_CHOICE = "layoutchoice"
            const val EVENT_EDITION_SWITCH = "edition_switch"
            const val EVENT_TIME_SPENT_ON_CARD = "time_spent_on_card"
            const val EVENT_DISCOVERY_CARD = "discoverycard"
            const val EVENT_EDITION = "edition"
            const val EVENT_CHANNEL = "channel"
            const val EVENT_LANGUAGE_SWITCH = "language_switch"
            const val EVENT_TIME_SPENT_ON_APP = "time_spent_on_app"
            const val EVENT_SETTING_OPTIONS = "settings_option"
            const val EVENT_NEWSLETTER = "newsletter"
            const val EVENT_ALERT_CLICK = "alert_click"
            const val EVENT_DISCOVERY_CARD_WIDGET = "discovery_card_widget"
            const val EVENT_PREMIUM_PURCHASE = "premium_purchase"
            const val EVENT_VIDEO_STACK_WIDGET = "video_stack_widget"
            const val EVENT_STORY_READ_CARD_HOME = "story_read_from_home"
            const val EVENT_CARD_VIDEO_STACK_SWIPE = "video_stack_swipe"
            const val EVENT_UNIVERSAL_LINK = "universal_link"
            const val EVENT_TOP_NAV_CLICK = "top_navigation_click"
            const val EVENT_SIDE_NAV_CLICK = "browse_menu_click"
            const val EVENT_BOTTOM_NAV_CLICK = "bottom_navigation_click"
            const val EVENT_SELECTED_LANGUAGE = "selected_language"
            const val EVENT_CUBE_LAUNCH = "cube_launch"
            const val EVENT_CUBE_TAP = "cube_tap"
            const val EVENT_CUBE_DISMISS = "cube_dismiss"
            const val EVENT_MICRO_NAV_CLICK = "micro_navigation_click"
            const val EVENT_SUB_NAV_CLICK = "sub_navigation_click"
            const val EVENT_WIDGET_CLICK = "widget_click"
            const val EVENT_VIDEO_INTERACTION = "video_interaction"
            const val EVENT_AUDIO_INTERACTION = "audio_interaction"
            const val EVENT_PODCAST_INTERACTION = "podcasts_interaction"
            const val EVENT_WIDGET_RECOMMENDED_CLICK = "recommended_widget_click"
            const val EVENT_WIDGET_SWIPE = "widget_swipe"
            const val EVENT_PIP_MODE = "pip_mode"
            const val EVENT_HAMBURGER_CLICK = "left_menu"
            const val EVENT_ASK_NDTV_CARD = "askndtvcard"
            const val GA_KEY_SHARE_NATIVE = "sharenative"
            const val EVENT_SEE_ALL_TAPPED = "see_all_tapped"
            const val EVENT_ELEMENT_TITLE = "element_title"
            const val EVENT_ASK_NATIVE = "asknative"
            const val EVENT_WIDGET_VIEW = "widget_view"
            const val EVENT_TRENDING_WIDGET_CLICK = "news_details_trending_widget_click"
            const val EVENT_FEATURED_WIDGET = "featured_widget"
            const val EVENT_BEEPS_WIDGET_CLICK = "beeps_widget_click"
            const val EVENT_RADIO_INTERACTION = "radio_interaction"
            const val EVENT_LOGIN_SCREEN = "login_screen"
            const val EVENT_ELECTION_NATIVE = "electionnative"
            const val EVENT_HANGMAN_PLAYED = "hangman_played"
            const val EVENT_IN_APP_ALERT_TAPPED = "in_app_alert_tapped"
            const val EVENT_IN_APP_ALERT_SWIPE = "in_app_alert_swipe"
            const val EVENT_IN_APP_ALERT_RECEIVED = "in_app_alert_received"
            const val EVENT_LOGIN_POPUP = "login_popup"
            const val EVENT_ICON_CHANGE = "icon_change"
            const val EVENT_LATEST_STORY_DISPLAY = "latest_story_display"
            const val EVENT_LATEST_STORY_CLICK = "latest_story_click"
            const val EVENT_SEARCH_TERM = "search_term"
            const val EVENT_SEARCH_CLICK = "search_click"
            const val EVENT_SEARCH_TAG_CLICK = "search_tag_tapped"
            const val EVENT_JUMBLE_RETRY = "jumble_retry"
            const val EVENT_JUMBLE_SKIP = "jumble_skip"
            const val EVENT_JUMBLE_START = "jumble_start"
            const val EVENT_JUMBLE_VIEW = "jumble_view"
            const val EVENT_JUMBLE_GUESS = "jumble_guess"
            const val EVENT_DEFAULT_LANGUAGE_SELECTION = "default_language_selection"

            // ===================== COMMON KEYS =====================
            const val GA_KEY_ARTICLE_ID = "article_id"
            /**
             * domain and clink are filled by most builders below, with "NA" standing in when the
             * caller passes null or an empty string. The clink value is also cut to 100
             * characters.
             */
            const val GA_KEY_DOMAIN = "domain"
            const val GA_KEY_CLINK = "clink"
            /**
             * app_edition is written only by the two common-parameter helpers, and only when the
             * edition flag is on and an edition name is stored.
             */
            const val GA_KEY_APP_EDITION = "app_edition"

            // ===================== SUB KEYS =====================
            const val GA_KEY_INTERACTION_TYPE = "interaction_type"
            /**
             * Key under which sendStoryReadGA stores the caller's consumption string unchanged.
             */
            const val GA_KEY_STORY_READ_CONSUMPTION = "consumption"
            const val GA_KEY_DURATION_IN_SEC = "duration_seconds"
            const val GA_KEY_TIME_SPENT = "timespent"
            const val GA_KEY_TYPE = "type"
            const val GA_KEY_STATUS = "status"
            const val GA_KEY_FEED_POSITION = "feed_position"
            const val GA_KEY_HEADLINE_IDENTIFIER = "headline_identifier"
            const val GA_KEY_NOTIFICATION_DETAIL = "notification_detail"
            /**
             * Key under which sendVideoAudioConsumptionGA stores the consumption value it
             * receives. The webkit variant takes that value from its JSON.
             */
            const val GA_KEY_VIDEO_CONSUMPTION = "consumption_percent"
            const val GA_KEY_ALERT_CATEGORIES = "alerts_categories"
            const val GA_KEY_IS_FIRST_PLAY = "is_first_play"
            const val GA_KEY_LAYOUT = "layout"
            const val GA_KEY_DARK_MODE = "dark_mode"
            const val GA_KEY_VOICEOVER = "voiceover"
            const val GA_KEY_PERMISSION_RESPONSE = "response"
            /**
             * A parameter value rather than a key, meant to be stored under
             * GA_KEY_PERMISSION_RESPONSE.
             */
            const val GA_KEY_PERMISSION_RESPONSE_VALUE_ALLOW = "Allow"
            const val GA_KEY_ELEMENT_NAME = "element_name"
            const val GA_KEY_LOGIN_TYPE = "login_type"
            const val GA_KEY_LOCATION_PERMISSION = "permission"
            const val GA_KEY_ICON_CONSENT = "icon_consent"
            const val GA_KEY_EDITED_BY = "edited_by"
            const val GA_KEY_EDITED_BY_ID = "edited_by_id"
            const val GA_KEY_EDITED_BY_TYPE = "edited_by_type"
            const val GA_KEY_AUTHOR_BYLINE = "author_byline"
            const val GA_KEY_AUTHOR_BYLINE_ID = "author_byline_id"
            const val GA_KEY_AUTHOR_BYLINE_TYPE = "author_byline_type"
            /**
             * A value rather than a key; it carries a space and capitals, unlike the snake_case
             * keys around it.
             */
            const val GA_KEY_AUTHOR_PAGE = "Author Page"
            /**
             * user_id is filled only by addCommonParamsWithPpid, with an empty string when no
             * logged-in user id is stored.
             */
            const val GA_KEY_USER_ID = "user_id"
            const val GA_KEY_WORD_LENGTH = "word_length"
            const val GA_KEY_WORD = "word"
            const val GA_KEY_GUESS_RESULT = "guess_result"
            const val GA_KEY_SESSION_WORD_INDEX = "session_word_index"
            const val GA_KEY_ATTEMPT_BEFORE_SKIP = "attempts_before_skip"
            const val GA_KEY_ATTEMPT_NUMBER = "attempt_number"


            const val GA_KEY_USER_ACTION = "user_action"
            const val GA_KEY_SUBSCRIBE_TO = "subscribeto"
            const val GA_KEY_HP_TYPE = "hptype"
            const val GA_KEY_TYPE_LIVE_TV = "Live TV"
            const val GA_KEY_CARD_POS = "cardpos"
            const val GA_KEY_FEED_TYPE = "feedtype"
            const val GA_KEY_ARTICLE = "Article"
            const val GA_KEY_CONTENT_TYPE = "content_type"
            const val GA_KEY_SOURCE = "source"
            const val GA_KEY_STORY_SOURCE = "storysource"
            const val GA_KEY_VIDEO = "Video"
            const val GA_KEY_TAP_LOCATION = "taplocation"
            const val GA_KEY_REG_WALL_TAP = "regwall_tap"
            const val GA_KEY_ASK_STORY_TAP = "askstorytap"
            const val GA_KEY_IMMERSIVE_TAP = "immersivetap"
            const val GA_KEY_ASK_WINDOW = "askwindow"
            const val GA_KEY_ASK_QUERY = "ask_query"
            /**
             * ppid is written only by addCommonParamsWithPpid, so only the jumble builders,
             * ga4ClickEventWithPPid and ga4ClickEventInt with withPPID = true carry it.
             */
            const val GA_KEY_PPID = "ppid"

            //swipe
            const val GA_KEY_SWIPE_DIRECTION = "swipe_direction"
            /**
             * forward and backward are the values expected under GA_KEY_SWIPE_DIRECTION.
             */
            const val GA_KEY_SWIPE_DIRECTION_FORWARD = "forward"
            const val GA_KEY_SWIPE_DIRECTION_BACKWARD = "backward"

            const val GA_KEY_SUBSCRIPTION_PLAN = "subscription_plan_selected"

            /**
             * Yes and No are values for keys such as GA_KEY_USER_ACTION, not keys themselves.
             */
            const val GA_ACTION_YES = "Yes"
            const val GA_ACTION_NO = "No"

            const val GA_KEY_SCREEN_NAME = "screen_name"

            //widget
            const val GA_KEY_WIDGET_MORE = "widgetmore"
            const val GA_KEY_WIDGET_LINK = "widget_link"
            const val GA_KEY_WIDGET_TAP = "widget_tap"
            const val GA_KEY_WIDGET_TABS = "widgettabs"
            const val GA_KEY_WIDGET_TOOLTIP = "widgettooltip"
            const val GA_KEY_WIDGET_SHARE = "widgetshare"
            const val GA_KEY_WIDGET_FILTER = "widgetfilter"
            const val GA_KEY_WIDGET_POSITION = "widget_position"
            const val GA_KEY_WIDGET_TITLE = "widget_title"
            const val GA_KEY_WIDGET_TYPE = "widget_type"

            const val GA_KEY_CLICK = "click"
            const val GA_KEY_BY_LINE = "by_line"
            const val GA_KEY_CARD_INDEX = "card_index"
            const val GA_KEY_TIME_ON_CARD = "time_on_card"
            const val GA_KEY_WRITTEN_BY = "written_by"
            const val GA_KEY_REPORTED_BY = "reported_by"
            const val GA_KEY_WRITTEN_BY_TYPE = "written_by_type"
            const val GA_KEY_REPORTED_BY_TYPE = "reported_by_type"
            const val GA_KEY_WRITTEN_BY_ID = "written_by_id"
            const val GA_KEY_REPORTED_BY_ID = "reported_by_id"

            const val GA_KEY_VIDEO_ID = "video_id"
            const val GA_KEY_VIDEO_EMBED = "Video Embed"
            const val GA_KEY_VIDEO_TITLE = "video_title"
            const val GA_KEY_EMBED_POSITION = "video_position"
            const val EMBED_TOP = "top"
            const val EMBED_BOTTOM = "bottom"
            const val GA_KEY_VIDEO_PERCENT_WATCHED = "video_percent_watched"
            const val GA_KEY_INTERACTION_PLAY = "Play"
            const val GA_KEY_INTERACTION_RESUME = "Resume"

            const val GA_KEY_LINK = "link"

            // ===================== SCREEN FEED KEYS =====================
            const val GA_KEY_SCREEN_VIEW_MANUAL = "screen_view_bg"

            /**
             * Every screen-view builder cuts screen_title to its first 100 characters before
             * storing it.
             */
            const val GA_KEY_SCREEN_TITLE = "screen_title"
            const val GA_KEY_PUBLICATION_DATE = "publication_date"
            const val GA_KEY_ARTICLE_CATEGORY = "article_category"

            const val GA_KEY_POSITION = "position"

            /**
             * app_language, logged_in, is_premium and hptype are written by both common-parameter
             * helpers on every call that has a non-null context.
             */
            const val GA_KEY_APP_LANGUAGE = "app_language"

            const val GA_KEY_TYPE_INLINE_LIVE_TV = "Inline Live Tv"

            const val GA_KEY_LOGGED_IN = "logged_in"
            const val GA_KEY_IS_PREMIUM = "is_premium"

            const val GA_TAG_INFINITE_FEATURED_VIDEO = "Infinite Featured Video"


            /**
             * GA_KEY_NEW_CATEGORY and GA_KEY_CATEGORY hold the same string. Writing both into one
             * bundle keeps only the value written last.
             */
            const val GA_KEY_NEW_ARTICEL_ID = "articleid"
            const val GA_KEY_NEW_ARTICLE_TITLE = "articletitle"
            const val GA_KEY_NEW_CATEGORY = "category"
            const val GA_KEY_CATEGORY = "category"
            const val GA_KEY_SUB_CATEGORY = "subcategory"

            const val GA_KEY_PHOTO = "Photo"
            const val GA_KEY_VIDEO_AUTO_PLAY = "video_autoplay_status"

            /**
             * A category key kept beside the GA4 keys; nothing in this object writes it.
             */
            const val COMSCORE_NS_CATEGORY = "ns_category"


            const val GA_KEY_CHANNEL_NAME = "channel_name"
            const val GA_KEY_TYPE_INLINE_VIDEO = "Inline Video"
            const val GA_TAG_INFINITE_INLINE_VIDEO_DETAIL = "Infinite Video Detail"

            const val GA_TAG_INFINITE_INLINE_VIDEO = "Infinite Inline Video"
            const val GA_KEY_VERTICAL_VIDEO = "Vertical Video"
            const val GA_KEY_VERTICAL_CARD = "Vertical Card"
            const val GA_KEY_SHOW = "Show"

            // ===================== SCREEN NAMES =====================
            const val SCREEN_NAME_BASE_ACTIVITY = "BaseActivity"
            const val SCREEN_BASE_FRAGMENT = "BaseFragment"
            const val SCREEN_NAME_HOME_FRAGMENT = "HomeFragment"
            const val SCREEN_NAME_LANGUAGE_LISTING = "LanguageListFragment"
            const val SCREEN_NAME_EDITION_LISTING = "EditionListFragment"
            const val SCREEN_NAME_NOTIFICATION_HUB = "NotificationsHubFragment"
            const val SCREEN_NAME_NEWS_LISTING = "NewsListingFragment"
            const val SCREEN_NAME_PHOTO_LISTING = "PhotoListingFragment"
            const val SCREEN_NAME_NEWSLETTER = "NewsletterFragment"
            const val SCREEN_NAME_MATERIAL_SETTINGS = "MaterialsSettingsFragment"
            const val SCREEN_NAME_OTHER_APPS = "OtherAppsFragment"
            const val SCREEN_NAME_FEEDBACK = "FeedBackFragment"
            const val SCREEN_NAME_NOTIFICATION_FRAGMENT = "NotificationFragmentNew"
            const val SCREEN_NAME_CARD_LISTING = "CardListingFragment"
            const val SCREEN_NAME_TILES_LISTING = "TilesListingFragment"
            const val SCREEN_NAME_LIVE_TV_PLAY = "LiveTvHomeFragment"
            const val SCREEN_NAME_NEWS_BEEP_FRAGMENT = "NewsBeepFragment"
            const val SCREEN_NAME_AUTHOR_DETAIL_FRAGMENT = "AuthorDetailFragment"
            const val SCREEN_DEEPLINKING_NEWS_DETAIL = "DeepLinkingNewsDetailFragment"
            const val SCREEN_NATIVE_DETAIL_FRAGMENT = "NativeDetailFragment"
            const val SCREEN_COMMENTS_FRAGMENT = "CommentsFragment"
            const val SCREEN_VIDEO_LISTING_FRAGMENT = "VideosListingFragment"
            const val SCREEN_NAME_VIDEO_DETAIL_FRAGMENT = "VideoDetailFragment"
            const val SCREEN_FULL_VIEW_SLIDER = "FullSliderFragment"
            const val SCREEN_MATCH_LIST_FRAGMENT = "MatchListingFragment"
            const val SCREEN_NEWS_LIST_ADAPTER = "NewsListAdapter"
            const val SCREEN_SECTION_PAGER_ADAPTER = "SectionPagerAdapter"
            const val SCREEN_NAME_LIVE_RADIO = "LiveRadioFragment"
            const val SCREEN_ENDLESS_STORY_DETAIL_FRAGMENT = "EndlessStoryDetailFragment"
            const val SCREEN_CARD_SWIPE_NATIVE_SCREEN = "CardSwipeNativeStoryFragment"
            /**
             * pushGA4CustomTabScreenView always uses this as the screen name, and also as the
             * screen class when the caller passes none.
             */
            const val SCREEN_NAME_CUSTOM_TAB = "custom_tab"
            const val SCREEN_NAME_BASIC_WEB_FRAGMENTS = "BasicWebFragments"
            const val SCREEN_NAME_BASIC_WEBVIEW = "BasicWebViewFragments"
            const val SCREEN_CHEAT_SHEAT_FRAGMENT = "CheatSheatFragment"
            const val SCREEN_PRIME_SHOW = "PrimeShowsFragment"
            const val SCREEN_SHOWS_DETAIL_FRAGMENT = "ShowsDetailFragment"
            const val SCREEN_HTML_TEXTVIEW = "HtmlTextView"
            const val SCREEN_NEWS_DETAIL_WEB_FRAGMENT = "NewsDetailWebFragment"
            const val SCREEN_SHORTS_LISTING_FRAGMENT = "ShortsListingFragment"
            const val SCREEN_SHORTS_ADAPTER = "ShortsAdapter"
            const val SCREEN_SHORTS_HOME_FRAGMENT = "ShortsHomeFragment"
            const val SCREEN_WEB_STORIES_DETAIL = "WebStoriesDetailFragment"
            const val SCREEN_WEB_STORIES_ADAPTER = "WebStoriesAdapter"
            const val SCREEN_CUBE_PLACEHOLDER_FRAGMENT = "CubePlaceHolderFragment"
            const val SCREEN_WEB_STORIES = "WebStoriesFragment"
            const val SCREEN_NAME_AUDIO_BEEPS_PLAYLIST = "Audio Beeps Playlist"
            const val SCREEN_CRICKET_HOME_WIDGET = "CricketHomeWidget"
            const val SCREEN_OPINION_BLOG_NATIVE_FRAGMENT = "OpinionBlogNativeFragment"
            const val SCREEN_NAME_PHOTO_LISTING_SEARCH = "PhotoListingSearchFragment"
            const val SCREEN_NAME_VIDEO_LISTING_SEARCH = "VideoListingSearchFragment"
            const val SCREEN_NAME_NEWS_LISTING_SEARCH = "NewsListingSearchFragment"
            const val SCREEN_NAME_CATEGORY_DEEPLINK_FRAGMENT = "CategoryDeeplinkFragment"
            const val SCREEN_NAME_ADS_FREE = "AdsFreeNew"
            const val SCREEN_NAME_FULLSCREEN_VIDEO_PLAYER = "FullScreenVideoPlayer"
            const val SCREEN_NAME_SPECIAL_FRAGMENT = "SpecialFragment"
            const val SCREEN_NAME_QUIZ_ACTIVITY = "QuizPlayActivity"
            const val SCREEN_NAME_HERO_IMAGE_VIEWER = "HeroImageViewer"
            const val SCREEN_NAME_PODCAST_LISTING = "PodcastListingFragment"
            const val SCREEN_NAME_PODCAST_PLAYER = "PodcastPlayer"
            const val SCREEN_NAME_ON_BOARDING_LAUNCH = "Onboard Launch"
            const val SCREEN_NAME_ON_BOARDING = "OnBoardingDialogueFragment"

            /**
             * PhotoGalleryFragment is filed under an ALBUM name, so search by the string value as
             * well as the constant when tracing its callers.
             */
            const val SCREEN_ALBUM_DETAIL = "PhotoGalleryFragment"
        }
    }

    // ===================== COMMON PARAMS (NO PPID) =====================
    private fun addCommonParams(context: Context?, bundle: Bundle) {
        // With a null context nothing is added at all, and the event still goes out without
        // language, login, premium or edition parameters.
        context?.let {
            val prefs = PreferencesManager.getInstance(it)

            bundle.putString(KEYS.GA_KEY_APP_LANGUAGE, prefs.language)
            // Booleans are stored as the strings "true" or "false" rather than as Bundle booleans,
            // so reports group them as text.
            bundle.putString(
                KEYS.GA_KEY_LOGGED_IN,
                prefs.isUserLoggedIn.toString()
            )
            bundle.putString(
                KEYS.GA_KEY_IS_PREMIUM,
                prefs.isSubscribedUser.toString()
            )
            // hptype is stored as returned by PreferencesManager, even when that value is null.
            bundle.putString(KEYS.GA_KEY_HP_TYPE, prefs.homePageType)

            // Add edition param only if edition GA param is enabled and an edition name is set
            if (prefs.isEditionGAEnabled && !TextUtils.isEmpty(prefs.editionName)) {
                bundle.putString(KEYS.GA_KEY_APP_EDITION, prefs.editionName)
            }
        }
    }

    // ===================== COMMON PARAMS (WITH PPID AND USER ID) =====================
    private fun addCommonParamsWithPpid(context: Context?, bundle: Bundle) {
        // Adds the same parameters as addCommonParams plus ppid and user_id. Callers choose it
        // when the event must be tied to a device or user identity.
        context?.let {
            val prefs = PreferencesManager.getInstance(it)

            bundle.putString(KEYS.GA_KEY_APP_LANGUAGE, prefs.language)
            bundle.putString(
                KEYS.GA_KEY_LOGGED_IN,
                prefs.isUserLoggedIn.toString()
            )
            bundle.putString(
                KEYS.GA_KEY_IS_PREMIUM,
                prefs.isSubscribedUser.toString()
            )
            bundle.putString(KEYS.GA_KEY_HP_TYPE, prefs.homePageType)
            // A null ppid becomes an empty string, so the key is always present when the context
            // is non-null.
            bundle.putString(
                KEYS.GA_KEY_PPID,
                if (PreferencesManager.getInstance(it).uniquePPID != null) PreferencesManager.getInstance(
                    it
                ).uniquePPID else ""
            )
            val userAuthDetail = PreferencesManager.getInstance(it).userAuthDetail
            // An empty string is stored when there is no auth detail, no user, or no user id. The
            // safe-call chain covers each missing level.
            bundle.putString(
                KEYS.GA_KEY_USER_ID,
                userAuthDetail?.user?.userId ?: ""
            )

            // Add edition param only if edition GA param is enabled and an edition name is set
            if (prefs.isEditionGAEnabled && !TextUtils.isEmpty(prefs.editionName)) {
                bundle.putString(KEYS.GA_KEY_APP_EDITION, prefs.editionName)
            }
        }
    }

    /**
     * Writes one debug line listing the event name and every key = value pair in the bundle. Every
     * send path in this object calls it just before sending, so the log shows exactly what was
     * handed to the sender.
     */
    private fun logBundleDebug(eventName: String, bundle: Bundle) {
        val sb = StringBuilder()

        // Both the standard screen_view name and the background variant are labelled
        // ScreenViewGA4; every other name is labelled EventGA4. This lets one log filter separate
        // screen views from events.
        if (eventName != "screen_view" && eventName != KEYS.GA_KEY_SCREEN_VIEW_MANUAL) {
            sb.append("EventGA4 = $eventName ")
        } else {
            sb.append("ScreenViewGA4 = $eventName ")
        }

        for (key in bundle.keySet()) {
            // Values are printed through string templates, so a null value shows as the text null
            // and an Int shows as digits. Keys appear in the order the Bundle's keySet returns
            // them.
            sb.append("$key = ${bundle[key]} ")
        }

        android.util.Log.d(TAG, sb.toString())
    }

    // ===================== SCREEN VIEW =====================
    private fun sendScreenView(
        context: Context,
        screenName: String,
        screenClass: String,
        encodedTitle: String?,
        byLineValue: String?,
        publicationDate: String?,
        articleId: String?,
        encodedCategory: String?,
        contentType: String?,
        isFromBackgroundToForeground: Boolean,
        storysourceValue: String?, writtenBy: String?, writtenByType: String?, writtenById: String?, reportedBy: String?, reportedByType: String?, reportedById: String?, editedBy: String?, editedByType: String?, editedById: String?, author_byline: String?, author_byline_type: String?, author_byline_id: String?,
        domain: String?,
        clink: String?
    ) {
        // Builds and sends an article screen view from values already extracted by
        // logGA4ScreenView, its only caller in this object. Unlike pushGA4ScreenView, it always
        // writes storysource and all twelve byline keys, with "NA" for each missing one.
        var finalScreenName = screenName
        val isSubscribed =
            PreferencesManager.getInstance(context).isSubscribedUser
        if (isSubscribed) {
            // Subscribers get a prefixed screen name, so "Article - 123" is sent as "Premium -
            // Article - 123". Reports can then split premium traffic by name alone.
            finalScreenName = "Premium - $screenName"
        }

        // The bundle starts with the standard Firebase screen_name and screen_class parameters.
        // All article details are added on top of these.
        val bundle = AdLogger.buildBundle(
            FirebaseAnalytics.Param.SCREEN_NAME,
            finalScreenName,
            FirebaseAnalytics.Param.SCREEN_CLASS,
            screenClass
        )

        // A title longer than 100 characters keeps only its first 100; a 130-character headline
        // loses its last 30. A null or empty title is still written under screen_title as given.
        if (!TextUtils.isEmpty(encodedTitle)) {
            if (encodedTitle!!.length > 100) {
                bundle.putString(
                    KEYS.GA_KEY_SCREEN_TITLE,
                        encodedTitle.substring(0, 100)
                );
            } else {
                bundle.putString(
                    KEYS.GA_KEY_SCREEN_TITLE,
                    encodedTitle
                );
            }
        } else {
            bundle.putString(
                KEYS.GA_KEY_SCREEN_TITLE,
                encodedTitle
            );
        }
        // by_line, publication_date, article_category, article_id and content_type are written
        // only when non-empty. Unlike the byline fields below, they are simply absent when
        // missing.
        if (!TextUtils.isEmpty(byLineValue)) bundle.putString(
            KEYS.GA_KEY_BY_LINE,
            byLineValue
        )
        if (!TextUtils.isEmpty(publicationDate)) bundle.putString(
            KEYS.GA_KEY_PUBLICATION_DATE,
            publicationDate
        )
        if (!TextUtils.isEmpty(encodedCategory)) bundle.putString(
            KEYS.GA_KEY_ARTICLE_CATEGORY,
            encodedCategory
        )
        if (!TextUtils.isEmpty(articleId)) bundle.putString(
            KEYS.GA_KEY_ARTICLE_ID,
            articleId
        )
        if (!TextUtils.isEmpty(contentType)) bundle.putString(
            KEYS.GA_KEY_CONTENT_TYPE,
            contentType
        )

        // storysource always appears: the article source when present, otherwise "NA".
        if (!TextUtils.isEmpty(storysourceValue)) bundle.putString(
            KEYS.GA_KEY_STORY_SOURCE,
            storysourceValue
        ) else bundle.putString(KEYS.GA_KEY_STORY_SOURCE, "NA")

        // Common parameters go in before the byline fields. None of the byline keys match a common
        // key, so this order changes no values.
        addCommonParams(context, bundle)

        // Byline
        if (!TextUtils.isEmpty(writtenBy)) {
            // Each of the twelve byline parameters (written, reported, edited and author byline,
            // each with name, type and id) gets its value or "NA". The full set of keys is
            // therefore present on every article screen view.
            bundle.putString(KEYS.GA_KEY_WRITTEN_BY, writtenBy)
        } else {
            bundle.putString(KEYS.GA_KEY_WRITTEN_BY, "NA")
        }

        if (!TextUtils.isEmpty(writtenByType)) {
            bundle.putString(KEYS.GA_KEY_WRITTEN_BY_TYPE, writtenByType)
        } else {
            bundle.putString(KEYS.GA_KEY_WRITTEN_BY_TYPE, "NA")
        }

        if (!TextUtils.isEmpty(writtenById)) {
            bundle.putString(KEYS.GA_KEY_WRITTEN_BY_ID, writtenById)
        } else {
            bundle.putString(KEYS.GA_KEY_WRITTEN_BY_ID, "NA")
        }

        if (!TextUtils.isEmpty(reportedBy)) {
            bundle.putString(KEYS.GA_KEY_REPORTED_BY, reportedBy)
        } else {
            bundle.putString(KEYS.GA_KEY_REPORTED_BY, "NA")
        }

        if (!TextUtils.isEmpty(reportedByType)) {
            bundle.putString(KEYS.GA_KEY_REPORTED_BY_TYPE, reportedByType)
        } else {
            bundle.putString(KEYS.GA_KEY_REPORTED_BY_TYPE, "NA")
        }

        if (!TextUtils.isEmpty(reportedById)) {
            bundle.putString(KEYS.GA_KEY_REPORTED_BY_ID, reportedById)
        } else {
            bundle.putString(KEYS.GA_KEY_REPORTED_BY_ID, "NA")
        }

        // The edited_by values come from the authored_by list in logGA4ScreenView, not from a
        // field called edited.
        if (!TextUtils.isEmpty(editedBy)) {
            bundle.putString(KEYS.GA_KEY_EDITED_BY, editedBy)
        } else {
            bundle.putString(
                KEYS.GA_KEY_EDITED_BY,
                "NA"
            )
        }

        if (!TextUtils.isEmpty(editedByType)) {
            bundle.putString(
                KEYS.GA_KEY_EDITED_BY_TYPE,
                editedByType
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_EDITED_BY_TYPE,
                "NA"
            )
        }

        if (!TextUtils.isEmpty(editedById)) {
            bundle.putString(
                KEYS.GA_KEY_EDITED_BY_ID,
                editedById
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_EDITED_BY_ID,
                "NA"
            )
        }

        // author_byline values come from author_byline_detail in logGA4ScreenView.
        if (!TextUtils.isEmpty(author_byline)) {
            bundle.putString(KEYS.GA_KEY_AUTHOR_BYLINE, author_byline)
        } else {
            bundle.putString(
                KEYS.GA_KEY_AUTHOR_BYLINE,
                "NA"
            )
        }

        if (!TextUtils.isEmpty(author_byline_type)) {
            bundle.putString(
                KEYS.GA_KEY_AUTHOR_BYLINE_TYPE,
                author_byline_type
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_AUTHOR_BYLINE_TYPE,
                "NA"
            )
        }

        if (!TextUtils.isEmpty(author_byline_id)) {
            bundle.putString(
                KEYS.GA_KEY_AUTHOR_BYLINE_ID,
                author_byline_id
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_AUTHOR_BYLINE_ID,
                "NA"
            )
        }

        // An empty or null domain is sent as "NA" so the key is never missing.
        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (!TextUtils.isEmpty(domain)) domain else "NA"
        )

        // A clink longer than 100 characters is cut to its first 100. A null or empty clink
        // becomes "NA" in the else branch, so clink is always present.
        if (!TextUtils.isEmpty(clink)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clink!!.length > 100) {
                    clink.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clink)) "NA" else clink
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clink)) "NA" else clink
            )
        }

        // On a return from background the manual name screen_view_bg is sent instead of
        // screen_view, so resumes are counted apart from real navigations.
        if (isFromBackgroundToForeground) {
            logBundleDebug(KEYS.GA_KEY_SCREEN_VIEW_MANUAL, bundle)
            val helper = FirebaseAnalyticsHelper.getInstance(context)
            helper?.logGA4Event(KEYS.GA_KEY_SCREEN_VIEW_MANUAL, bundle)
        } else {
            logBundleDebug("screen_view", bundle)
            val helper = FirebaseAnalyticsHelper.getInstance(context)
            helper?.logGA4Event("screen_view", bundle)
        }
    }

    // ===================== EVENTS WITHOUT VALUES ================================================================
    fun ga4ClickEvent(context: Context?, eventName: String) {
        // The simplest overload: only the common parameters, with no domain, clink or event
        // values. With a null context the bundle is empty apart from what the sender adds.
        val bundle = Bundle()
        addCommonParams(context, bundle)
        logBundleDebug(eventName, bundle)
        // The fixed-argument click builders send through LogMessageBuilder.logEvent. The map-based
        // builders and screen views call FirebaseAnalyticsHelper's logGA4Event directly.
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== SINGLE EVENT KEY AND  VALUE ==========================================================
    fun ga4ClickEvent(
        context: Context?,
        eventName: String,
        eventKey: String,
        eventValue: String?,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // With one key and value, the value is cut to 100 characters when longer. A null or empty
        // value is still written under eventKey. eventKey itself is not checked for emptiness
        // here, unlike the multi-value overloads.
        val bundle = Bundle()
        if (!TextUtils.isEmpty(eventValue)) {
            if (eventValue!!.length > 100) {
                bundle.putString(eventKey, eventValue.substring(0, 100))
            } else {
                bundle.putString(eventKey, eventValue);
            }
        } else {
            bundle.putString(
                eventKey,
                eventValue
            )
        }

        // domain falls back to "NA" exactly as in the screen-view builders.
        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (TextUtils.isEmpty(domainUrl)) "NA" else domainUrl
        )
        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }
        // Common parameters are written after the event values. A caller that passes a key such as
        // app_language or hptype has its value replaced by the stored one.
        addCommonParams(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== GA all events with 2 String type event value ===========================================
    fun ga4ClickEvent(
        context: Context?,
        eventName: String,
        key1: String,
        value1: String?,
        key2: String,
        value2: String?,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // For each key and value pair, the parameter is skipped entirely when either the key or
        // the value is null or empty. An event therefore never carries an empty custom parameter
        // from this overload.
        val bundle = Bundle()

        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            if (value1!!.length > 100) {
                bundle.putString(key1, value1.substring(0, 100))
            } else {
                bundle.putString(key1, value1)
            }
        }

        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            if (value2!!.length > 100) {
                bundle.putString(key2, value2.substring(0, 100))
            } else {
                bundle.putString(key2, value2)
            }
        }

        // domain and clink follow the same "NA" fallback and 100-character rule as the
        // single-value overload.
        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (!TextUtils.isEmpty(domainUrl)) domainUrl else "NA"
        )

        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        // As in the other overloads, the common parameters come last and win over any caller key
        // of the same name.
        addCommonParams(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== GA all events with 3 String type event value ===========================================
    fun ga4ClickEvent(
        context: Context?,
        eventName: String,
        key1: String,
        value1: String?,
        key2: String,
        value2: String?,
        key3: String,
        value3: String?,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // Three-pair variant with the same skip-on-empty and 100-character rules.
        // sendCubeTapGA4Event uses it, which means its empty sub-category pair is dropped.
        val bundle = Bundle()

        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            if (value1!!.length > 100) {
                bundle.putString(key1, value1.substring(0, 100))
            } else {
                bundle.putString(key1, value1)
            }
        }

        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            if (value2!!.length > 100) {
                bundle.putString(key2, value2.substring(0, 100))
            } else {
                bundle.putString(key2, value2)
            }
        }

        if (!TextUtils.isEmpty(key3) && !TextUtils.isEmpty(value3)) {
            if (value3!!.length > 100) {
                bundle.putString(key3, value3.substring(0, 100))
            } else {
                bundle.putString(key3, value3)
            }
        }

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (!TextUtils.isEmpty(domainUrl)) domainUrl else "NA"
        )

        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        addCommonParams(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== GA all events with 4 String type event value ===========================================
    fun ga4ClickEvent(
        context: Context?,
        eventName: String,
        key1: String,
        value1: String?,
        key2: String,
        value2: String?,
        key3: String,
        value3: String?,
        key4: String,
        value4: String?,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // Four-pair variant; each pair follows the skip-on-empty and 100-character rules, then
        // domain, clink and the common parameters are added.
        val bundle = Bundle()

        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            if (value1!!.length > 100) {
                bundle.putString(key1, value1.substring(0, 100))
            } else {
                bundle.putString(key1, value1)
            }
        }

        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            if (value2!!.length > 100) {
                bundle.putString(key2, value2.substring(0, 100))
            } else {
                bundle.putString(key2, value2)
            }
        }

        if (!TextUtils.isEmpty(key3) && !TextUtils.isEmpty(value3)) {
            if (value3!!.length > 100) {
                bundle.putString(key3, value3.substring(0, 100))
            } else {
                bundle.putString(key3, value3)
            }
        }

        if (!TextUtils.isEmpty(key4) && !TextUtils.isEmpty(value4)) {
            if (value4!!.length > 100) {
                bundle.putString(key4, value4.substring(0, 100))
            } else {
                bundle.putString(key4, value4)
            }
        }

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (!TextUtils.isEmpty(domainUrl)) domainUrl else "NA"
        )

        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        addCommonParams(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== GA all events with 5 String type event value ===========================================
    fun ga4ClickEvent(
        context: Context?,
        eventName: String,
        key1: String,
        value1: String?,
        key2: String,
        value2: String?,
        key3: String,
        value3: String?,
        key4: String,
        value4: String?,
        key5: String,
        value5: String?,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // Five-pair variant, otherwise identical to the four-pair one.
        val bundle = Bundle()

        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            if (value1!!.length > 100) {
                bundle.putString(key1, value1.substring(0, 100))
            } else {
                bundle.putString(key1, value1)
            }
        }

        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            if (value2!!.length > 100) {
                bundle.putString(key2, value2.substring(0, 100))
            } else {
                bundle.putString(key2, value2)
            }
        }

        if (!TextUtils.isEmpty(key3) && !TextUtils.isEmpty(value3)) {
            if (value3!!.length > 100) {
                bundle.putString(key3, value3.substring(0, 100))
            } else {
                bundle.putString(key3, value3)
            }
        }

        if (!TextUtils.isEmpty(key4) && !TextUtils.isEmpty(value4)) {
            if (value4!!.length > 100) {
                bundle.putString(key4, value4.substring(0, 100))
            } else {
                bundle.putString(key4, value4)
            }
        }

        if (!TextUtils.isEmpty(key5) && !TextUtils.isEmpty(value5)) {
            if (value5!!.length > 100) {
                bundle.putString(key5, value5.substring(0, 100))
            } else {
                bundle.putString(key5, value5)
            }
        }

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (!TextUtils.isEmpty(domainUrl)) domainUrl else "NA"
        )

        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(KEYS.GA_KEY_CLINK, if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl)
        }

        addCommonParams(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== GA event with string and int values ====================================================

    fun ga4ClickEvent(
        context: Context?,
        eventName: String,
        key1: String,
        value1: String?,
        key2: String,
        value2: Int,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // One string pair plus one Int. The string pair is skipped when empty. The Int is always
        // written, so a value of 0 is still sent rather than dropped.
        val bundle = Bundle()

        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            if (value1!!.length > 100) {
                bundle.putString(key1, value1.substring(0, 100))
            } else {
                bundle.putString(key1, value1)
            }
        }

        // putInt stores a numeric parameter. Unlike the string parameters, it can be summed or
        // averaged in reports.
        bundle.putInt(key2, value2)

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (TextUtils.isEmpty(domainUrl)) "NA" else domainUrl
        )

        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        addCommonParams(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== GA event with string and double values =================================================
    fun ga4ClickEvent(
        context: Context?,
        eventName: String,
        key1: String,
        value1: String?,
        key2: String,
        value2: Double,
        key3: String,
        value3: String?,
        key4: String,
        value4: String?,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // A string, a Double and two more strings. Only the first pair gets the empty check and
        // the 100-character cut.
        val bundle = Bundle()

        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            if (value1!!.length > 100) {
                bundle.putString(key1, value1.substring(0, 100))
            } else {
                bundle.putString(key1, value1)
            }
        }

        // The Double is always written, including 0.0.
        bundle.putDouble(key2, value2)
        // key3 and key4 are written as given, with no emptiness check or truncation, so a null
        // value is stored as null and long text is not shortened.
        bundle.putString(key3, value3)
        bundle.putString(key4, value4)

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (!TextUtils.isEmpty(domainUrl)) domainUrl else "NA"
        )

        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        addCommonParams(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }


    // ===================== JUMBLE EVENTS ================================================================

    fun jumbleGuessEvent(
        context: Context?,
        eventName: String,
        key1: String,
        value1: Int,
        key2: String,
        value2: String?,
        key3: String,
        value3: String?,
        key4: String,
        value4: Int
    ) {
        // Two Ints and two strings for a word-game guess. Empty or null strings become "NA", both
        // Ints are always written, and the PPID variant of the common parameters adds ppid and
        // user_id. No domain or clink is added.
        val bundle = Bundle()
        bundle.putInt(key1, value1)
        bundle.putString(key2, if (TextUtils.isEmpty(value2)) "NA" else value2)
        bundle.putString(key3, if (TextUtils.isEmpty(value3)) "NA" else value3)
        bundle.putInt(key4, value4)
        // The PPID helper runs after the event values, so a caller key matching ppid, user_id or
        // any common key is replaced by the stored value.
        addCommonParamsWithPpid(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== JUMBLE Retry EVENTS ================================================================

    fun jumbleRetryAndSkipEvent(
        context: Context?,
        eventName: String,
        key1: String,
        value1: Int,
        key2: String,
        value2: String?,
        key3: String,
        value3: Int
    ) {
        // Same pattern with two Ints around one string that falls back to "NA". Used for the retry
        // and skip events, which share one parameter shape.
        val bundle = Bundle()
        bundle.putInt(key1, value1)
        bundle.putString(key2, if (TextUtils.isEmpty(value2)) "NA" else value2)
        bundle.putInt(key3, value3)
        addCommonParamsWithPpid(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== JUMBLE Start EVENTS ================================================================
    fun jumbleStartGameEvent(
        context: Context?,
        eventName: String,
        key1: String,
        value1: String?,
        key2: String,
        value2: Int,
        key3: String,
        value3: String?,
        key4: String,
        value4: Int
    ) {
        // String, Int, string, Int in that order. Strings fall back to "NA" and both Ints are
        // always written, with ppid and user_id added by the PPID helper.
        val bundle = Bundle()
        bundle.putString(key1, if (TextUtils.isEmpty(value1)) "NA" else value1)
        bundle.putInt(key2, value2)
        bundle.putString(key3, if (TextUtils.isEmpty(value3)) "NA" else value3)
        bundle.putInt(key4, value4)
        addCommonParamsWithPpid(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }


    // ===================== GA event with int value with ppid =======================================
    fun ga4ClickEventWithPPid(
        context: Context?,
        eventName: String,
        key1: String,
        value1: Int
    ) {
        // One Int parameter plus the PPID common parameters, with no domain or clink.
        val bundle = Bundle()
        bundle.putInt(key1, value1)
        addCommonParamsWithPpid(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== MULTI KEY EVENT WITH STRING AND INT VALUES ======================================================
    fun ga4ClickEventInt(
        context: Context?,
        eventName: String,
        parameters: Map<String, Any?> = emptyMap(),
        withPPID: Boolean = false,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // domain and clink are written first and the caller's parameters after them. A map entry
        // named domain or clink therefore replaces the fallback values. Common parameters come
        // last and replace any caller key of the same name.
        val bundle = Bundle()

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (TextUtils.isEmpty(domainUrl)) "NA" else domainUrl
        )

        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        for ((key, value) in parameters) {
            // Only String and Int values are kept. Strings pass through putTruncatedString, which
            // drops empty ones and cuts long ones to 100 characters. Nulls, Longs, Booleans,
            // Doubles and every other type are ignored, so mapOf("n" to 5L) sends no n at all.
            when (value) {
                is String -> {
                    putTruncatedString(bundle, key, value)
                }

                is Int -> {
                    bundle.putInt(key, value)
                }
            }
        }
        // withPPID picks the helper that also adds ppid and user_id. The default false adds only
        // the plain common parameters.
        if (withPPID) {
            addCommonParamsWithPpid(context, bundle)
        } else {
            addCommonParams(context, bundle)
        }

        logBundleDebug(eventName, bundle)

        // Sends directly through FirebaseAnalyticsHelper. When getInstance returns null, the safe
        // call skips sending after the debug line has already been written.
        val helper = FirebaseAnalyticsHelper.getInstance(context)
        helper?.logGA4Event(eventName, bundle)
    }

    // ===================== MULTI KEY STRING TYPE EVENT VALUE ==========================================================
    fun ga4ClickEvent(
        context: Context?,
        eventName: String,
        domainUrl: String?,
        parameters: Map<String, String> = emptyMap(),
        clinkUrl: String?
    ) {
        // Map overload for string values only. Entries go in first and domain and clink after, so
        // a map entry named domain or clink is replaced by the fallback logic here, the opposite
        // of ga4ClickEventInt. Empty values are left out.
        val bundle = Bundle()

        for ((key, value) in parameters) {
            putTruncatedString(bundle, key, value)
        }

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (TextUtils.isEmpty(domainUrl)) "NA" else domainUrl
        )


        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        addCommonParams(context, bundle)
        logBundleDebug(eventName, bundle)
        val helper = FirebaseAnalyticsHelper.getInstance(context)
        helper?.logGA4Event(eventName, bundle)
    }

    // ===================== IN-APP ALERT EVENTS ===================================================================
    fun ga4InAppAlertEvent(
        context: Context?,
        eventName: String,
        headlineIdentifier: String?,
        detail: String?,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // Builds an in-app alert event from a headline identifier and a detail string, plus the
        // usual domain, clink and common parameters.
        val bundle = Bundle()

        if (!TextUtils.isEmpty(headlineIdentifier)) {
            if (headlineIdentifier!!.length > 100) {
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier.substring(0, 100))
            } else {
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
            }
        } else {
            // A null or empty headline identifier is still written under its key as given.
            bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
        }

        if (!TextUtils.isEmpty(detail)) {
            // A detail with single slashes but no double slash has each slash replaced by a dash,
            // so "india/politics" becomes "india-politics". A text containing "//", such as a full
            // URL, is instead cut to 100 characters when longer. The dash branch does not cut the
            // text, and an empty detail is left out.
            if (detail!!.contains("/") && !detail.contains("//")) {
                bundle.putString(KEYS.GA_KEY_NOTIFICATION_DETAIL, detail.replace("/", "-"))
            } else if (!TextUtils.isEmpty(detail) && detail.length > 100) {
                bundle.putString(KEYS.GA_KEY_NOTIFICATION_DETAIL, detail.substring(0, 100))
            } else {
                bundle.putString(KEYS.GA_KEY_NOTIFICATION_DETAIL, detail)
            }
        }

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (!TextUtils.isEmpty(domainUrl)) domainUrl else "NA"
        )


        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(KEYS.GA_KEY_CLINK, if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl)
        }

        addCommonParams(context, bundle)
        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== TRUNCATE UTILITY ========================================================================
    private fun putTruncatedString(bundle: Bundle, key: String, value: String) {
        // Writes nothing when the key or value is empty. Otherwise keeps at most the first 100
        // characters: a 150-character value becomes its first 100, and one of exactly 100 is
        // stored whole because the test is strictly greater than 100.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            val finalValue = if (value.length > 100) {
                value.substring(0, 100)
            } else {
                value
            }
            bundle.putString(key, finalValue)
        }
    }

    // ===================== GA CARD SCREEN EVENTS ========================================================================
    fun logCardGA4ScreenView(
        context: Context?,
        newsItem: NewsItems?,
        className: String,
        position: Int,
        isFromBackgroundToForeground: Boolean
    ) {
        // Stops without logging anything when the context or item is missing, or when the item has
        // no id.
        if (context == null || newsItem == null) return
        val articleId = newsItem.id ?: return
        // The identifier falls back to the id, so an item with id "123" and no identifier is named
        // "Article - 123".
        val identifier = newsItem.identifier ?: articleId
        val screenName = "Article - $identifier"

        val isSubscribed =
            PreferencesManager.getInstance(context).isSubscribedUser
        // Same premium prefix rule as the other screen views, so a subscriber's view is named
        // "Premium - Article - 123".
        val finalScreenName = if (isSubscribed) {
            "Premium - $screenName"
        } else {
            screenName
        }
        val bundle = AdLogger.buildBundle(
            FirebaseAnalytics.Param.SCREEN_NAME,
            finalScreenName,
            FirebaseAnalytics.Param.SCREEN_CLASS,
            className
        )

        // Screen title is the card position followed by the title
        val screenTitleValue = "$position - ${newsItem.title}"
        // Position 3 and title "Budget" give "3 - Budget". The string is never empty because of
        // the separator, and a null title is rendered as the text null by the string template.
        // Long titles are cut to 100 characters.
        if (!TextUtils.isEmpty(screenTitleValue) && screenTitleValue.length > 100) {
            bundle.putString(KEYS.GA_KEY_SCREEN_TITLE, screenTitleValue.substring(0, 100))
        } else {
            bundle.putString(KEYS.GA_KEY_SCREEN_TITLE, screenTitleValue)
        }

        // Card views carry only the screen name, class, title and common parameters: no domain,
        // clink, byline or article fields.
        addCommonParams(context, bundle)


        // Same background-return split as the other screen views: screen_view_bg on resume,
        // screen_view otherwise.
        if (isFromBackgroundToForeground) {
            logBundleDebug(KEYS.GA_KEY_SCREEN_VIEW_MANUAL, bundle)
            val helper = FirebaseAnalyticsHelper.getInstance(context)
            helper?.logGA4Event(KEYS.GA_KEY_SCREEN_VIEW_MANUAL, bundle)

        } else {
            logBundleDebug("screen_view", bundle)
            val helper = FirebaseAnalyticsHelper.getInstance(context)
            helper?.logGA4Event("screen_view", bundle)
        }
    }

    // ===================== GA SCREEN EVENTS INCLUDING ARTICLE ========================================================================
    fun logGA4ScreenView(
        mContext: Context?,
        newsItem: NewsItems?,
        className: String,
        isFromBackgroundToForeground: Boolean
    ) {
        // Flattens an article's author lists and content type into strings and sends the full
        // article screen view through sendScreenView. On a normal view, and not on a resume, it
        // then advances the story-read counters.
        if (newsItem == null || mContext == null) return

        // Any exception inside, including one from the author parsing or the counters, is caught
        // and printed. If it is thrown before sendScreenView, no screen view is sent for this
        // article.
        try {
            // An item without an id ends the method here, so neither the screen view nor the
            // counters are touched.
            val articleId = newsItem.id ?: return
            val mPublicationDate = newsItem.getPublishDate()
            val identifier = newsItem.identifier ?: articleId
            val screenName = "Article - $identifier"

            var writtenBy: String? = null
            var writtenById: String? = null
            var writtenByType: String? = null

            var reportedBy: String? = null
            var reportedById: String? = null
            var reportedByType: String? = null

            var editedBy: String? = null
            var editedById: String? = null
            var editedByType: String? = null

            var author_byline_detail: String? = null
            var author_byline_detail_id: String? = null
            var author_byline_detail_type: String? = null

            var contentType = "NA"

            // The first match wins, in this order: logged_in, paid-article, free. Settings
            // containing both "free" and "paid-article" give "paid-article", and no match or no
            // settings node leaves "NA".
            newsItem.other_settings_node?.let { nodes ->
                contentType = when {
                    "logged_in" in nodes -> "logged_in"
                    "paid-article" in nodes -> "paid-article"
                    "free" in nodes -> "free"
                    else -> "NA"
                }
            }

            newsItem.authorDetails?.let { authorDetails ->

                val writtenByList = ArrayList<Author>()
                val reportedByList = ArrayList<Author>()
                val editedByList = ArrayList<Author>()
                val authorBylineDetails = ArrayList<Author>()

                // An author field is read only when it is a Gson LinkedTreeMap with at least one
                // value. Any other shape or an empty map leaves its list empty, and sendScreenView
                // then sends "NA" for that group.
                if (authorDetails.written_by is LinkedTreeMap<*, *> &&
                    (authorDetails.written_by as LinkedTreeMap<*, *>).values.isNotEmpty()
                ) {
                    writtenByList.addAll(getAuthors(authorDetails.written_by))
                }

                if (authorDetails.reported_by is LinkedTreeMap<*, *> &&
                    (authorDetails.reported_by as LinkedTreeMap<*, *>).values.isNotEmpty()
                ) {
                    reportedByList.addAll(getAuthors(authorDetails.reported_by))
                }

                if (authorDetails.authored_by is LinkedTreeMap<*, *> &&
                    (authorDetails.authored_by as LinkedTreeMap<*, *>).values.isNotEmpty()
                ) {
                    // authored_by is collected into the edited list, so it is reported under the
                    // edited_by keys.
                    editedByList.addAll(getAuthors(authorDetails.authored_by))
                }

                if (authorDetails.author_byline_detail is LinkedTreeMap<*, *> &&
                    (authorDetails.author_byline_detail as LinkedTreeMap<*, *>).values.isNotEmpty()
                ) {
                    authorBylineDetails.addAll(getAuthors(authorDetails.author_byline_detail))
                }

                // The first author sets name, type and id. Each later author appends its name with
                // ",", its type with " | " and its id with ",", skipping empty parts. Authors A
                // (staff, 1) and B (guest, 2) give "A,B", "staff | guest" and "1,2".
                if (writtenByList.isNotEmpty()) {
                    val length = writtenByList.size
                    for (i in 0 until length) {
                        if (i == 0) {
                            writtenBy = writtenByList[i].name
                            writtenByType = writtenByList[i].type
                            writtenById = writtenByList[i].id
                        } else {
                            if (!TextUtils.isEmpty(writtenByList[i].name)) {
                                writtenBy += "," + writtenByList[i].name
                            }
                            if (!TextUtils.isEmpty(writtenByList[i].type)) {
                                writtenByType += " | " + writtenByList[i].type
                            }
                            if (!TextUtils.isEmpty(writtenByList[i].id)) {
                                writtenById += "," + writtenByList[i].id
                            }
                        }
                    }
                }

                // The reported-by list is joined with the same separators as the written-by list.
                if (reportedByList.isNotEmpty()) {
                    val length = reportedByList.size
                    for (i in 0 until length) {
                        if (i == 0) {
                            reportedBy = reportedByList[0].name
                            reportedByType = reportedByList[0].type
                            reportedById = reportedByList[0].id
                        } else {
                            if (!TextUtils.isEmpty(reportedByList[i].name)) {
                                reportedBy += "," + reportedByList[i].name
                            }
                            if (!TextUtils.isEmpty(reportedByList[i].type)) {
                                reportedByType += " | " + reportedByList[i].type
                            }
                            if (!TextUtils.isEmpty(reportedByList[i].id)) {
                                reportedById += "," + reportedByList[i].id
                            }
                        }
                    }
                }

                // The edited list, taken from authored_by, is joined the same way.
                if (editedByList.isNotEmpty()) {
                    val length = editedByList.size
                    for (i in 0 until length) {
                        if (i == 0) {
                            editedBy = editedByList[0].name
                            editedByType = editedByList[0].type
                            editedById = editedByList[0].id
                        } else {
                            if (!TextUtils.isEmpty(editedByList[i].name)) {
                                editedBy += "," + editedByList[i].name
                            }
                            if (!TextUtils.isEmpty(editedByList[i].type)) {
                                editedByType += " | " + editedByList[i].type
                            }
                            if (!TextUtils.isEmpty(editedByList[i].id)) {
                                editedById += "," + editedByList[i].id
                            }
                        }
                    }
                }

                // The author byline list is joined the same way and feeds the author_byline keys.
                if (authorBylineDetails.isNotEmpty()) {
                    val length = authorBylineDetails.size
                    for (i in 0 until length) {
                        if (i == 0) {
                            author_byline_detail = authorBylineDetails[i].name
                            author_byline_detail_type = authorBylineDetails[0].type
                            author_byline_detail_id = authorBylineDetails[0].id
                        } else {
                            if (!TextUtils.isEmpty(authorBylineDetails[i].name)) {
                                author_byline_detail += "," + authorBylineDetails[i].name
                            }
                            if (!TextUtils.isEmpty(authorBylineDetails[i].type)) {
                                author_byline_detail_type += " | " + authorBylineDetails[i].type
                            }
                            if (!TextUtils.isEmpty(authorBylineDetails[i].id)) {
                                author_byline_detail_id += "," + authorBylineDetails[i].id
                            }
                        }
                    }
                }
            }

            // Arguments are passed by position, so their order must follow sendScreenView's
            // parameter list exactly. newsItem.source becomes storysource and newsItem.link
            // becomes clink. Swapping two String arguments would compile yet send values under the
            // wrong keys.
            sendScreenView(
                mContext,
                screenName,
                className,
                newsItem.getTitle(),
                newsItem.by_line,
                mPublicationDate,
                newsItem.id,
                newsItem.category,
                contentType,
                isFromBackgroundToForeground,
                newsItem.source,
                writtenBy,
                writtenByType,
                writtenById,
                reportedBy,
                reportedByType,
                reportedById,
                editedBy,
                editedByType,
                editedById,
                author_byline_detail,
                author_byline_detail_type,
                author_byline_detail_id,
                newsItem.domain,
                newsItem.link
            )

            // Counters move only on real navigations. A screen view logged on return from
            // background does not count as another story read.
            if (!isFromBackgroundToForeground) {
                // ===================== story interaction 5x3 event =======================
                val prefs5x3 = PreferencesManager.getInstance(mContext)

                val now5x3 = System.currentTimeMillis()
                var windowStart5x3 = prefs5x3.getStoryInteraction5x3WindowStart()
                var count5x3 = prefs5x3.getStoryInteraction5x3Counter()

                // A stored start of 0 means no window yet. A start more than 259,200,000 ms old
                // also opens a new window. In both cases counting restarts from zero at the
                // current time before this read is added.
                if (windowStart5x3 == 0L || now5x3 - windowStart5x3 > WINDOW_MS_5_3) {
                    windowStart5x3 = now5x3
                    count5x3 = 0
                }

                // Example: reads on days 0, 1, 1 and 2 leave the count at 4; a fifth read on day 2
                // reaches THRESHOLD_5_3 and fires. A fifth read on day 4 instead lands in a fresh
                // window, because the day-0 window has expired, and counts as 1.
                count5x3++

                if (count5x3 >= THRESHOLD_5_3) {
                    // The event carries only the common parameters and no article details.
                    val b5x3 = Bundle()
                    addCommonParams(mContext, b5x3)
                    logBundleDebug(KEYS.EVENT_STORY_INTERACTION_5_3, b5x3)
                    FirebaseAnalyticsHelper.getInstance(mContext)
                        ?.logGA4Event(KEYS.EVENT_STORY_INTERACTION_5_3, b5x3)

                    // After firing, both the count and the window restart at this read. Four more
                    // reads within three days are then needed before it fires again.
                    count5x3 = 0
                    windowStart5x3 = now5x3
                }

                // Count and window start are saved together on every counted read, so the next
                // call continues from them.
                prefs5x3.setStoryInteraction5x3(count5x3, windowStart5x3)

                // ===================== story interaction 15 event =====================

                val prefs15 = PreferencesManager.getInstance(mContext)
                // This counter has no time window: it only counts up across all article views and
                // survives between sessions through PreferencesManager.
                var count15 = prefs15.getStoryInteraction15Counter() + 1

                // The fifteenth counted view fires story_interaction_15 and the counter goes back
                // to 0. Views 16 to 29 then build toward the next firing on view 30.
                if (count15 >= THRESHOLD_15) {
                    val b = Bundle()
                    addCommonParams(mContext, b)
                    logBundleDebug(KEYS.EVENT_STORY_INTERACTION_15, b)
                    FirebaseAnalyticsHelper.getInstance(mContext)
                        ?.logGA4Event(KEYS.EVENT_STORY_INTERACTION_15, b)
                    count15 = 0
                }

                // The counter is saved even when no event fires, so every counted view is
                // remembered.
                prefs15.setStoryInteraction15Counter(count15)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ===================== SESSION 5X7 EVENT ==========================================================================
    fun trackSession5x7(context: Context) {
        // Counts app sessions and sends session_5_7 when five are counted within seven days of the
        // window start. Each call that passes the cooldown check counts as one session.
        val prefs = PreferencesManager.getInstance(context)
        val now = System.currentTimeMillis()

        // Returning from background within the cooldown does not count as a new session
        val lastBackground = prefs.getSession5x7LastBackground()
        // With a stored background time T, a call at T + 30,000 ms returns here and saves nothing.
        // A call at T + 61,000 ms goes on and counts. A stored 0 always goes on.
        if (lastBackground != 0L && now - lastBackground <= COOLDOWN_MS_5_7) {
            return
        }

        var windowStart = prefs.getSession5x7WindowStart()
        var count = prefs.getSession5x7Counter()

        // A missing window or one older than 604,800,000 ms restarts the count at the current time
        // before this session is added.
        if (windowStart == 0L || now - windowStart > WINDOW_MS_5_7) {
            windowStart = now
            count = 0
        }

        // Example: four sessions within the week leave the count at 4; the fifth reaches
        // THRESHOLD_5_7 and fires.
        count++

        if (count >= THRESHOLD_5_7) {
            // The event carries only the common parameters.
            val bundle = Bundle()
            addCommonParams(context, bundle)
            logBundleDebug(KEYS.EVENT_SESSION_5_7, bundle)
            FirebaseAnalyticsHelper.getInstance(context)
                ?.logGA4Event(KEYS.EVENT_SESSION_5_7, bundle)

            // After firing, the next five sessions are counted in a new seven-day window that
            // starts now.
            count = 0
            windowStart = now
        }

        // Both values are saved on every counted call so the count survives restarts.
        prefs.setSession5x7(count, windowStart)
    }

    // ===================== STORY READ EVENT ==========================================================================
    fun sendStoryReadGA(
        context: Context?,
        eventName: String,
        headlineIdentifier: String?,
        consumptionPercent: String,
        otherSettingsList: List<String>?,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // Builds a story-read event from the headline, a consumption string and the article's
        // other-settings list, which is turned into a content type.
        val bundle = Bundle()

        if (!TextUtils.isEmpty(headlineIdentifier)) {
            if (headlineIdentifier!!.length > 100) {
                bundle.putString(
                    KEYS.GA_KEY_HEADLINE_IDENTIFIER,
                    headlineIdentifier.substring(0, 100)
                )
            } else {
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
            }
        } else {
            // A null or empty headline is still written under its key as given.
            bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
        }

        // Consumption is written exactly as passed, with no truncation or emptiness check.
        bundle.putString(KEYS.GA_KEY_STORY_READ_CONSUMPTION, consumptionPercent)

        addCommonParams(context, bundle)

        var contentType = "NA"
        // Same priority as in logGA4ScreenView: logged_in, then paid-article, then free. A null or
        // empty list gives "NA".
        if (otherSettingsList != null && otherSettingsList.isNotEmpty()) {
            contentType = when {
                otherSettingsList.contains("logged_in") -> "logged_in"
                otherSettingsList.contains("paid-article") -> "paid-article"
                otherSettingsList.contains("free") -> "free"
                else -> "NA"
            }
        }

        bundle.putString(KEYS.GA_KEY_CONTENT_TYPE, contentType)

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (TextUtils.isEmpty(domainUrl)) "NA" else domainUrl
        )


        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(KEYS.GA_KEY_CLINK, if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl)
        }

        logBundleDebug(eventName, bundle)

        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    // ===================== CUBE EVENTS ================================================================

    fun sendCubeTapGA4Event(context: Context, url: String?) {
        // A null or empty URL sends nothing. Otherwise a cube tap event is sent with element_title
        // "Cube Tapped" and either the raw URL or a configured category.
        if (!TextUtils.isEmpty(url)) {
            // URLs containing "searchtag", and URLs with no configured deeplink category, send the
            // raw URL as category, cut to 100 characters by the overload. The empty sub-category
            // pair is dropped, and the empty domain and clink become "NA".
            if (url!!.contains("searchtag") || ConfigManager.getInstance()
                    .getDeeplinkCategory(url) == null
            ) {
                ga4ClickEvent(
                    context,
                    KEYS.EVENT_CUBE_TAP,
                    KEYS.EVENT_ELEMENT_TITLE,
                    "Cube Tapped",
                    KEYS.GA_KEY_CATEGORY,
                    url,
                    KEYS.GA_KEY_SUB_CATEGORY,
                    "",
                    "", ""
                )
            } else {
                // Looks the category up again before sending the configured category and
                // sub-category. getDeeplinkCategory is called up to three times for one tap.
                if (ConfigManager.getInstance().getDeeplinkCategory(url) != null) {
                    ga4ClickEvent(
                        context, KEYS.EVENT_CUBE_TAP,
                        KEYS.EVENT_ELEMENT_TITLE, "Cube Tapped",
                        KEYS.GA_KEY_CATEGORY,
                        ConfigManager.getInstance().getDeeplinkCategory(url),
                        KEYS.GA_KEY_SUB_CATEGORY,
                        ConfigManager.getInstance().getDeeplinkSubcategory(url), "", ""
                    );
                }
            }
        }
    }


    // ===================== VIDEO/AUDIO CONSUMPTION EVENT ==========================================================================
    fun sendVideoAudioConsumptionGA(
        context: Context?,
        eventName: String,
        type: String?,
        headlineIdentifier: String?,
        consumption_percent: String,
        article_id: String?,
        category: String?,
        videoId: String?,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // Builds a video or audio consumption event. Type, article id, category and video id are
        // added only when non-empty, while the headline and consumption keys are always written.
        val bundle = Bundle()

        if (!TextUtils.isEmpty(type)) {
            bundle.putString(KEYS.GA_KEY_TYPE, type)
        }

        if (!TextUtils.isEmpty(headlineIdentifier)) {
            if (headlineIdentifier!!.length > 100) {
                bundle.putString(
                    KEYS.GA_KEY_HEADLINE_IDENTIFIER,
                    headlineIdentifier.substring(0, 100)
                )
            } else {
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
            }
        } else {
            // A null or empty headline is still written under its key as given.
            bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
        }

        bundle.putString(KEYS.GA_KEY_VIDEO_CONSUMPTION, consumption_percent)

        if (!TextUtils.isEmpty(article_id)) {
            bundle.putString(KEYS.GA_KEY_ARTICLE_ID, article_id)
        }

        if (!TextUtils.isEmpty(category)) {
            bundle.putString(KEYS.GA_KEY_CATEGORY, category)
        }

        if (!TextUtils.isEmpty(videoId)) {
            // The video id is stored under KEYS.GA_KEY_VIDEO here, whereas playPauseVideoEvents
            // uses KEYS.GA_KEY_VIDEO_ID.
            bundle.putString(KEYS.GA_KEY_VIDEO, videoId)
        }

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (TextUtils.isEmpty(domainUrl)) "NA" else domainUrl
        )
        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        addCommonParams(context, bundle)

        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    /**
     * Reads consumption and headline_identifier from a JSON string and forwards them to
     * sendVideoAudioConsumptionGA with type "Video Embed" and an empty article id, which that
     * method leaves out.
     */
    fun sendWebkitVideoAudioConsumptionGA(
        context: Context?,
        eventName: String,
        json: String,
        videoId: String?,
        category: String?,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        try {
            val jsonObject = JSONObject(json)
            // getString throws JSONException when a field is missing. The catch below only logs
            // it, so a malformed payload sends no event.
            val consumption = jsonObject.getString("consumption")
            var headlineIdentifier = jsonObject.getString("headline_identifier")
            // With video id "v42" and headline "Title", the headline becomes "Title - v42". With
            // no video id the headline is used as is.
            headlineIdentifier =
                if (!TextUtils.isEmpty(videoId)) "$headlineIdentifier - $videoId" else headlineIdentifier

            sendVideoAudioConsumptionGA(
                context = context,
                eventName = eventName,
                type = KEYS.GA_KEY_VIDEO_EMBED, // Always "Video Embed"
                headlineIdentifier = headlineIdentifier,
                consumption_percent = consumption,
                article_id = "",
                category = category,
                videoId = videoId,
                domainUrl = domainUrl,
                clinkUrl = clinkUrl
            )
        } catch (e: JSONException) {
            Log.d(TAG, "Failed to parse JSON. Exception = $e")
        }
    }

    /**
     * Six parameters: the first string is cut to 100 characters and skipped when empty; the second
     * is written as given; the third to fifth fall back to "NA"; the Int is always written. No
     * domain or clink is added.
     */
    fun sendCardTimeSpendGA(
        context: Context?,
        eventName: String,
        key1: String,
        value1: String?,
        key2: String,
        value2: String?,
        key3: String,
        value3: String?,
        key4: String?,
        value4: String?,
        key5: String,
        value5: String?,
        key6: String,
        value6: Int
    ) {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            if (value1!!.length > 100) {
                bundle.putString(key1, value1.substring(0, 100))
            } else {
                bundle.putString(key1, value1)
            }
        }
        // value2 is written without a check, so null or long text goes through unchanged.
        bundle.putString(key2, value2)

        if (TextUtils.isEmpty(value3)) {
            bundle.putString(key3, "NA")
        } else {
            bundle.putString(
                key3,
                value3
            )
        }

        if (TextUtils.isEmpty(value4)) {
            bundle.putString(key4, "NA")
        } else {
            bundle.putString(key4, value4)
        }

        if (TextUtils.isEmpty(value5)) {
            bundle.putString(key5, "NA")
        } else {
            bundle.putString(key5, value5)
        }

        // The Int is always stored numerically, even when 0.
        bundle.putInt(key6, value6)

        addCommonParams(context, bundle)

        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    /**
     * Same as the six-parameter version plus key7 and key8, which are written as given, including
     * null values.
     */
    fun sendCardTimeSpendGA(
        context: Context?,
        eventName: String,
        key1: String,
        value1: String?,
        key2: String,
        value2: String?,
        key3: String,
        value3: String?,
        key4: String?,
        value4: String?,
        key5: String,
        value5: String?,
        key6: String,
        value6: Int,
        key7: String,
        value7: String?,
        key8: String,
        value8: String?
    ) {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            if (value1!!.length > 100) {
                bundle.putString(key1, value1.substring(0, 100))
            } else {
                bundle.putString(key1, value1)
            }
        }
        bundle.putString(key2, value2)

        if (TextUtils.isEmpty(value3)) {
            bundle.putString(key3, "NA")
        } else {
            bundle.putString(
                key3,
                value3
            )
        }

        if (TextUtils.isEmpty(value4)) {
            bundle.putString(key4, "NA")
        } else {
            bundle.putString(key4, value4)
        }

        if (TextUtils.isEmpty(value5)) {
            bundle.putString(key5, "NA")
        } else {
            bundle.putString(key5, value5)
        }

        bundle.putInt(key6, value6)

        // key7 and key8 get no "NA" fallback, unlike keys three to five.
        bundle.putString(key7, value7)

        bundle.putString(key8, value8)

        addCommonParams(context, bundle)

        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    /**
     * Builds a story swipe event. The title is cut to 100 characters, and a null or empty title is
     * still written under element_title. Element name, publication date, article id and byline
     * appear only when non-empty.
     */
    fun swipeStoryEvent(
        context: Context?,
        eventName: String,
        title: String?,
        elementName: String?,
        publication_date: String?,
        article_id: String?,
        by_line: String?,
        domainUrl: String?,
        clinkUrl: String?
    ) {
        val bundle = Bundle()

        if (!TextUtils.isEmpty(title)) {
            if (title!!.length > 100) {
                bundle.putString(
                    KEYS.EVENT_ELEMENT_TITLE,
                    title.substring(0, 100)
                )
            } else {
                bundle.putString(KEYS.EVENT_ELEMENT_TITLE, title)
            }
        } else {
            bundle.putString(KEYS.EVENT_ELEMENT_TITLE, title)
        }

        if (!TextUtils.isEmpty(elementName)) {
            bundle.putString(KEYS.GA_KEY_ELEMENT_NAME, elementName)
        }

        if (!TextUtils.isEmpty(publication_date)) {
            bundle.putString(KEYS.GA_KEY_PUBLICATION_DATE, publication_date)
        }

        if (!TextUtils.isEmpty(article_id)) {
            bundle.putString(KEYS.GA_KEY_ARTICLE_ID, article_id)
        }

        if (!TextUtils.isEmpty(by_line)) {
            bundle.putString(KEYS.GA_KEY_BY_LINE, by_line)
        }

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (TextUtils.isEmpty(domainUrl)) "NA" else domainUrl
        )
        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        addCommonParams(context, bundle)

        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context,
            eventName,
            bundle
        )
    }

    /**
     * A screen view built from loose values instead of an article object. It returns at once for a
     * null context, and adds no storysource, content type or byline name fields.
     */
    fun pushGA4ScreenView(
        context: Context?,
        screen_name: String?,
        screen_class: String?,
        screen_title: String?,
        by_line: String?,
        publication_date: String?,
        article_id: String?,
        article_category: String?,
        domainUrl: String?,
        isFromBackgroundToForeground: Boolean,
        clinkUrl: String?
    ) {
        if (context == null) return
        // The local copy shadows the parameter so the premium prefix can be applied. A null screen
        // name becomes "Premium - null" for subscribers.
        var screen_name = screen_name

        val isSubscribed =
            PreferencesManager.getInstance(context).isSubscribedUser
        if (isSubscribed) {
            screen_name = "Premium - $screen_name"
        }

        val bundle = AdLogger.buildBundle(
            FirebaseAnalytics.Param.SCREEN_NAME,
            screen_name,
            FirebaseAnalytics.Param.SCREEN_CLASS,
            screen_class
        )

        if (!TextUtils.isEmpty(screen_title)) {
            if (screen_title!!.length > 100) {
                bundle.putString(
                    KEYS.GA_KEY_SCREEN_TITLE,
                        screen_title.substring(0, 100)
                );
            } else {
                bundle.putString(
                    KEYS.GA_KEY_SCREEN_TITLE,
                    screen_title
                );
            }
        } else {
            // A null or empty title is still written under screen_title as given.
            bundle.putString(
                KEYS.GA_KEY_SCREEN_TITLE,
                screen_title
            );
        }

        if (!TextUtils.isEmpty(by_line)) bundle.putString(
            KEYS.GA_KEY_BY_LINE,
            by_line
        )

        if (!TextUtils.isEmpty(publication_date)) bundle.putString(
            KEYS.GA_KEY_PUBLICATION_DATE,
            publication_date
        )

        if (!TextUtils.isEmpty(article_category)) bundle.putString(
            KEYS.GA_KEY_ARTICLE_CATEGORY,
            article_category
        )

        if (!TextUtils.isEmpty(article_id)) bundle.putString(
            KEYS.GA_KEY_ARTICLE_ID,
            article_id
        )

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (TextUtils.isEmpty(domainUrl)) "NA" else domainUrl
        )
        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        addCommonParams(context, bundle)

        // Same background-return split as the other screen views.
        if (isFromBackgroundToForeground) {
            logBundleDebug(KEYS.GA_KEY_SCREEN_VIEW_MANUAL, bundle)
            val helper = FirebaseAnalyticsHelper.getInstance(context)
            helper?.logGA4Event(KEYS.GA_KEY_SCREEN_VIEW_MANUAL, bundle)
        } else {
            logBundleDebug("screen_view", bundle)
            val helper = FirebaseAnalyticsHelper.getInstance(context)
            helper?.logGA4Event("screen_view", bundle)
        }
    }

    // ================================== GA LIST SCREEN EVENTS ========================================================================
    fun pushGA4ListScreenView(
        context: Context?,
        screen_name: String,
        screen_class: String,
        screen_title: String?,
        domainUrl: String?,
        isFromBackgroundToForeground: Boolean,
        clinkUrl: String?
    ) {
        // List and section screens send only the name, class, title, domain, clink and common
        // parameters. There is no null-context early return here, unlike pushGA4ScreenView.
        var screen_name = screen_name

        val isSubscribed =
            PreferencesManager.getInstance(context).isSubscribedUser
        if (isSubscribed) {
            screen_name = "Premium - $screen_name"
        }

        val bundle = AdLogger.buildBundle(
            FirebaseAnalytics.Param.SCREEN_NAME,
            screen_name,
            FirebaseAnalytics.Param.SCREEN_CLASS,
            screen_class
        )

        if (!TextUtils.isEmpty(screen_title)) {
            if (screen_title!!.length > 100) {
                bundle.putString(
                    KEYS.GA_KEY_SCREEN_TITLE,
                    screen_title.substring(0, 100)
                );
            } else {
                bundle.putString(KEYS.GA_KEY_SCREEN_TITLE, screen_title);
            }
        } else {
            // A null or empty title is still written under screen_title as given.
            bundle.putString(KEYS.GA_KEY_SCREEN_TITLE, screen_title);
        }

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (TextUtils.isEmpty(domainUrl)) "NA" else domainUrl
        )
        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        addCommonParams(context, bundle)

        // Same background-return split as the other screen views.
        if (isFromBackgroundToForeground) {
            logBundleDebug(KEYS.GA_KEY_SCREEN_VIEW_MANUAL, bundle)
            val helper = FirebaseAnalyticsHelper.getInstance(context)
            helper?.logGA4Event(KEYS.GA_KEY_SCREEN_VIEW_MANUAL, bundle)
        } else {
            logBundleDebug("screen_view", bundle)
            val helper = FirebaseAnalyticsHelper.getInstance(context)
            helper?.logGA4Event("screen_view", bundle)
        }
    }

    fun pushGA4CustomTabScreenView(
        context: Context?,
        screenClass: String?,
        url: String?
    ) {
        // The URL becomes the screen title, so only its first 100 characters are kept. The empty
        // domain and clink become "NA", and the view is always sent as a normal screen_view.
        pushGA4ListScreenView(
            context,
            KEYS.SCREEN_NAME_CUSTOM_TAB,
            if (screenClass == null) KEYS.SCREEN_NAME_CUSTOM_TAB else screenClass,
            url, "",
            isFromBackgroundToForeground = false,
            ""
        )
    }

    /**
     * Author pages send only name, class, domain, clink and the common parameters, with no title.
     */
    fun pushGA4AuthorScreenView(
        context: Context?,
        screen_name: String,
        screen_class: String,
        domainUrl: String?,
        isFromBackgroundToForeground: Boolean,
        clinkUrl: String?
    ) {
        // Same premium prefix as the other screen views.
        var screen_name = screen_name

        val isSubscribed =
            PreferencesManager.getInstance(context).isSubscribedUser
        if (isSubscribed) {
            screen_name = "Premium - $screen_name"
        }

        val bundle = AdLogger.buildBundle(
            FirebaseAnalytics.Param.SCREEN_NAME,
            screen_name,
            FirebaseAnalytics.Param.SCREEN_CLASS,
            screen_class
        )

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (TextUtils.isEmpty(domainUrl)) "NA" else domainUrl
        )
        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        addCommonParams(context, bundle)

        // Same background-return split as the other screen views.
        if (isFromBackgroundToForeground) {
            logBundleDebug(KEYS.GA_KEY_SCREEN_VIEW_MANUAL, bundle)
            val helper = FirebaseAnalyticsHelper.getInstance(context)
            helper?.logGA4Event(KEYS.GA_KEY_SCREEN_VIEW_MANUAL, bundle)
        } else {
            logBundleDebug("screen_view", bundle)
            val helper = FirebaseAnalyticsHelper.getInstance(context)
            helper?.logGA4Event("screen_view", bundle)
        }
    }

    // ===================== MEDIA PIP EVENTS ================================================================
    fun pipEnterLeave(
        context: Context?,
        action: String,
        category: String,
        label: String?
    ) {
        // Always sends the pip_mode event. category is used as the parameter key for label, not as
        // a value. action goes under interaction_type as given.
        val bundle = Bundle()
        bundle.putString(KEYS.GA_KEY_INTERACTION_TYPE, action)

        if (!TextUtils.isEmpty(label)) {
            if (label!!.length > 100) {
                bundle.putString(category, label.substring(0, 100))
            } else {
                bundle.putString(category, label)
            }
        } else {
            // A null or empty label is still written under the category key.
            bundle.putString(category, label)
        }

        addCommonParams(context, bundle)
        logBundleDebug(KEYS.EVENT_PIP_MODE, bundle)
        LogMessageBuilder.logEvent(
            context,
            KEYS.EVENT_PIP_MODE,
            bundle
        )
    }

    // ===================== PLAY PAUSE EVENTS ================================================================
    fun playPauseVideoEvents(
        context: Context?,
        eventName: String,
        interaction_type: String?,
        channel_name: String?,
        type: String?,
        headlineIdentifier: String?,
        category: String?,
        article_id: String?,
        videoId: String?,
        videoPos: String?,
        source: String? = "",
        domainUrl: String?,
        clinkUrl: String?
    ) {
        // interaction_type is always written, even when null. Every other field is added only when
        // non-empty, and the headline is cut to 100 characters.
        val bundle = Bundle()
        bundle.putString(KEYS.GA_KEY_INTERACTION_TYPE, interaction_type)

        if (!TextUtils.isEmpty(channel_name)) {
            bundle.putString(KEYS.GA_KEY_CHANNEL_NAME, channel_name)
        }

        if (!TextUtils.isEmpty(type)) {
            bundle.putString(KEYS.GA_KEY_TYPE, type)
        }

        if (!TextUtils.isEmpty(headlineIdentifier)) {
            if (headlineIdentifier!!.length > 100) {
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier.substring(0, 100))
            } else {
                // Unlike sendVideoAudioConsumptionGA, an empty headline is left out here rather
                // than written.
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
            }
        }

        if (!TextUtils.isEmpty(category)) {
            bundle.putString(KEYS.GA_KEY_CATEGORY, category)
        }

        if (!TextUtils.isEmpty(article_id)) {
            bundle.putString(KEYS.GA_KEY_ARTICLE_ID, article_id)
        }

        if (!TextUtils.isEmpty(videoId)) {
            bundle.putString(KEYS.GA_KEY_VIDEO_ID, videoId)
        }

        if (!TextUtils.isEmpty(videoPos)) {
            bundle.putString(KEYS.GA_KEY_EMBED_POSITION, videoPos)
        }

        // source defaults to an empty string, so callers that omit it send no source key.
        if (!TextUtils.isEmpty(source)) {
            bundle.putString(KEYS.GA_KEY_SOURCE, source)
        }

        bundle.putString(
            KEYS.GA_KEY_DOMAIN,
            if (TextUtils.isEmpty(domainUrl)) "NA" else domainUrl
        )
        if (!TextUtils.isEmpty(clinkUrl)) {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (clinkUrl!!.length > 100) {
                    clinkUrl.substring(0, 100)
                } else {
                    if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
                }
            )
        } else {
            bundle.putString(
                KEYS.GA_KEY_CLINK,
                if (TextUtils.isEmpty(clinkUrl)) "NA" else clinkUrl
            )
        }

        addCommonParams(context, bundle)

        logBundleDebug(eventName, bundle)
        LogMessageBuilder.logEvent(
            context, eventName, bundle
        )
    }

    /**
     * Sends the click on a list snippet item: the parameters the snippet gathered for the item
     * (oldEventMap; null values left out) plus whether the listing is live.
     */
    fun sendAfterSnippetClickWithMap(context: Context?, oldEventMap: Map<String, *>, isLiveEvent: Boolean) {
        // Null values are dropped, Ints are kept as numbers, and every other value is turned into
        // its string form, so a Long 5 becomes "5" and true becomes "true". This conversion
        // matters because ga4ClickEventInt silently ignores anything that is not a String or an
        // Int.
        val parameters = HashMap<String, Any>()
        for ((key, value) in oldEventMap) {
            if (value != null) parameters[key] = if (value is Int) value else value.toString()
        }
        // is_live is written after the copied entries, so it replaces any is_live already in the
        // old map.
        parameters["is_live"] = isLiveEvent.toString()
        // Sent without ppid. The null domain and clink become "NA" inside ga4ClickEventInt, and
        // any map entry named domain or clink replaces them there.
        ga4ClickEventInt(context, "snippet_click", parameters, false, null, null)
    }
}
