/*
 * Keeps the app's settings, cached server configs, login and subscription state, counters and
 * per-screen flags in one private SharedPreferences file, reached through the single instance from
 * getInstance. Each public method reads or writes one key, or a few keys in one edit, through the
 * private typed helpers. Objects, maps and lists go through putJson and getJson, which turn them
 * to and from Gson JSON text. Fixed keys come from the KEY_ constants, while many methods take the
 * key from the caller, so both kinds share one namespace. Writes use apply, except the font and
 * background play writers, which commit and report success.
 */
package com.velvino.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.config.model.AdConfigApis;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.config.model.LanguageConfigApis;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.OfflineSectionsItem;
import com.velvino.core.config.model.PartyData;
import com.velvino.core.config.model.WidgetCssConfig;
import com.velvino.core.login.GetUserProfileResponse;
import com.velvino.core.login.VerifyOtpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The app's stored settings and state, in one SharedPreferences file. Each getter reads the key
 * its setter writes; objects and lists are kept as Gson JSON.
 */
public class PreferencesManager {

    /** Request code of the location settings dialog. */
    public static final int REQUEST_CHECK_SETTINGS = 1001;

    /**
     * Name of the one preferences file; every value lives under it, so another name would start
     * from an empty file and leave the stored values unread.
     */
    private static final String PREF_NAME = "ndtv_preferences";

    /**
     * Each constant is the stored name of one value; changing a string makes its getter miss the
     * value saved under the old name and return the default.
     */
    private static final String KEY_CONFIG = "config";
    private static final String KEY_ADS_CONFIG = "ads_config";
    private static final String KEY_LANGUAGE_CONFIG = "language_config";
    /**
     * Written with putFloat, so this key must be read as a float; reading it as another type
     * throws.
     */
    private static final String KEY_LANGUAGE_CONFIG_VERSION = "language_config_version";
    private static final String KEY_WIDGET_CSS_CONFIG = "widget_css_config";
    private static final String KEY_WIDGET_CSS_VERSION = "widget_css_version";
    /**
     * The old/new pairs hold config version texts; each getter returns "" until its setter runs,
     * and resetPreferencesOnLanguageSwitch removes the main, ad and app URL pairs but not the
     * NON_FORCE ones.
     */
    private static final String KEY_OLD_MAIN_CONFIG = "old_main_config";
    private static final String KEY_NEW_MAIN_CONFIG = "new_main_config";
    private static final String KEY_OLD_AD_CONFIG = "old_ad_config";
    private static final String KEY_NEW_AD_CONFIG = "new_ad_config";
    private static final String KEY_OLD_AD_CONFIG_NON_FORCE = "old_ad_config_non_force";
    private static final String KEY_NEW_AD_CONFIG_NON_FORCE = "new_ad_config_non_force";
    private static final String KEY_OLD_APP_URL_CONFIG = "old_app_url_config";
    private static final String KEY_NEW_APP_URL_CONFIG = "new_app_url_config";
    private static final String KEY_OLD_APP_URL_CONFIG_NON_FORCE = "old_app_url_config_non_force";
    private static final String KEY_NEW_APP_URL_CONFIG_NON_FORCE = "new_app_url_config_non_force";
    private static final String KEY_PARTY_COLOR = "party_color_detail";
    private static final String KEY_CRICKET_TEAM_COLOR = "cricket_team_color_code";

    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_EDITION_ABB = "edition_abb";
    private static final String KEY_EDITION_NAME = "edition_name";
    private static final String KEY_EDITION_GA_ENABLED = "edition_ga_enabled";
    private static final String KEY_CURRENT_COUNTRY = "current_country";
    private static final String KEY_GEO_CODED_LOCATION = "geo_coded_location";
    private static final String KEY_FIRST_TIME_LANG_CHANGE = "first_time_lang_change";
    private static final String KEY_TIME_OF_LANG_CHANGE = "time_of_lang_change";
    private static final String KEY_APP_ICON_CHANGE = "app_icon_change";
    private static final String KEY_APP_ICON_CHANGE_SHEET_VISIBLE = "app_icon_change_bottom_sheet_visible";
    private static final String KEY_LAUNCH_EDITION_DIALOG = "launch_edition_dialog";
    private static final String KEY_SHOW_POPUP_ON_NEXT_LAUNCH = "show_popup_on_next_launch";

    private static final String KEY_SYSTEM_THEME_DEFAULT = "system_theme";
    private static final String KEY_FORCE_DM_ENABLED = "force_dm_enabled";
    private static final String KEY_SETTINGS_CHANGED = "settings_changed";
    private static final String KEY_AUTOPLAY = "autoplay";
    private static final String KEY_FONT = "font_size";
    private static final String KEY_BACKGROUND_PLAY = "background_play";
    private static final String KEY_SELECTED_VIDEO_QUALITY = "selected_video_quality";
    private static final String KEY_SHORTS_MUTED = "shorts_muted";
    private static final String KEY_PIP_LAUNCH = "pip_launch";
    private static final String KEY_OFFLINE_DURATION = "offline_duration";
    private static final String KEY_OFFLINE_ITEMS = "offline_items";
    private static final String KEY_HOME_PAGE_SWITCH = "switch_to_regular_home_page";
    private static final String KEY_DTYPE_SOUND = "dtype_sound_status";
    private static final String KEY_DTYPE_3D = "dtype_3d";

    /**
     * Plain flags, each false until its setter runs; the plan flags and KEY_SUBSCRIBED_USER are
     * written by separate calls.
     */
    private static final String KEY_SUBSCRIBED_USER = "is_subscribed_user";
    private static final String KEY_MONTHLY_SUBSCRIBED = "is_monthly_subscribed";
    private static final String KEY_HALF_YEARLY_SUBSCRIBED = "is_half_yearly_subscribed";
    private static final String KEY_YEARLY_SUBSCRIBED = "is_yearly_subscribed";
    private static final String KEY_TEST_YEARLY_SUBSCRIBED = "is_test_yearly_subscribed";
    private static final String KEY_PROMO_APPLIED = "promo_applied";
    private static final String KEY_IAB_SETUP = "iab_setup";
    private static final String KEY_SUBSCRIPTION_FROM_DRAWER = "launch_subscription_from_drawer";
    private static final String KEY_USER_AUTH_DETAIL = "user_auth_detail";
    private static final String KEY_USER_PROFILE_DETAIL = "user_profile_detail";
    private static final String KEY_SIGNED_UP_WITH = "signed_up_with";
    private static final String KEY_LOGIN_SHEET_VISIBLE = "login_bottom_sheet_visible";
    private static final String KEY_SAVED_DATE = "saved_date";

