package com.velvino.core.ads.util;

import android.text.TextUtils;

import com.velvino.core.NdtvApplication;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad switches and ad unit ids, read from the ads config (ConfigManager's custom ads
 * entries, keyed by type). A subscribed user gets no ads: every switch is off and every id null.
 */
public class AdUtils {
    private static final String TAG = "AdUtils";

    // Flag indicating that banner ads are currently being loaded
    public static volatile boolean isBannerAdsLoading;

    private static boolean isSubscribedUser() {
        NdtvApplication application = NdtvApplication.getApplication();
        return application != null && PreferencesManager.getInstance(application).getIsSubscribedUser();
    }

    private static Api getAdsObj(String adsType) {
        ConfigManager configManager = ConfigManager.getInstance();
        return configManager != null ? configManager.getCustomAdsObj(adsType) : null;
    }

    /** An ads entry is on when its status is "1", for a user who is not subscribed. */
    private static boolean isEnabled(String adsType) {
        Api api = getAdsObj(adsType);
        return !isSubscribedUser() && api != null && "1".equalsIgnoreCase(api.getAdsStatus());
    }

    /** The entry's url (its ad unit id) while it is on, else null. */
    private static String getEnabledUrl(String adsType) {
        if (!isEnabled(adsType)) {
            return null;
        }
        String url = getAdsObj(adsType).getUrl();
        return TextUtils.isEmpty(url) ? null : url;
    }

    /** The entry's publisher (PubMatic) unit while it is on, else null. */
    private static String getEnabledPubUrl(String adsType) {
        if (!isEnabled(adsType)) {
            return null;
        }
        String url = getAdsObj(adsType).getPubUrl();
        return TextUtils.isEmpty(url) ? null : url;
    }

