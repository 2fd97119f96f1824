/*
 * Builds request and page URLs by filling "@name" placeholders in templates that come from
 * ConfigManager, from per-language configs held in PreferencesManager, or from string resources as
 * a fallback. It also splits slash-separated push payloads into navigation, section and item
 * parts, and matches deep links against comma-separated domain lists. Most builders end in
 * getFinalUrl: it first fills default paging values, then the caller's key/value pairs, then
 * re-encodes the result through getEncodedUrl, which also swaps "@video_format" for "mp4". The
 * remaining helpers open URLs in a browser or a custom tab, and apply night mode.
 */
package com.velvino.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.LanguageConfigApis;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class UrlUtils {

    private static final String DEFAULT_PAGE_SIZE = "10";
    private static final String DEFAULT_PAGE_NUM = "1";
    private static final String LIVE = "live";
    private static final String TEST = "test";
    private static final String TABOOLA_TAG = "Taboola";
    /**
     * Scheme prefixes joined with each supported domain in isDomainSupported, so both https and
     * http links can match.
     */
    private static final String HTTPS = "https://";
    private static final String HTTP = "http://";

    public static String getVideoTagUrl(String videoTag) {
        if (TextUtils.isEmpty(videoTag)) {
            return null;
        }

        // Missing or empty template returns null instead of an unfilled URL; the same holds for an
        // empty tag.
        String url = ConfigManager.getInstance().getCustomApiUrl("videoSearchAPI");
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.replace("@search", videoTag);
    }

    public static String getShowVideosUrl(String showId) {
        if (TextUtils.isEmpty(showId)) {
            return null;
        }
        String url = ConfigManager.getInstance().getCustomApiUrl("showsdetail");
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.replace("@showid", showId);
    }

    /**
     * Looks up the language config under "<language>_thirdparty" and falls back to the
     * third_party_config resource when no language is stored, no config exists or the key has no
     * entry. With editions configured the entry is read by the stored edition abbreviation,
     * otherwise by "url".
     */
    public static String get3partyConfig(Context context) {
        String abb = PreferencesManager.getInstance(context).getLanguage();
        LanguageConfigApis lc = PreferencesManager.getInstance(context).getLanguageConfig();
        if (lc == null || TextUtils.isEmpty(abb)) {
            return context.getString(R.string.third_party_config);
        } else {
            String key = abb + "_thirdparty";
            if (lc != null && lc.getConfigs().get(key) != null && lc.getConfigs().get(key) != null) {

                if (lc.getEditions() != null && lc.getEditions().size() > 0) {
                    return lc.getConfigs().get(key).get(PreferencesManager.getInstance(context).getEditionAbb());
                }


                return lc.getConfigs().get(key).get("url");
            } else {
                return context.getString(R.string.third_party_config);
            }

        }
    }

    /**
     * Same lookup as get3partyConfig but under "<language>_live", with the config_url resource as
     * fallback; the edition-keyed value is returned whenever editions exist.
     */
    public static String getConfigUrl(Context context) {
        String abb = PreferencesManager.getInstance(context).getLanguage();
        LanguageConfigApis lc = PreferencesManager.getInstance(context).getLanguageConfig();
        if (lc == null || TextUtils.isEmpty(abb)) {
            return context.getString(R.string.config_url);
        } else {
            String key = abb + "_live";
            if (lc != null && lc.getConfigs().get(key) != null && lc.getConfigs().get(key)
                    .get("url") != null) {

                if (lc.getEditions() != null && lc.getEditions().size() > 0) {


                    return lc.getConfigs().get(key).get(PreferencesManager.getInstance(context).getEditionAbb());
                }
                return lc.getConfigs().get(key).get("url");
            } else {
                return context.getString(R.string.config_url);
            }

        }
    }

    /**
     * Unlike its neighbours, takes the language from the argument rather than from preferences,
     * and falls back to the "storySearchAPI" custom URL instead of a string resource.
     */
    public static String getSearchUrl(Context context, String lang_abb) {

        LanguageConfigApis lc = PreferencesManager.getInstance(context).getLanguageConfig();

        if (lc == null || TextUtils.isEmpty(lang_abb)) {
            return ConfigManager.getInstance().getCustomApiUrl("storySearchAPI");
        } else {
            String key = lang_abb + "_live";
            if (lc != null && lc.getConfigs().get(key) != null && lc.getConfigs().get(key)
                    .get("search") != null) {
                return lc.getConfigs().get(key).get("search");
            } else {
                return ConfigManager.getInstance().getCustomApiUrl("storySearchAPI");
            }

        }
    }

    /**
     * Reads the "fallback" entry of "<language>_live", else the config_fallback_url resource.
     */
    public static String getFallbackConfig(Context context) {
        String abb = PreferencesManager.getInstance(context).getLanguage();
        LanguageConfigApis lc = PreferencesManager.getInstance(context).getLanguageConfig();
        if (lc == null || TextUtils.isEmpty(abb)) {
            return context.getString(R.string.config_fallback_url);
        } else {
            String key = abb + "_live";
            if (lc != null && lc.getConfigs().get(key) != null && lc.getConfigs().get(key)
                    .get("fallback") != null) {
                return lc.getConfigs().get(key).get("fallback");
            } else {
                return context.getString(R.string.config_fallback_url);
            }

        }

    }

    /**
     * Reads the "homewidget" entry of "<language>_live", else the release home widget resource.
     */
    public static String getHomeWidgetConfigUrl(Context context) {
        String abb = PreferencesManager.getInstance(context).getLanguage();
        LanguageConfigApis lc = PreferencesManager.getInstance(context).getLanguageConfig();
        if (lc == null || TextUtils.isEmpty(abb)) {
            return context.getString(R.string.homewidget_config_url_release);
        } else {
            String key = abb + "_live";
            if (lc != null && lc.getConfigs().get(key) != null && lc.getConfigs().get(key)
                    .get("homewidget") != null) {
                return lc.getConfigs().get(key).get("homewidget");
            } else {
                return context.getString(R.string.homewidget_config_url_release);
            }

        }
    }

    public static int getDefaultPageSize() {
        // Falls back to 10 when no ConfigManager instance exists.
        return ConfigManager.getInstance() != null ? ConfigManager.getInstance()
                .getDeafaultPageSize() : 10;
    }

    public static String buildUrl(String url, int pageNum, String pageSize) {
        return url != null ? url.replace("@page", pageNum + "").replace("@size", pageSize) : url;
    }

    public static String buildSectionFeedUrl(String apiUrl, int pageNum, int pageSize, String sectionName) {
        return apiUrl != null ? apiUrl.replace("@page", pageNum + "").replace("@category", sectionName).replace("@size", pageSize + "") : apiUrl;
    }
    public static String buildSectionFeedUrlForByLink(String apiUrl, int pageNum, int pageSize, String language) {
        return apiUrl != null ? apiUrl.replace("@page", pageNum + "").replace("@search", language).replace("@size", pageSize + "") : apiUrl;
    }
    @Nullable
    public static String buildUrlLiveTv(String url, int pageNum, String pageSize, String excludedId) {
        if (url != null) {
            // Replaces the paging placeholders first, then "@video_id" with the id of the video to
            // exclude.
            String urlNew= url.replace("@page", pageNum + "").replace("@size", pageSize);
            Log.i("TAG","Mapping URL = "+"excludedId "+excludedId);
            urlNew = urlNew.replace("@video_id",excludedId);
            return urlNew;

        }
        return url;
    }

    /**
     * Appends the dark-mode flag when the NIGHT_MODE_ENABLE_v1 setting is on, using "&" if a query
     * already exists: "a?x=1" becomes "a?x=1&dm=1", "a" becomes "a?dm=1". Empty or null input
     * gives "".
     */
    public static String getUrlAsPerMode(String url) {
        if(TextUtils.isEmpty(url)){
            return "";
        }
        boolean isNightModeEnable = PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1");

        if (isNightModeEnable) {
            if (url.contains("?")) {
                return url + "&dm=1";
            }
            return url + "?dm=1";
        }
        return url;
    }

    /**
     * Rebuilds the URL through the multi-argument URI constructor, which quotes characters illegal
     * in each component (a space in the path becomes %20), then swaps the video format
     * placeholder. If parsing fails the input is returned unchanged, without the format swap; an
     * empty string comes back as "".
     */
    public static String getEncodedUrl(String url) {
        try {
            URL mURL = new URL(url);
            url = new URI(mURL.getProtocol(), mURL.getUserInfo(), mURL.getHost(),
                    mURL.getPort(), mURL.getPath(), mURL.getQuery(), mURL.getRef()).toURL().toString();
            url = getVideoEncodedUrl(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getVideoEncodedUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("@video_format")) {
            return url.replace("@video_format", getVideoFormat());
        }
        return url;
    }

    public static String getVideoFormat() {
        return "mp4";
    }

    public static String getMatchDetailUrl(String id) {
        String url = ConfigManager.getInstance().getCustomApiUrl("match_detail_webkit");
        return getFinalUrl(new String[]{"@matchid"}, new String[]{id}, url);
    }

    public static String getPhotoDetailUrl(String id, Context context) {
        String url = ConfigManager.getInstance().getCustomApiUrl("photoDetailsAPI");
        return getFinalUrl(new String[]{"@albumid"}, new String[]{id}, url);
    }

    /**
     * Expects at least three slash-separated parts and uses the third as the story id; fewer parts
     * throw.
     */
    public static String getWebStoriesDetailUrlForFCM(String fcmData) {
        String data[] = fcmData.split("/");
        String id = data[2];
        return formWebStoriesDetailUrl(id);
    }

    public static String getNewsDetailUrlFromGCM(String fcmData, Context ctx, boolean isShare) {
        String category = null, id = null;
        String data[] = null, navName = "";
        // A payload with fewer than three parts throws inside this block; the exception is caught,
        // leaving category or id null, and the URL is still built from whatever was parsed.
        try {
            data = fcmData.split("/");
            navName = data[0];
            category = data[1];

            if (data.length > 1) {
                id = data[2];
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Share links use the "newsdetail" template with "@story_id"; otherwise the
        // "newsDetailsAPI" template with "@id" is used.
        if (isShare) {
            return formNewsShareUrlForFcm(category, id);
        } else {
            return formNewsDetailUrl(category, id);
        }
    }

    /**
     * Uses the second part as category and the third as id, e.g. "nav/world/123" gives "world" and
     * "123"; fewer parts throw.
     */
    public static String getNativeNewsDeatilUrlFromGCM(String fcmData) {
        String data[] = fcmData.split("/");
        String category = data[1];
        String id = data[2];
        return formNativeNewsUrl(category, id);
    }

    /**
     * The navigation name is the text before the first slash, or the whole payload without one; 0
     * is returned when no configuration is loaded.
     */
    public static int getNavigationIndexFromFCM(String fcmData) {
        String data[] = fcmData.split("/");
        String navName = fcmData;
        if (fcmData.contains("/")) {
            navName = data[0];
        }
        return navName != null && ConfigManager.getInstance().getConfiguration() != null ?
                ConfigManager.getInstance().getConfiguration().getFCMNavIndex(navName) : 0;
    }

    public static String getNavigationNameFromGCM(String fcmData) {
        String data[] = fcmData.split("/");
        String navName = fcmData;
        if (fcmData.contains("/")) {
            navName = data[0];
        }
        return navName;
    }

    /**
     * Needs both a navigation and a section part; "nav" alone or "nav/" (split drops the trailing
     * empty part) gives 0.
     */
    public static int getSectionIndexFromGCM(String fcmData) {
        if (!fcmData.contains("/")) return 0;
        String data[] = fcmData.split("/");
        if (fcmData.contains("/") && data.length > 1) {
            String navName = data[0];
            String secName = data[1];
            return ConfigManager.getInstance().getConfiguration() != null ?
                    ConfigManager.getInstance().getConfiguration().getSec(navName, secName) : 0;
        } else {
            return 0;
        }
    }

    /**
     * Returns a single space when the payload has no slash, but an empty string for "nav/", since
     * split leaves only one part there.
     */
    public static String getSectionNameFromGCM(String fcmData) {
        if (!fcmData.contains("/")) return " ";
        String data[] = fcmData.split("/");
        if (fcmData.contains("/") && data.length > 1) {
            String navName = data[0];
            String secName = data[1];
            return secName;
        } else {
            return "";
        }
    }

    /**
     * True only for exactly two parts whose second is "language" in any case, e.g.
     * "home/Language".
     */
    public static boolean isLanguageOpen(String navName) {
        String data[] = navName.split("/");
        return data != null && data.length == 2 && !TextUtils.isEmpty(data[1]) && data[1].equalsIgnoreCase("language");
    }

    /**
     * Takes the third part when present, else the second: "nav/cat/123" and "nav/123" both give
     * "123"; a payload without a slash throws.
     */
    public static String getItemIDFromGCM(String fcmData) {
        String data[] = fcmData.split("/");
        if (data.length > 2) {
            return data[2];
        } else {
            return data[1];
        }
    }

    public static String getInlineStoryAPI(String value) {
        String url = ConfigManager.getInstance().getCustomApiUrl("deeplink-v2");
        if (url != null) {
            return getInlineStroyApi(new String[]{"@url"}, new String[]{value}, url);
        }
        return url;
    }

    /**
     * Substitutes each non-null key/value pair present in the template, without the default paging
     * pass getFinalUrl runs; when the arrays differ in length no substitution happens but the
     * result is still encoded.
     */
    public static String getInlineStroyApi(String[] keys, String[] values, String api) {
        int kSize = keys.length;
        int vSize = values.length;
        if (kSize == vSize) {
            for (int i = 0; i < kSize; i++) {

                if (keys[i] != null && values[i] != null) {
                    if (api.contains(keys[i])) {
                        api = api.replace(keys[i], values[i]);
                    }
                }
            }
        }
        return getEncodedUrl(api);
    }

    /**
     * Returns the text before the first slash, e.g. "cricket/story/1" gives "cricket", or the
     * whole string without a slash.
     */
    public static String getCategory(String url) {
        if (!TextUtils.isEmpty(url)) {
            String urlSplit[] = url.split("/");
            if (urlSplit.length > 0) {
                String cat = urlSplit[0];
                return cat;
            }
        }
        return "";
    }

    /**
     * Splits the configured story types on commas without trimming; returns null when there is no
     * ConfigManager or no value.
     */
    public static List<String> getTemplateList() {
        if (ConfigManager.getInstance() != null) {
            String temp = ConfigManager.getInstance().getStoryType();
            if (temp != null) {
                List<String> tList = Arrays.asList(temp.split(","));
                return tList;
            }
        }
        return null;
    }

    /**
     * Domains are split on commas without trimming, so a space after a comma stays part of the
     * next domain.
     */
    public static List<String> getSupportedDomains() {

        String temp = ConfigManager.getInstance().getCustomApiUrl("supported_domains");
        if (temp != null) {
            List<String> tList = Arrays.asList(temp.split(","));
            return tList;
        }
        return null;
    }

    public static boolean isDomainSupported(String deepLinkUrl) {
        List<String> supportedDomains = getSupportedDomains();
        if (supportedDomains != null) {
            for (String domain : supportedDomains) {
                // Each domain is tried with both schemes and must match at a host boundary, not
                // just as a text prefix.
                if (startsWithHost(deepLinkUrl, HTTPS + domain) || startsWithHost(deepLinkUrl, HTTP + domain)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean startsWithHost(String url, String prefix) {
        if (!url.startsWith(prefix)) {
            return false;
        }
        if (url.length() == prefix.length() || prefix.endsWith("/")) {
            return true;
        }
        char next = url.charAt(prefix.length());
        return next == '/' || next == '?' || next == '#' || next == ':';
    }

    public static List<String> getCurrentLanguageSupportedDomain() {
        String temp = ConfigManager.getInstance().getCustomApiUrl("current-domain");
        if (temp != null) {
            List<String> tList = Arrays.asList(temp.split(","));
            return tList;
        }
        return null;
    }

    /**
     * Unlike isDomainSupported, this is a plain prefix test on each entry as configured, with no
     * scheme added and no boundary check.
     */
    public static boolean isCurrentLanguageDomainSupported(String deepLinkUrl) {
        List<String> supportedDomains = getCurrentLanguageSupportedDomain();
        if (supportedDomains != null) {
            for (String domain : supportedDomains) {
                if (deepLinkUrl.startsWith(domain)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any failure, such as no app to handle the URL, is printed and swallowed.
     */
    public static void loadInBrowser(Context context, String url) {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadInChromeCustomTab(Context context, String url) {
        try {

            Uri uri = Uri.parse(url);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            // The new-task flag lets the tab start from a non-activity context such as the
            // application.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context != null) {
                // The screen view is logged before launch; with a null context nothing is logged
                // or opened.
                GA4AnalyticsHandler.INSTANCE.pushGA4CustomTabScreenView(context, "UrlUtils", url);
                customTabsIntent.launchUrl(context, uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String formNewsDetailUrl(String category, String id) {
        String url = ConfigManager.getInstance().getCustomApiUrl("newsDetailsAPI");
        return getFinalUrl(new String[]{"@category", "@id"}, new String[]{category, id}, url);
    }

    public static String formWebStoriesDetailUrl(String id) {
        String url = ConfigManager.getInstance().getCustomApiUrl("webstoriesdetailapi");
        return getFinalUrl(new String[]{"@story_id"}, new String[]{id}, url);
    }

    public static String formNewsShareUrlForFcm(String category, String id) {
        String url = ConfigManager.getInstance().getCustomApiUrl("newsdetail");
        return getFinalUrl(new String[]{"@category", "@story_id"}, new String[]{category, id}, url);
    }

    public static String formNativeNewsUrl(String category, String id) {
        String url = ConfigManager.getInstance().getCustomApiUrl("newsdetail");
        return getFinalUrl(new String[]{"@category", "@story_id"}, new String[]{category, id}, url);
    }

    public static String getFinalUrl(String[] key, String[] value, String api) {
        int kSize = key.length;
        int vSize = value.length;
        api = getFinalUrl(api);
        if (kSize == vSize) {
            for (int i = 0; i < kSize; i++) {

                if (key[i] != null && value[i] != null) {
                    if (api.contains(key[i])) {
                        api = api.replace(key[i], value[i]);
                    }
                }
            }
        }
        return getEncodedUrl(api);
    }

    // For common default values
    public static String getFinalUrl(String api) {
        // "@language_id" and "@page" both take DEFAULT_PAGE_NUM, so each becomes "1"; "@size"
        // becomes "10".
        String[] keys = {"@language_id", "@page", "@size"};
        String[] values = {DEFAULT_PAGE_NUM, DEFAULT_PAGE_NUM, DEFAULT_PAGE_SIZE};
        if (api != null) {
            for (int i = 0; i < keys.length; i++) {
                if (api.contains(keys[i])) {
                    api = api.replace(keys[i], values[i]);
                }
            }
            return getEncodedUrl(api);
        }
        return "";
    }

    /**
     * Same order as the three-argument overload, but the default pass is the category-aware one
     * below.
     */
    public static String getFinalUrl(String[] key, String[] value, String api, Context context, String category) {
        int kSize = key.length;
        int vSize = value.length;
        api = getFinalUrl(api, context, category);

        if (kSize == vSize) {
            for (int i = 0; i < kSize; i++) {

                if (key[i] != null && value[i] != null) {
                    if (api.contains(key[i])) {
                        api = api.replace(key[i], value[i]);
                    }
                }
            }
        }
        return getEncodedUrl(api);
    }

    public static String getFinalUrl(String api, Context ctx, String category) {
        // The category argument fills "@page", the default size fills "@size" and "mp4" fills
        // "@video_format".
        String[] keys = {"@page", "@size", "@video_format"};
        String[] values = {category, DEFAULT_PAGE_SIZE, getVideoFormat()};
        if (api != null) {
            for (int i = 0; i < keys.length; i++) {
                if (api.contains(keys[i])) {
                    api = api.replace(keys[i], values[i]);
                }
            }
            return getEncodedUrl(api);
        }
        return "";
    }

    public static String getVideoUrl(String videoID, Context context, String sourceId) {
        if (videoID == null || context == null) {
            return null;
        }


        // With no "new_videoDetailsAPI" entry the template is "" and the source id is "", so
        // getFinalUrl yields "" and an empty URL is returned.
        Api api = ConfigManager.getInstance().getCustomApi("new_videoDetailsAPI");

        String baseUrl = "";
        if (api != null) {
            baseUrl = api.getUrl();
        }

        if (api != null) {
            // A blank source id is replaced by the API's default selection, or "" when it has
            // none.
            if (TextUtils.isEmpty(sourceId)) {
                sourceId = !TextUtils.isEmpty(api.getDefaultSelected())? api.getDefaultSelected() : "";
            }
        }else{
            sourceId = "";
        }
        // The outer format swap repeats the one getEncodedUrl already did; on an already filled
        // URL it changes nothing.
        return UrlUtils.getVideoEncodedUrl(UrlUtils.getFinalUrl(new String[]{"@video_id", "@source_id"}, new String[]{videoID, sourceId}, baseUrl));

    }
}