    private static final String KEY_PPID_ENABLED = "ppid_enabled";
    private static final String KEY_UNIQUE_PPID = "unique_ppid";
    private static final String KEY_GAID = "gaid";
    private static final String KEY_CHARTBEAT_ENABLED = "chartbeat_enabled";
    private static final String KEY_COMSCORE_ENABLED = "comscore_enabled";
    private static final String KEY_INTERSTITIAL_AD_COUNT = "interstitial_ad_count";
    private static final String KEY_APP_LAUNCH_COUNT = "app_launch_count";
    private static final String KEY_TOTAL_LAUNCH_COUNT = "total_launch_count";
    private static final String KEY_APP_LAUNCH_FIRST_TIME = "app_launch_first_time_after_install";
    private static final String KEY_AD_DURATION = "ad_duration";
    private static final String KEY_AD_LOCATION = "ad_location";
    private static final String KEY_AD_START_DATE = "ad_start_date";
    private static final String KEY_AD_END_DATE = "ad_end_date";
    private static final String KEY_BOTTOM_ALERT_ID = "bottom_alert_string_id";
    private static final String KEY_ONBOARDING_COMPLETED = "onboarding_completed";
    private static final String KEY_ONBOARDING_VERSION = "onboarding_version";
    private static final String KEY_FROM_SPLASH = "is_from_splash";

    private static final String KEY_PUSH_STATUS = "push_status";
    private static final String KEY_PUSH_ID = "push_id";
    private static final String KEY_PUSH_MESSAGE = "push_message";
    /**
     * KEY_LAST_SAVED_TIME and KEY_TIME_ZONE are written together, in one edit, by saveCurrentTime.
     */
    private static final String KEY_LAST_SAVED_TIME = "last_saved_time";
    private static final String KEY_TIME_ZONE = "current_time_zone";
    private static final String KEY_REAL_TIME_FOR_CANCELLATION = "real_time_for_cancellation";
    private static final String KEY_UNREAD_NOTIFICATION_COUNT = "unread_notification_count";
    private static final String KEY_SUBSCRIBED_CONSTITUENCIES = "subscribed_constituencies";

    private static final String KEY_CUBE_VISIBILITY = "cube_visibility";
    private static final String KEY_CUBE_DISMISS = "cube_dismiss";
    private static final String KEY_CUBE_FROM_INLINE = "cube_from_inline";
    private static final String KEY_AUDIO_SUMMARY_TIP_SEEN = "audio_summary_tip_seen";
    private static final String KEY_LATEST_STORY_PREV_UPDATE_TIME = "latest_story_prev_update_time";
    private static final String KEY_IS_PHOTO_FULL_SCREEN = "is_photo_full_screen";
    private static final String KEY_PROMO_WIDGET = "promo_widget";
    private static final String KEY_NEWS_BEEPS = "news_beeps";
    private static final String KEY_NEWS_LIST = "news_list";
    private static final String KEY_CONTINUE_WATCHING_LIST = "continue_watching_list";
    private static final String KEY_INFINITE_INLINE_WATCHED = "infinite_inline_watched_list";
    private static final String KEY_PLAYED_PODCAST_LIST = "played_podcast_list";
    private static final String KEY_PLAYED_QUIZ_DETAIL = "played_quiz_detail";
    private static final String KEY_FAVORITE_PHOTOS = "favorite_photos";
    private static final String KEY_SURVEY_ID = "survey_id";
    private static final String KEY_ATTEMPTED_QUESTION_NO = "attempted_question_no";
    private static final String KEY_IS_REFRESH = "is_refresh";

    private static final String KEY_HANGMAN_QUES_LIST = "hangman_game_ques_list";
    private static final String KEY_HANGMAN_VERSION = "hangman_game_version";
    private static final String KEY_HANGMAN_SCORE = "hangman_game_score";
    private static final String KEY_HANGMAN_SCORE_RESET_TIME = "hangman_game_score_reset_time";
    private static final String KEY_HANGMAN_CONSECUTIVE_FAILS = "hangman_consecutive_fails";
    private static final String KEY_HANGMAN_DAILY_WORD_COUNT = "hangman_daily_word_count";
    private static final String KEY_HANGMAN_REVEAL_TOOLTIP = "hangman_reveal_tooltip_shown";
    private static final String KEY_JUMBLE_QUES_LIST = "jumble_game_ques_list";
    private static final String KEY_JUMBLE_VERSION = "jumble_game_version";
    private static final String KEY_JUMBLE_SCORE = "jumble_game_score";
    private static final String KEY_JUMBLE_MODE = "jumble_game_mode";
    private static final String KEY_JUMBLE_REVEAL_TOOLTIP = "jumble_reveal_tooltip_shown";
    private static final String KEY_JUMBLE_STREAK_TOOLTIP = "jumble_streak_tooltip_shown";

    /**
     * Each windowed counter is written with its window start in one edit, by setSession5x7 or
     * setStoryInteraction5x3; KEY_STORY_15_COUNTER has no window and is written alone.
     */
    private static final String KEY_SESSION_5X7_COUNTER = "session_5x7_counter";
    private static final String KEY_SESSION_5X7_WINDOW_START = "session_5x7_window_start";
    private static final String KEY_SESSION_5X7_LAST_BACKGROUND = "session_5x7_last_background";
    private static final String KEY_STORY_5X3_COUNTER = "story_interaction_5x3_counter";
    private static final String KEY_STORY_5X3_WINDOW_START = "story_interaction_5x3_window_start";
    private static final String KEY_STORY_15_COUNTER = "story_interaction_15_counter";

    /**
     * One comma-separated text of debate ids, read and written whole.
     */
    private static final String KEY_SUBMITTED_DEBATE_IDS = "submitted_debate_ids";

    /**
     * Built on the first getInstance call that has a non-null context, then kept for the process.
     */
    private static PreferencesManager sInstance;

    /**
     * Opened once in the constructor and shared by every method; fixed and caller-given keys all
     * live in this one file.
     */
    private final SharedPreferences mPrefs;
    /**
     * One Gson serves every JSON value; a Gson instance can be shared across threads.
     */
    private final Gson mGson = new Gson();