    /** The entry's frequency while it is on; 0 when off, missing or not a number. */
    private static int getEnabledFrequency(String adsType) {
        if (!isEnabled(adsType)) {
            return 0;
        }
        try {
            return Integer.parseInt(getAdsObj(adsType).getFrequency());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isCustomAdsEnabled(String adsType) {
        return isEnabled(adsType);
    }

    public static String getCustomAdsUnit(String adsType) {
        return getEnabledUrl(adsType);
    }

    public static String getCustomAdsPubUnit(String adsType) {
        return getEnabledPubUrl(adsType);
    }

    public static boolean isADEnabled(String adsType) {
        return isEnabled(adsType);
    }

    public static String getADUnit(String adsType) {
        return getEnabledUrl(adsType);
    }

    // ---- interstitials ---------------------------------------------------------------------

    public static boolean isStoriesInterstitialAdsEnabled() {
        return isEnabled("ads_stories_interstitial_id");
    }

    public static int getStoriesInterstitialAdsFrequency() {
        return getEnabledFrequency("ads_stories_interstitial_id");
    }

    public static String getStoriesInterstitialUrl() {
        return getEnabledUrl("ads_stories_interstitial_id");
    }

    public static String getStoriesInterstitialPubUnitUrl() {
        return getEnabledPubUrl("ads_stories_interstitial_id");
    }

    public static boolean isSliderInterstitialAdsEnabled() {
        return isEnabled("ads_slider_interstitial_id");
    }

    public static int getSliderInterstitialAdsFrequency() {
        return getEnabledFrequency("ads_slider_interstitial_id");
    }

    public static String getSliderInterstitialUrl() {
        return getEnabledUrl("ads_slider_interstitial_id");
    }

    public static String getSliderInterstitialPubUnitUrl() {
        return getEnabledPubUrl("ads_slider_interstitial_id");
    }

    public static boolean isLaunchInterstitialEnabled() {
        return isEnabled("ads_launch_interstitial_id");
    }

    public static String getLaunchInterstitialAdsUnitId() {
        return getEnabledUrl("ads_launch_interstitial_id");
    }

    public static String getLaunchInterstitialPubAdsUnitId() {
        return getEnabledPubUrl("ads_launch_interstitial_id");
    }

    // ---- video ------------------------------------------------------------------------------

    public static String getVideoPreRollAdId() {
        return getEnabledUrl("ads_preroll_vod_id");
    }

    public static String getLiveTvPreRollAdId() {
        return getEnabledUrl("ads_preroll_livetv_id");
    }

    // ---- swipe, strip and fallback ads ------------------------------------------------------

    public static String getStoriesSwipeAdsUrl() {
        return getEnabledUrl("story_swipe_ads_tag");
    }

    public static String getNewsBeepsSwipeAdsUrl() {
        return getEnabledUrl("newsbeeps_swipe_ads_tag");
    }

    public static int getNewsBeepsSwipeAdsFrequency() {
        return getEnabledFrequency("newsbeeps_swipe_ads_tag");
    }

    public static boolean isNewsbeepsSwipeAdsEnabled() {
        return isEnabled("newsbeeps_swipe_ads_tag");
    }

    public static boolean isStripAdsEnabled() {
        return isEnabled("strip_ad");
    }

    public static String getStripAdsId() {
        return getEnabledUrl("strip_ad");
    }

    public static String getNdtvAdFallbackUrl() {
        return getEnabledUrl("ad_fallback");
    }

    public static String getNdtvAdFallbackImageUrl() {
        if (!isEnabled("ad_fallback")) {
            return null;
        }
        String image = getAdsObj("ad_fallback").getBanner();
        return TextUtils.isEmpty(image) ? null : image;
    }

    // ---- banners and DFP --------------------------------------------------------------------

    /**
     * True when the config turns the banner off ("0"); a subscribed user never reaches the check.
     */
    public static boolean isBannerAdDisabled() {
        Api api = getAdsObj("ads_banner_ad_status");
        return !isSubscribedUser() && api != null && "0".equalsIgnoreCase(api.getAdsStatus());
    }

    public static boolean isBannerAdEnabled() {
        return isEnabled("ads_banner_ad_status");
    }

    /**
     * "1" puts DFP ads into lists, "2" shows the bottom banner; null for a subscribed user.
     */
    public static String getBannerDfpAdsStatusOnList() {
        if (isSubscribedUser() || ConfigManager.getInstance() == null) {
            return null;
        }
        return ConfigManager.getInstance().getBannerDFPAdsObjStatus("banner_dfp_ads_on_list");
    }

    public static String getDFPListId() {
        return getEnabledUrl("dfp_listing");
    }

    public static boolean getDFPStoryDetailMidWidgetStatus() {
        return isEnabled("dfp_native_newsdetail");
    }

    public static boolean getAffiliateWidgetStatus() {
        return isEnabled("affilatewidget");
    }

    public static Api getSpotlightDFPData() {
        return isEnabled("dfp_spotlight_detail") ? getAdsObj("dfp_spotlight_detail") : null;
    }

    /**
     * Ads go to the stand-in SDK with no device registered for test ads; this logs the call.
     */
    public static void configureDeviceIdForAds() {
        LogUtils.LOGD(TAG, "Ads run without test device ids");
    }

    // ---- Taboola ----------------------------------------------------------------------------

    public static boolean isTaboolaMidWidgetEnabled() {
        return isEnabled("taboola-midwidget");
    }

    public static boolean isTaboolaMid2WidgetEnabled() {
        return isEnabled("taboola-midwidget2");
    }

    public static boolean isTaboolaBottomWidgetEnabled() {
        return isEnabled("taboola_bottom_widget");
    }

    public static boolean isTaboolaListWidgetEnabled() {
        return isEnabled("taboola-listing");
    }

    public static boolean isTaboolaStoryListWidgetEnabled() {
        return isEnabled("taboola-latestpill-listing");
    }

    public static boolean isTaboolaEndlessStoryMidWidgetEnabled() {
        return isEnabled("endless-storytaboola-midwidget");
    }

    public static boolean isTaboolaWidgetForVideoDetailEnabled() {
        return isEnabled("taboola_bottom_videodetail_widget");
    }

    public static boolean isTaboolaWidgetForPhotoDetailEnabled() {
        return isEnabled("taboola_bottom_photodetail_widget");
    }

    public static boolean isTaboolaWidgetEnabledForLiveTV(String adsType) {
        return !TextUtils.isEmpty(adsType) && isEnabled(adsType);
    }

    /**
     * The article4u widget is on for a story when its entry is on and the story shows ads.
     */
    public static boolean isTaboolaArticle4uEnabled(NewsItems newsItems) {
        return newsItems != null && isEnabled("taboola-article4u")
                && ConfigManager.getInstance().isAdsEnabled(newsItems.displayAds);
    }

    /**
     * The ads type of a section's Taboola feed, "taboola-<section type>-listing"; null for a
     * subscribed user or a section without a type.
     */
    public static String getTaboolaFeedId(Section section) {
        if (isSubscribedUser() || section == null || TextUtils.isEmpty(section.type)) {
            return null;
        }
        return "taboola-" + section.type + "-listing";
    }

    public static boolean isTaboolaFeedEnabled(Api api) {
        return !isSubscribedUser() && api != null && "1".equalsIgnoreCase(api.getAdsStatus());
    }

    /**
     * Extra properties for every Taboola unit: the app's theme, so widgets match it.
     */
    public static Map<String, String> getTaboolaExtraProperties() {
        Map<String, String> properties = new HashMap<>();
        NdtvApplication application = NdtvApplication.getApplication();
        boolean darkMode = application != null
                && PreferencesManager.getInstance(application).getNightModeSettings("NIGHT_MODE_ENABLE_v1");
        properties.put("darkMode", String.valueOf(darkMode));
        return properties;
    }
}
