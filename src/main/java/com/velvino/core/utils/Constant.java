/*
 * Shared string constants: keys for config values and saved preferences, JSON field names read by
 * the feed parsers, analytics screen and category labels, and a date pattern. Most fields are
 * `public static` but not `final`; only the live TV block and the last three are `final`.
 */
package com.velvino.core.utils;

public class Constant {

    /**
     * Key names under which endpoint URLs are looked up; the values are key strings, not the URLs
     * themselves.
     */
    public static String VIDEODETAILSAPI="videoDetailsAPI";
    public static String RECOMMENDATION_URL="recoomendationUrl";
    public static String SEARCH_URL="searchUrl";



    public static String HORIZANTAL_ARRAY_LIST = "horizantalArrayList";

    /**
     * Literal token kept as a string with a leading `@`.
     */
    public static String URL_VIDEO_ID="@video_id";

    /**
     * `SimpleDateFormat` pattern: abbreviated day name, two-digit day, abbreviated month,
     * two-digit year, 24-hour time with seconds, then an RFC 822 zone offset.
     */
    public static String NEWS_DATE_FORMAT = "EEE, dd MMM yy HH:mm:ss Z";

    /**
     * `ParseMediaResponse.parseFeedResponse` reads these field names; for the card image it tries
     * `media:fullimage` first and falls back to `media:thumbnail`.
     */
    public static String JSON_TAG_VIDEO_URL = "media:filepath";
    public static String JSON_TAG_TITLE = "title";
    public static String JSON_TAG_NAME = "name";
    public static String JSON_TAG_DESCRIPTION = "description";
    public static String JSON_TAG_MEDIA_CARDIMAGE = "media:thumbnail";
    public static String JSON_TAG_MEDIA_FULLIMAGE = "media:fullimage";
    public static String JSON_TAG_shows_CARDIMAGE = "image";
    public static String JSON_TAG_shows_FULLIMAGE = "fullimage";
    public static String JSON_TAG_MEDIA_DURATION = "media:duration";
    public static String JSON_TAG_RESULTS = "results";


    /**
     * Several labels end with a space. `PlaybackController` passes `GA_LIVE_TV_NAME` or
     * `GA_VIDEO_NAME` unchanged as the event category.
     */
    public static String GA_MAIN_SCREEN_NAME = "Home ";
    public static String GA_VIDEO_NAME = "Video ";
    public static String GA_LIVE_TV_NAME = "LIVE TV ";
    public static String GA_PREROLL_ADS_NAME = "PreRoll Ads ";
    public static String GA_SEARCH_SCREEN_NAME = "Search ";

    public static String GA_EXIT_NAME = "Exit";
    public static String GA_APP_LAUNCH_SCREEN_NAME = "App launch ";
    public static String GA_VIDEO_DETAIL_NAME = "Video Detail ";
    public static String GA_DETAIL_SCREEN_NAME = "Detail ";
    public static String GA_SEARCH_OPEN_SCREEN_NAME = "Search Open";
    public static String GA_SELECTED_TAB_INDICATOR_SCREEN_NAME = "SelectedTab";
    public static String JSON_DATA = "json";
    public static String CONFIG_JSON_DATA = "configJsonData";
    public static String GTM_EVENTS = "gtmEnableDisable";
    public static String PREROLL_ADS_ENABLED = "preRollAdsEnabled";
    public static String PREROLL_LIVE_ADS_URL = "preRollAdsUrl";

    public static String PREROLL_VOD_ADS_ENABLED = "preRollVideoAdsEnabled";
    public static String PREROLL_VOD_ADS_URL = "preRollVideoAdsUrl";

    public static String UPDATE_COMSCORE = "update_comscore";

    public static String PREF_CONTINUE_WATCHING = "continueWatchingJsonList";
    public static String PREF_MAINTAIN_VIDEO_TIME = "maintainVideoTimeJsonList";

    public static String TAG_AD_PREROLL = "Preroll";

    public static final String LIVETV_STREAM="livetv_stream";
    public static final String LIVETV_BLOCKED_COUNTRIES = "livetv_blocked_countries";
    public static final String LIVETV_BLOCKED_FULL_IMG = "livetv_blocked_full_img";
    public static final String LIVETV_BLOCKED_CHANNEL_LIST = "livetv_blocked_channel_list";
    public static final String LIVETV_BLOCKED_STATUS = "livetv_blocked_status";
    public static final String LIVETV_BLOCKED_URL = "livetv_blocked_url";

    /**
     * Key string whose value is `"NewsItem"`, which is not the word `MOVIE`.
     */
    public static final String MOVIE = "NewsItem";
    public static final String IS_FROM_RECOMMENDED_SCREEN = "recommendation";
    public static final String CURRENT_LOCALE = "current_locale";


}