    private PreferencesManager(Context context) {
        // While the application attaches its base context, that context has no application yet.
        Context app = context.getApplicationContext();
        // Using the application context whenever one exists keeps the singleton from holding on to
        // a caller's activity.
        mPrefs = (app != null ? app : context).getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that two threads calling at the same moment cannot build two instances.
     */
    public static synchronized PreferencesManager getInstance(Context context) {
        // With a null context and no instance yet, nothing is built and null is returned, so the
        // first caller must pass a context.
        if (sInstance == null && context != null) {
            sInstance = new PreferencesManager(context);
        }
        return sInstance;
    }

    // ---- plain helpers -------------------------------------------------------------------

    private String getString(String key, String defValue) {
        // Returns defValue when the key is absent; a key stored with another type, such as an int,
        // makes SharedPreferences throw ClassCastException, so each key must be read with the type
        // it was written with.
        return mPrefs.getString(key, defValue);
    }

    private void putString(String key, String value) {
        // apply updates the in-memory value at once and writes the file in the background, so a
        // getter called right after sees the new value, but no write failure is reported.
        mPrefs.edit().putString(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    private void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    private int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    private void putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    private long getLong(String key, long defValue) {
        return mPrefs.getLong(key, defValue);
    }

    private void putLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    private float getFloat(String key, float defValue) {
        return mPrefs.getFloat(key, defValue);
    }

    private void putFloat(String key, float value) {
        mPrefs.edit().putFloat(key, value).apply();
    }

    /**
     * A null value reaches putString as null, which SharedPreferences treats as removing the key,
     * so the matching getter reads null again.
     */
    private void putJson(String key, Object value) {
        putString(key, value == null ? null : mGson.toJson(value));
    }

    /**
     * The caller's type must describe the same class as the T it assigns the result to, because
     * the result is not checked here.
     */
    private <T> T getJson(String key, Type type) {
        String json = getString(key, null);
        // Both a missing key (null) and an empty text read as null, so Gson is never handed empty
        // input.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtils.LOGE("PreferencesManager", "unreadable value of " + key, e);
            return null;
        }
    }

    private ArrayList<NewsItems> getNewsItemsList(String key) {
        // The anonymous TypeToken subclass keeps the element type NewsItems, which a class literal
        // would lose to erasure, so Gson builds NewsItems objects rather than maps.
        return getJson(key, new TypeToken<ArrayList<NewsItems>>() { }.getType());
    }

    /**
     * The map comes from SharedPreferences and holds every key in the file, fixed or caller-given;
     * callers are not to modify it.
     */
    public Map<String, ?> getAllSharedPrefs() {
        return mPrefs.getAll();
    }

    /**
     * After removal, each getter returns its default for that key.
     */
    public void removeKey(String key) {
        mPrefs.edit().remove(key).apply();
    }

    // ---- configs -------------------------------------------------------------------------

    public void saveConfig(Configuration configuration) {
        // Passing null removes the stored config.
        putJson(KEY_CONFIG, configuration);
    }

    public Configuration getConfig() {
        // Null when no config is stored or its JSON cannot be read.
        return getJson(KEY_CONFIG, Configuration.class);
    }

    public void saveAdsConfig(AdConfigApis adConfigApis) {
        putJson(KEY_ADS_CONFIG, adConfigApis);
    }

    public AdConfigApis getAdsConfig() {
        return getJson(KEY_ADS_CONFIG, AdConfigApis.class);
    }

    public void saveLanguageConfig(LanguageConfigApis languageConfigApis) {
        putJson(KEY_LANGUAGE_CONFIG, languageConfigApis);
    }

    public LanguageConfigApis getLanguageConfig() {
        return getJson(KEY_LANGUAGE_CONFIG, LanguageConfigApis.class);
    }

    public void saveLanguageConfigVersion(float version) {
        putFloat(KEY_LANGUAGE_CONFIG_VERSION, version);
    }

    public void saveWidgetCssConfig(WidgetCssConfig widgetCssConfig) {
        putJson(KEY_WIDGET_CSS_CONFIG, widgetCssConfig);
    }

    public WidgetCssConfig getWidgetCssConfig() {
        return getJson(KEY_WIDGET_CSS_CONFIG, WidgetCssConfig.class);
    }

    /**
     * Kept as text, unlike the float language config version.
     */
    public void setWidgetCssVersion(String version) {
        putString(KEY_WIDGET_CSS_VERSION, version);
    }

    /**
     * Returns "" before any save, and again after resetPreferencesOnLanguageSwitch, as does
     * getNewMainConfig.
     */
    public String getOldMainConfig() {
        return getString(KEY_OLD_MAIN_CONFIG, "");
    }

    public String getNewMainConfig() {
        return getString(KEY_NEW_MAIN_CONFIG, "");
    }

    public String getOldAdConfig() {
        return getString(KEY_OLD_AD_CONFIG, "");
    }

    public void saveOldAdConfig(String version) {
        putString(KEY_OLD_AD_CONFIG, version);
    }

    public String getNewAdConfig() {
        return getString(KEY_NEW_AD_CONFIG, "");
    }

    public void saveNewAdConfig(String version) {
        putString(KEY_NEW_AD_CONFIG, version);
    }

    public String getOldAdConfigNonForce() {
        return getString(KEY_OLD_AD_CONFIG_NON_FORCE, "");
    }

    public void saveOldAdConfigNonForce(String version) {
        putString(KEY_OLD_AD_CONFIG_NON_FORCE, version);
    }

    public String getNewAdConfigNonForce() {
        return getString(KEY_NEW_AD_CONFIG_NON_FORCE, "");
    }

    public void saveNewAdConfigNonForce(String version) {
        putString(KEY_NEW_AD_CONFIG_NON_FORCE, version);
    }

    public String getOldAppUrlConfig() {
        return getString(KEY_OLD_APP_URL_CONFIG, "");
    }

    public void saveOldAppUrlConfig(String version) {
        putString(KEY_OLD_APP_URL_CONFIG, version);
    }

    public String getNewAppUrlConfig() {
        return getString(KEY_NEW_APP_URL_CONFIG, "");
    }

    public void saveNewAppUrlConfig(String version) {
        putString(KEY_NEW_APP_URL_CONFIG, version);
    }

    public String getOldAppUrlConfigNonForce() {
        return getString(KEY_OLD_APP_URL_CONFIG_NON_FORCE, "");
    }

    public void saveOldAppUrlConfigNonForce(String version) {
        putString(KEY_OLD_APP_URL_CONFIG_NON_FORCE, version);
    }

    public String getNewAppUrlConfigNonForce() {
        return getString(KEY_NEW_APP_URL_CONFIG_NON_FORCE, "");
    }

    public void saveNewAppUrlConfigNonForce(String version) {
        putString(KEY_NEW_APP_URL_CONFIG_NON_FORCE, version);
    }

    /**
     * Gson writes the map in iteration order and reads it back into a LinkedHashMap, so the order
     * of the parties survives the round trip.
     */
    public void savePartyColorDetail(LinkedHashMap<String, PartyData> partyColors) {
        putJson(KEY_PARTY_COLOR, partyColors);
    }

    public LinkedHashMap<String, PartyData> getPartyColorDetail() {
        // Null when nothing is saved or the JSON cannot be read.
        return getJson(KEY_PARTY_COLOR, new TypeToken<LinkedHashMap<String, PartyData>>() { }.getType());
    }

    public String getCricketTeamColorCode() {
        // Defaults to null, not "" like most string getters here.
        return getString(KEY_CRICKET_TEAM_COLOR, null);
    }

    // ---- language and edition ------------------------------------------------------------

    public String getLanguage() {
        // Defaults to "en" until a language is set.
        return getString(KEY_LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        putString(KEY_LANGUAGE, language);
    }

    public String getEditionAbb() {
        return getString(KEY_EDITION_ABB, "");
    }

    public void setEditionAbb(String editionAbb) {
        putString(KEY_EDITION_ABB, editionAbb);
    }

    public String getEditionName() {
        return getString(KEY_EDITION_NAME, "");
    }

    public void setEditionName(String editionName) {
        putString(KEY_EDITION_NAME, editionName);
    }

    public boolean isEditionGAEnabled() {
        return getBoolean(KEY_EDITION_GA_ENABLED, false);
    }

    public String getCurrentCountry() {
        return getString(KEY_CURRENT_COUNTRY, "");
    }

    public void setCurrentCountry(String country) {
        putString(KEY_CURRENT_COUNTRY, country);
    }

    public void saveGeoCodedLocation(GeoCodedLocation location) {
        putJson(KEY_GEO_CODED_LOCATION, location);
    }

    public GeoCodedLocation getGeoCodedLocation() {
        // Null when no location is saved or it cannot be read.
        return getJson(KEY_GEO_CODED_LOCATION, GeoCodedLocation.class);
    }

    /** 0 before any language change, then the step reached (1, 2). */
    public int isFirstTimeLangChange() {
        return getInt(KEY_FIRST_TIME_LANG_CHANGE, 0);
    }

    public void setFirstTimeLangChange(int step) {
        putInt(KEY_FIRST_TIME_LANG_CHANGE, step);
    }

    public long getTimeOfLangChange() {
        // 0 until the first setTimeOfLangChange.
        return getLong(KEY_TIME_OF_LANG_CHANGE, 0L);
    }

    public void setTimeOfLangChange(long time) {
        putLong(KEY_TIME_OF_LANG_CHANGE, time);
    }

    public boolean isAppIconChange() {
        return getBoolean(KEY_APP_ICON_CHANGE, false);
    }

    public void setAppIconChange(boolean change) {
        putBoolean(KEY_APP_ICON_CHANGE, change);
    }

    public boolean isAppIconChangeBottomSheetVisible() {
        // Defaults to true, so the sheet counts as visible until it is set to false.
        return getBoolean(KEY_APP_ICON_CHANGE_SHEET_VISIBLE, true);
    }

    public void setAppIconChangeBottomSheetVisible(boolean visible) {
        putBoolean(KEY_APP_ICON_CHANGE_SHEET_VISIBLE, visible);
    }

    public void launchEditionDialog(boolean launched) {
        putBoolean(KEY_LAUNCH_EDITION_DIALOG, launched);
    }

    public boolean showPopupOnNextLaunch() {
        return getBoolean(KEY_SHOW_POPUP_ON_NEXT_LAUNCH, false);
    }

    /**
     * Clears what belongs to the old language or edition (vernacular or not): the cached configs
     * and their versions, so the new one's configs are downloaded. The language config stays: it
     * names every language's config URL, which the restarted home reads.
     */
    public void resetPreferencesOnLanguageSwitch(boolean isVernacular) {
        // One editor removes all nine keys in a single apply, so readers see either all or none of
        // them gone. Afterwards getConfig, getAdsConfig and getWidgetCssConfig return null, and
        // the cleared version getters return "", until new values are saved.
        mPrefs.edit()
                .remove(KEY_CONFIG)
                .remove(KEY_ADS_CONFIG)
                .remove(KEY_WIDGET_CSS_CONFIG)
                .remove(KEY_OLD_MAIN_CONFIG)
                .remove(KEY_NEW_MAIN_CONFIG)
                .remove(KEY_OLD_AD_CONFIG)
                .remove(KEY_NEW_AD_CONFIG)
                .remove(KEY_OLD_APP_URL_CONFIG)
                .remove(KEY_NEW_APP_URL_CONFIG)
                .apply();
    }

    // ---- theme and settings --------------------------------------------------------------

    public boolean getNightModeSettings(String key) {
        // The caller supplies the key; false when unset.
        return getBoolean(key, false);
    }

    public void setNightModeSettings(String key, boolean enabled) {
        putBoolean(key, enabled);
    }

    public boolean getIsSystemTheme(String key) {
        return getBoolean(key, false);
    }

    public void setIsSystemTheme(String key, boolean systemTheme) {
        putBoolean(key, systemTheme);
    }

    public boolean isForceDMEnabled() {
        return getBoolean(KEY_FORCE_DM_ENABLED, false);
    }

    public boolean isSettingsChanged() {
        return getBoolean(KEY_SETTINGS_CHANGED, false);
    }

    public void setSettingsChanged(boolean changed) {
        putBoolean(KEY_SETTINGS_CHANGED, changed);
    }

    public boolean getNotificationSettings(String key) {
        // Defaults to true, so a flag that was never set reads as on.
        return getBoolean(key, true);
    }

    public void setNotificationSettings(String key, boolean enabled) {
        putBoolean(key, enabled);
    }

    /** The same flags as getNotificationSettings, off until set. */
    public boolean getInverseNotificationSettings(String key) {
        return getBoolean(key, false);
    }

    public boolean getAutoplay() {
        // Autoplay is on until it is turned off.
        return getBoolean(KEY_AUTOPLAY, true);
    }

    public void setAutoplay(boolean autoplay) {
        putBoolean(KEY_AUTOPLAY, autoplay);
    }

    public int readFontFromPreference() {
        // Font size step; 2 until another step is written.
        return getInt(KEY_FONT, 2);
    }

    public boolean writeFontToPreference(int fontValue) {
        // commit writes synchronously on the calling thread and returns whether the file was
        // written, unlike the apply-based setters.
        return mPrefs.edit().putInt(KEY_FONT, fontValue).commit();
    }

    /** 1: picture in picture, 2: audio only. */
    public int readBPFromPreference() {
        return getInt(KEY_BACKGROUND_PLAY, 1);
    }

    public boolean writeBPToPreference(int value) {
        // The same synchronous commit as writeFontToPreference, so the caller gets the write
        // result.
        return mPrefs.edit().putInt(KEY_BACKGROUND_PLAY, value).commit();
    }

    public boolean isBackgroundPlay() {
        // True only for the stored value 2; the default 1 and any other value give false.
        return readBPFromPreference() == 2;
    }

    public String getSelectedVideoQuality() {
        return getString(KEY_SELECTED_VIDEO_QUALITY, "");
    }

    public void setSelectedVideoQuality(String quality) {
        putString(KEY_SELECTED_VIDEO_QUALITY, quality);
    }

    public boolean isShortsMuted() {
        return getBoolean(KEY_SHORTS_MUTED, false);
    }

    public void setShortsMuted(boolean muted) {
        putBoolean(KEY_SHORTS_MUTED, muted);
    }

    public void setPipLaunch(boolean launched) {
        putBoolean(KEY_PIP_LAUNCH, launched);
    }

    public int getOfflineDuration() {
        return getInt(KEY_OFFLINE_DURATION, 0);
    }

    public void setOfflineDuration(int position) {
        putInt(KEY_OFFLINE_DURATION, position);
    }

    public void storeOfflineItems(ArrayList<OfflineSectionsItem> items) {
        putJson(KEY_OFFLINE_ITEMS, items);
    }

    public ArrayList<OfflineSectionsItem> loadOfflineItems() {
        ArrayList<OfflineSectionsItem> items =
                getJson(KEY_OFFLINE_ITEMS, new TypeToken<ArrayList<OfflineSectionsItem>>() { }.getType());
        // A missing or unreadable list gives a new empty list that is not stored; changes to it
        // need storeOfflineItems to persist.
        return items == null ? new ArrayList<>() : items;
    }

    /** The checked state of each of size items, stored as key_0 ... key_(size-1). */
    public boolean[] loadArray(String key, Context context, int size) {
        // Each flag is a separate boolean key, so the array length comes from size, not from what
        // is stored.
        boolean[] checked = new boolean[size];
        for (int i = 0; i < size; i++) {
            // For key "topics" and size 3 this reads topics_0, topics_1 and topics_2; any position
            // never saved reads false.
            checked[i] = getBoolean(key + "_" + i, false);
        }
        return checked;
    }

    public boolean isSwitchToRegularHomePage() {
        return getBoolean(KEY_HOME_PAGE_SWITCH, false);
    }

    public void switchToRegularHomePage(boolean regular) {
        putBoolean(KEY_HOME_PAGE_SWITCH, regular);
    }

    /** The home page kind sent to analytics. */
    public String getHomePageType() {
        // With the switch unset (false), this returns the cards value.
        return isSwitchToRegularHomePage() ? "classichp" : "cardshp";
    }

    public boolean getDtypeSoundStatus() {
        return getBoolean(KEY_DTYPE_SOUND, false);
    }

    public void setDypeStatus(boolean on) {
        putBoolean(KEY_DTYPE_SOUND, on);
    }

    public boolean isDType3DOn() {
        return getBoolean(KEY_DTYPE_3D, false);
    }

    // ---- subscription and account --------------------------------------------------------

    public boolean getIsSubscribedUser() {
        return getBoolean(KEY_SUBSCRIBED_USER, false);
    }

    public void setIsSubscribedUser(boolean subscribed) {
        putBoolean(KEY_SUBSCRIBED_USER, subscribed);
    }

    public boolean getIsMonthlySubscribed() {
        return getBoolean(KEY_MONTHLY_SUBSCRIBED, false);
    }

    public void setIsMonthlySubscribed(boolean subscribed) {
        putBoolean(KEY_MONTHLY_SUBSCRIBED, subscribed);
    }

    public boolean getIsHalfYearlySubscribed() {
        return getBoolean(KEY_HALF_YEARLY_SUBSCRIBED, false);
    }

    public void setIsHalfYearlySubscribed(boolean subscribed) {
        putBoolean(KEY_HALF_YEARLY_SUBSCRIBED, subscribed);
    }

    public boolean getIsYearlySubscribed() {
        return getBoolean(KEY_YEARLY_SUBSCRIBED, false);
    }

    public void setIsYearlySubscribed(boolean subscribed) {
        putBoolean(KEY_YEARLY_SUBSCRIBED, subscribed);
    }

    public void setIsTestYearlySubscribed(boolean subscribed) {
        putBoolean(KEY_TEST_YEARLY_SUBSCRIBED, subscribed);
    }

    public boolean getPromoApplied() {
        return getBoolean(KEY_PROMO_APPLIED, false);
    }

    public boolean getIabSetup() {
        return getBoolean(KEY_IAB_SETUP, false);
    }

    public void launchSubscriptionFromDrawer(boolean fromDrawer) {
        putBoolean(KEY_SUBSCRIPTION_FROM_DRAWER, fromDrawer);
    }

    public void putUserAuthDetail(VerifyOtpResponse authDetail) {
        // Passing null removes the auth detail, which turns isUserLoggedIn false.
        putJson(KEY_USER_AUTH_DETAIL, authDetail);
    }

    public VerifyOtpResponse getUserAuthDetail() {
        return getJson(KEY_USER_AUTH_DETAIL, VerifyOtpResponse.class);
    }

    public boolean isUserLoggedIn() {
        // Logged in means an auth detail reads back; unreadable JSON reads as null and so counts
        // as logged out.
        return getUserAuthDetail() != null;
    }

    public void putUserProfileDetail(GetUserProfileResponse profile) {
        putJson(KEY_USER_PROFILE_DETAIL, profile);
    }

    public String getSignedUpWith() {
        return getString(KEY_SIGNED_UP_WITH, "");
    }

    public void setSignedUpWith(String signedUpWith) {
        putString(KEY_SIGNED_UP_WITH, signedUpWith);
    }

    public void setLoginBottomSheetVisible(boolean visible) {
        putBoolean(KEY_LOGIN_SHEET_VISIBLE, visible);
    }

    public void saveCurrentDate(String date) {
        putString(KEY_SAVED_DATE, date);
    }

    public String getSavedDate() {
        return getString(KEY_SAVED_DATE, "");
    }

    // ---- ads and analytics ---------------------------------------------------------------

    public boolean getIsPPIDEnabled() {
        // PPID use is on until it is turned off.
        return getBoolean(KEY_PPID_ENABLED, true);
    }

    public void setIsPPIDEnabled(boolean enabled) {
        putBoolean(KEY_PPID_ENABLED, enabled);
    }

    public String getUniquePPID() {
        return getString(KEY_UNIQUE_PPID, "");
    }

    public void setUniquePPID(String ppid) {
        putString(KEY_UNIQUE_PPID, ppid);
    }

    public String getGAID() {
        return getString(KEY_GAID, "");
    }

    public void saveGAID(String gaid) {
        putString(KEY_GAID, gaid);
    }

    public boolean isChartBeatEnabled() {
        return getBoolean(KEY_CHARTBEAT_ENABLED, false);
    }

    public boolean isComscoreEnabled() {
        return getBoolean(KEY_COMSCORE_ENABLED, false);
    }

    public void setComscoreEnabled(boolean enabled) {
        putBoolean(KEY_COMSCORE_ENABLED, enabled);
    }

    public int getInterstitialAdCount() {
        // 0 until a count is saved.
        return getInt(KEY_INTERSTITIAL_AD_COUNT, 0);
    }

    public void setInterstialAdCount(int count) {
        putInt(KEY_INTERSTITIAL_AD_COUNT, count);
    }

    public void setAppLaunchCount(int count) {
        putInt(KEY_APP_LAUNCH_COUNT, count);
    }

    public int getTotalLaunchCount() {
        return getInt(KEY_TOTAL_LAUNCH_COUNT, 0);
    }

    public void setTotalLaunchCount(int count) {
        putInt(KEY_TOTAL_LAUNCH_COUNT, count);
    }

    public boolean isAppLaunchFirstTimeAfterInstall() {
        // True until setAppLaunchFirstTimeAfterInstall(false) is called.
        return getBoolean(KEY_APP_LAUNCH_FIRST_TIME, true);
    }

    public void setAppLaunchFirstTimeAfterInstall(boolean firstTime) {
        putBoolean(KEY_APP_LAUNCH_FIRST_TIME, firstTime);
    }

    /** Seconds the splash ad stays, as text. */
    public String getAdDuration() {
        // Defaults to the text "0" when nothing is stored.
        return getString(KEY_AD_DURATION, "0");
    }

    public String getAdLocation() {
        return getString(KEY_AD_LOCATION, "");
    }

    public String getAdStratDate() {
        return getString(KEY_AD_START_DATE, "");
    }

    public String getAdEndDate() {
        return getString(KEY_AD_END_DATE, "");
    }

    public String getBottomAlertStringId() {
        return getString(KEY_BOTTOM_ALERT_ID, "");
    }

    public boolean isOnBoardingCompleted() {
        return getBoolean(KEY_ONBOARDING_COMPLETED, false);
    }

    public void setOnBoardingComplete(boolean completed) {
        putBoolean(KEY_ONBOARDING_COMPLETED, completed);
    }

    public float getOnBoardingVersion() {
        // 0 before any version is saved; stored as a float.
        return getFloat(KEY_ONBOARDING_VERSION, 0f);
    }

    public void setOnBoardingVersion(float version) {
        putFloat(KEY_ONBOARDING_VERSION, version);
    }

    public void setIsFromSplash(boolean fromSplash) {
        putBoolean(KEY_FROM_SPLASH, fromSplash);
    }

    public void setSession5x7(int count, long windowStart) {
        // Counter and window start go in one edit, so readers see a matching pair.
        mPrefs.edit().putInt(KEY_SESSION_5X7_COUNTER, count)
                .putLong(KEY_SESSION_5X7_WINDOW_START, windowStart).apply();
    }

    public int getSession5x7Counter() {
        return getInt(KEY_SESSION_5X7_COUNTER, 0);
    }

    public long getSession5x7WindowStart() {
        return getLong(KEY_SESSION_5X7_WINDOW_START, 0L);
    }

    public long getSession5x7LastBackground() {
        return getLong(KEY_SESSION_5X7_LAST_BACKGROUND, 0L);
    }

    public void setSession5x7LastBackground(long time) {
        putLong(KEY_SESSION_5X7_LAST_BACKGROUND, time);
    }

    public void setStoryInteraction5x3(int count, long windowStart) {
        // The same paired write as setSession5x7, for the story interaction counter.
        mPrefs.edit().putInt(KEY_STORY_5X3_COUNTER, count)
                .putLong(KEY_STORY_5X3_WINDOW_START, windowStart).apply();
    }

    public int getStoryInteraction5x3Counter() {
        return getInt(KEY_STORY_5X3_COUNTER, 0);
    }

    public long getStoryInteraction5x3WindowStart() {
        return getLong(KEY_STORY_5X3_WINDOW_START, 0L);
    }

    public int getStoryInteraction15Counter() {
        // This counter has no window start of its own.
        return getInt(KEY_STORY_15_COUNTER, 0);
    }

    public void setStoryInteraction15Counter(int count) {
        putInt(KEY_STORY_15_COUNTER, count);
    }

    // ---- push ----------------------------------------------------------------------------

    public boolean getPushStatus() {
        // False until setPushStatus(true) is called.
        return getBoolean(KEY_PUSH_STATUS, false);
    }

    public void setPushStatus(boolean registered) {
        putBoolean(KEY_PUSH_STATUS, registered);
    }

    /** The section id of the last push, as saved by setPushId. */
    public String getPreviosPushID() {
        return getString(KEY_PUSH_ID, "");
    }

    public String getPushId() {
        // Reads the same key as getPreviosPushID.
        return getPreviosPushID();
    }

    public void setPushId(String id) {
        putString(KEY_PUSH_ID, id);
    }

    /** The message of the last push, as saved by setPushMessage. */
    public String getPreviosPushMessage() {
        return getString(KEY_PUSH_MESSAGE, "");
    }

    public String getPushMessage() {
        // Reads the same key as getPreviosPushMessage.
        return getPreviosPushMessage();
    }

    public void setPushMessage(String message) {
        putString(KEY_PUSH_MESSAGE, message);
    }

    /** When the push token was last registered, in ms; 0 forces a new registration. */
    public long getLastSavedTime() {
        return getLong(KEY_LAST_SAVED_TIME, 0L);
    }

    public void saveCurrentTime(long time) {
        // The default time zone ID is saved with the time in the same edit, so getCurrentTimeZone
        // names the zone in effect when this time was saved.
        mPrefs.edit().putLong(KEY_LAST_SAVED_TIME, time)
                .putString(KEY_TIME_ZONE, TimeZone.getDefault().getID()).apply();
    }

    /** The time zone of the last registration. */
    public String getCurrentTimeZone() {
        return getString(KEY_TIME_ZONE, "");
    }

    public void setRealTimeForCancellation(long time) {
        putLong(KEY_REAL_TIME_FOR_CANCELLATION, time);
    }

    public int getUnreadNotificationCount() {
        // 0 until a count is saved.
        return getInt(KEY_UNREAD_NOTIFICATION_COUNT, 0);
    }

    public Set<String> getSubscribedConstituencies() {
        // Null until a set is saved; the returned set belongs to SharedPreferences and must not be
        // changed in place.
        return mPrefs.getStringSet(KEY_SUBSCRIBED_CONSTITUENCIES, null);
    }

    /** Adds to the stored set. */
    public void saveSubscribedConstituencies(Set<String> constituencies) {
        // A fresh set is built because the stored one must not be modified; for stored {a, b} and
        // input {b, c}, the result is {a, b, c}.
        Set<String> all = new HashSet<>();
        Set<String> stored = getSubscribedConstituencies();
        if (stored != null) {
            all.addAll(stored);
        }
        // A null input leaves the stored contents as they were, written back as a copy.
        if (constituencies != null) {
            all.addAll(constituencies);
        }
        mPrefs.edit().putStringSet(KEY_SUBSCRIBED_CONSTITUENCIES, all).apply();
    }

    /** Replaces the stored set. */
    public void clearAndSaveSubscribedConstituencies(Set<String> constituencies) {
        // The input is copied into a new set; it must not be null, and an empty set stores an
        // empty set rather than removing the key.
        mPrefs.edit().putStringSet(KEY_SUBSCRIBED_CONSTITUENCIES, new HashSet<>(constituencies)).apply();
    }

    /** The map saved under key; an empty one while none is saved. */
    public HashMap<String, Boolean> getHashMap(String key) {
        // Returns a new empty map when none is stored or the stored one is unreadable; changes to
        // that map are kept only after saveHashMap.
        HashMap<String, Boolean> map = getJson(key, new TypeToken<HashMap<String, Boolean>>() { }.getType());
        return map != null ? map : new HashMap<>();
    }

    public void saveHashMap(Map<String, Boolean> map, String key) {
        // A null map removes the key; the map's keys become JSON property names.
        putJson(key, map);
    }

    // ---- screens' state ------------------------------------------------------------------

    public boolean isWidgetEnabled(String key) {
        // The widget and screen flags below take caller-given keys, which share the file with the
        // fixed KEY_ names, so a caller key must not equal one of those.
        return getBoolean(key, false);
    }

    public void setWidgetEnabled(String key, boolean enabled) {
        putBoolean(key, enabled);
    }

    public String getHomeWidgetList(String key) {
        // Holds the caller's JSON text as it is; nothing here parses it.
        return getString(key, "");
    }

    public void setHomeWidgetList(String json, String key) {
        putString(key, json);
    }

    public void clearHomeWidgetData(String key) {
        // After removal, getHomeWidgetList returns "".
        removeKey(key);
    }

    public String getSelectedWidgetData(String key) {
        return getString(key, "");
    }

    public void setSelectedWidgetData(String json, String key) {
        putString(key, json);
    }

    public String getSelectedWidgetSection(String key) {
        return getString(key, "");
    }

    public void setSelectedWidgetSection(String title, String key) {
        putString(key, title);
    }

    public boolean getIsRefresh() {
        return getBoolean(KEY_IS_REFRESH, false);
    }

    public void saveIsRefresh(boolean refresh) {
        putBoolean(KEY_IS_REFRESH, refresh);
    }

    public void setCubeVisibility(boolean visible) {
        putBoolean(KEY_CUBE_VISIBILITY, visible);
    }

    public void setCubeDismiss(boolean dismissed) {
        putBoolean(KEY_CUBE_DISMISS, dismissed);
    }

    public void setCubeFromInline(boolean fromInline) {
        putBoolean(KEY_CUBE_FROM_INLINE, fromInline);
    }

    public boolean isAudioSummaryTipSeen() {
        return getBoolean(KEY_AUDIO_SUMMARY_TIP_SEEN, false);
    }

    public void setAudioSummaryTipSeen() {
        putBoolean(KEY_AUDIO_SUMMARY_TIP_SEEN, true);
    }

    public String getLatestStoryPrevUpdateTime() {
        // "" before the first setLatestStoryPrevUpdateTime call.
        return getString(KEY_LATEST_STORY_PREV_UPDATE_TIME, "");
    }

    /** Stamps now, in ms, as text. */
    public void setLatestStoryPrevUpdateTime() {
        // Stored as the decimal text of System.currentTimeMillis, not as a long, so it must be
        // read back as a string.
        putString(KEY_LATEST_STORY_PREV_UPDATE_TIME, String.valueOf(System.currentTimeMillis()));
    }

    public int getCurrentPhotoIndex(String key) {
        // Photo index per caller key; 0 when unset.
        return getInt(key, 0);
    }

    public void setCurrentPhotoIndex(String key, int index) {
        putInt(key, index);
    }

    public void setCurrentSectionName(String key, String name) {
        putString(key, name);
    }

    public void setSearchTabsSectionPos(String key, String pos) {
        putString(key, pos);
    }

    public void setIsSerachTabs(String key, boolean searchTabs) {
        putBoolean(key, searchTabs);
    }

    public boolean isFromNavigationDrawer(String key) {
        return getBoolean(key, false);
    }

    public void setIsFromNavigationDrawer(String key, boolean fromDrawer) {
        putBoolean(key, fromDrawer);
    }

    public void setIsBackFromCommentList(String key, boolean back) {
        putBoolean(key, back);
    }

    public boolean getIsExpanded(String key) {
        return getBoolean(key, false);
    }

    public boolean getIsPhotoFullScreen() {
        return getBoolean(KEY_IS_PHOTO_FULL_SCREEN, false);
    }

    public void setIsPhotoFullscreen(boolean fullScreen) {
        putBoolean(KEY_IS_PHOTO_FULL_SCREEN, fullScreen);
    }

    public boolean getPromoWidget() {
        // The promo widget counts as shown until it is set to false.
        return getBoolean(KEY_PROMO_WIDGET, true);
    }

    public void savePromoWidget(boolean show) {
        putBoolean(KEY_PROMO_WIDGET, show);
    }

    public void setNewsBeeps(String beeps) {
        putString(KEY_NEWS_BEEPS, beeps);
    }

    public void saveNewsList(List<NewsItems> newsList) {
        putJson(KEY_NEWS_LIST, newsList);
    }

    public List<NewsItems> getNewsList() {
        // Null, not an empty list, when nothing is saved or the JSON cannot be read.
        return getNewsItemsList(KEY_NEWS_LIST);
    }

    public void clearNewsList() {
        // After clearing, getNewsList returns null.
        removeKey(KEY_NEWS_LIST);
    }

    /** The continue-watching list. */
    public List<NewsItems> loadSharedPreferencesLogList() {
        // A missing or unreadable list reads as a new empty list, which is not stored.
        ArrayList<NewsItems> list = getNewsItemsList(KEY_CONTINUE_WATCHING_LIST);
        return list == null ? new ArrayList<>() : list;
    }

    public void saveSharedPreferencesLogList(List<NewsItems> list) {
        putJson(KEY_CONTINUE_WATCHING_LIST, list);
    }

    /** Adds the item (by id, newest last) to the watched list of the infinite inline player. */
    public void saveInfiniteInlineWatchedList(NewsItems item) {
        // The item must not be null, since its id is read for matching; the whole list is read,
        // changed and written back.
        ArrayList<NewsItems> list = loadInfiniteInlineWatchedList();
        // Walking from the end means remove(i) shifts only entries already checked, so every
        // earlier entry with the same id is dropped; TextUtils.equals treats two null ids as
        // equal.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(list.get(i).id, item.id)) {
                list.remove(i);
            }
        }
        // For stored ids [a, b, a] and a new a, both old entries are removed and the list becomes
        // [b, a].
        list.add(item);
        putJson(KEY_INFINITE_INLINE_WATCHED, list);
    }

    public void setInfiniteInlineWatchedList(List<NewsItems> list) {
        putJson(KEY_INFINITE_INLINE_WATCHED, list);
    }

    public ArrayList<NewsItems> loadInfiniteInlineWatchedList() {
        // A missing or unreadable list reads as a new empty list, so saveInfiniteInlineWatchedList
        // can add to it directly.
        ArrayList<NewsItems> list = getNewsItemsList(KEY_INFINITE_INLINE_WATCHED);
        return list == null ? new ArrayList<>() : list;
    }

    public List<NewsItems> getPlayedPodcastList() {
        ArrayList<NewsItems> list = getNewsItemsList(KEY_PLAYED_PODCAST_LIST);
        return list == null ? new ArrayList<>() : list;
    }

    public void savePlayedPodcastList(List<NewsItems> list) {
        putJson(KEY_PLAYED_PODCAST_LIST, list);
    }

    public LinkedHashMap<String, String> getPlayedQuizDetail() {
        // Null when nothing is saved; entries keep their order through the LinkedHashMap.
        return getJson(KEY_PLAYED_QUIZ_DETAIL, new TypeToken<LinkedHashMap<String, String>>() { }.getType());
    }

    public void savePlayedQuizDetail(LinkedHashMap<String, String> detail) {
        putJson(KEY_PLAYED_QUIZ_DETAIL, detail);
    }

    public Map<String, String> loadFavoritePhotos() {
        Map<String, String> favourites =
                getJson(KEY_FAVORITE_PHOTOS, new TypeToken<HashMap<String, String>>() { }.getType());
        // A new empty map when none is stored; this call does not save it.
        return favourites == null ? new HashMap<>() : favourites;
    }

    public String getSurveyId() {
        return getString(KEY_SURVEY_ID, "");
    }

    public void setSurveyId(String surveyIds) {
        // Replaces the whole stored text.
        putString(KEY_SURVEY_ID, surveyIds);
    }

    public void setAttemptedQuestionNo(int count) {
        putInt(KEY_ATTEMPTED_QUESTION_NO, count);
    }

    /**
     * The debates already voted in, as one comma-separated list of ids ("" when none); the id
     * asked about is one of them when it was voted.
     */
    public String getSubmittedDebateID(String debateId) {
        return getString(KEY_SUBMITTED_DEBATE_IDS, "");
    }

    public void setSubmittedDebateID(String debateIds) {
        // Replaces the whole list; to add an id, pass the old text with the id appended, so
        // "12,15" becomes "12,15,20".
        putString(KEY_SUBMITTED_DEBATE_IDS, debateIds);
    }

    public String getCardStackVideoProgress(String key) {
        // Null when nothing is stored under key.
        return getString(key, null);
    }

    public void saveCardStackVideoProgress(String key, String json) {
        putString(key, json);
    }

    // ---- games ---------------------------------------------------------------------------

    public ArrayList<NewsItems> getHangManGameQuesList() {
        // Null when no list is stored, unlike the empty list from loadInfiniteInlineWatchedList.
        return getNewsItemsList(KEY_HANGMAN_QUES_LIST);
    }

    public void saveHangManGameQuesList(List<NewsItems> list) {
        putJson(KEY_HANGMAN_QUES_LIST, list);
    }

    public void setHangManGameData(List<NewsItems> list) {
        // The same write as saveHangManGameQuesList.
        saveHangManGameQuesList(list);
    }

    public float getHangManGameVersion() {
        return getFloat(KEY_HANGMAN_VERSION, 0f);
    }

    public void setHangManGameVersion(float version) {
        putFloat(KEY_HANGMAN_VERSION, version);
    }

    public void saveHangManeGameVersionNo(float version) {
        // The same write as setHangManGameVersion.
        setHangManGameVersion(version);
    }

    public int getHangmanGameScore() {
        return getInt(KEY_HANGMAN_SCORE, 0);
    }

    public void saveHangmanGameScore(int score) {
        putInt(KEY_HANGMAN_SCORE, score);
    }

    public long getHangmanGameScoreResetTime() {
        // 0 until a reset time is saved.
        return getLong(KEY_HANGMAN_SCORE_RESET_TIME, 0L);
    }

    public void saveHangmanGameScoreResetTime(long time) {
        putLong(KEY_HANGMAN_SCORE_RESET_TIME, time);
    }

    public int getHangmanConsecutiveFails() {
        return getInt(KEY_HANGMAN_CONSECUTIVE_FAILS, 0);
    }

    public void setHangmanConsecutiveFails(int fails) {
        putInt(KEY_HANGMAN_CONSECUTIVE_FAILS, fails);
    }

    public int getHangmanDailyWordCount() {
        return getInt(KEY_HANGMAN_DAILY_WORD_COUNT, 0);
    }

    public boolean getHangmanRevealTooltipShown() {
        return getBoolean(KEY_HANGMAN_REVEAL_TOOLTIP, false);
    }

    public void setHangmanRevealTooltipShown(boolean shown) {
        putBoolean(KEY_HANGMAN_REVEAL_TOOLTIP, shown);
    }

    public ArrayList<NewsItems> getJumbleGameQuesList() {
        // Null when no list is stored or it cannot be read.
        return getNewsItemsList(KEY_JUMBLE_QUES_LIST);
    }

    public void saveJumbleGameQuesList(List<NewsItems> list) {
        putJson(KEY_JUMBLE_QUES_LIST, list);
    }

    public void setJumbleGameData(List<NewsItems> list) {
        // The same write as saveJumbleGameQuesList.
        saveJumbleGameQuesList(list);
    }

    public float getJumbleGameVersion() {
        return getFloat(KEY_JUMBLE_VERSION, 0f);
    }

    public void setJumbleGameVersion(float version) {
        putFloat(KEY_JUMBLE_VERSION, version);
    }

    public void saveJumbleGameVersionNo(float version) {
        // The same write as setJumbleGameVersion.
        setJumbleGameVersion(version);
    }

    public void saveJumbleGameScore(int score) {
        putInt(KEY_JUMBLE_SCORE, score);
    }

    public String getJumbleGameMode() {
        // "" when no mode is stored.
        return getString(KEY_JUMBLE_MODE, "");
    }

    public boolean getJumbleRevealTooltipShown() {
        return getBoolean(KEY_JUMBLE_REVEAL_TOOLTIP, false);
    }

    public void setJumbleRevealTooltipShown(boolean shown) {
        putBoolean(KEY_JUMBLE_REVEAL_TOOLTIP, shown);
    }

    public boolean getJumbleStreakTooltipShown() {
        return getBoolean(KEY_JUMBLE_STREAK_TOOLTIP, false);
    }

    public void setJumbleStreakTooltipShown(boolean shown) {
        putBoolean(KEY_JUMBLE_STREAK_TOOLTIP, shown);
    }

    public boolean getIsBackFromCommentList(String key) {
        // Reads the key setIsBackFromCommentList writes; false when unset.
        return getBoolean(key, false);
    }

    /** The identifier of the story open when the comment list was opened, "" when none is stored. */
    public String getNewsIdentifierToHandleBackPress(String key) {
        return getString(key, "");
    }

    public void setIsExpanded(String key, boolean expanded) {
        // Writes the key getIsExpanded reads.
        putBoolean(key, expanded);
    }

    /** The unread count the bottom bar badge shows; the notification hub sets it to 0. */
    public void setUnreadNotificationCount(int count) {
        putInt(KEY_UNREAD_NOTIFICATION_COUNT, count);
    }

    /** Stores the checked states loadArray reads back, one flag per position. */
    public void saveArray(String key, boolean[] checked) {
        for (int i = 0; i < checked.length; i++) {
            // Each flag goes in its own apply; positions past checked.length keep any earlier
            // values, so saving 2 flags after 3 leaves key_2 as it was.
            putBoolean(key + "_" + i, checked[i]);
        }
    }
}
