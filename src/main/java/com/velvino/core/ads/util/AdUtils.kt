package com.velvino.core.ads.util

import android.text.TextUtils
import com.velvino.core.NdtvApplication
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Section
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager

/**
 * The app's ad switches and ad unit ids, read from the ads config (ConfigManager's custom ads
 * entries, keyed by type). A subscribed user gets no ads: every switch is off and every id null.
 */
object AdUtils {
    private const val TAG = "AdUtils"

    // Flag indicating that banner ads are currently being loaded
    @JvmField
    @Volatile
    var isBannerAdsLoading: Boolean = false

    private fun isSubscribedUser(): Boolean {
        val application = NdtvApplication.getApplication() ?: return false
        return PreferencesManager.getInstance(application).isSubscribedUser
    }

    private fun getAdsObj(adsType: String?): Api? = ConfigManager.getInstance()?.getCustomAdsObj(adsType)

    /** An ads entry is on when its status is "1", for a user who is not subscribed. */
    private fun isEnabled(adsType: String?): Boolean {
        val api = getAdsObj(adsType)
        return !isSubscribedUser() && api != null && "1".equals(api.getAdsStatus(), ignoreCase = true)
    }

    /** The entry's url (its ad unit id) while it is on, else null. */
    private fun getEnabledUrl(adsType: String?): String? {
        if (!isEnabled(adsType)) return null
        val url = getAdsObj(adsType)?.url
        return if (TextUtils.isEmpty(url)) null else url
    }

    /** The entry's publisher (PubMatic) unit while it is on, else null. */
    private fun getEnabledPubUrl(adsType: String?): String? {
        if (!isEnabled(adsType)) return null
        val url = getAdsObj(adsType)?.getPubUrl()
        return if (TextUtils.isEmpty(url)) null else url
    }

    /** The entry's frequency while it is on; 0 when off, missing or not a number. */
    private fun getEnabledFrequency(adsType: String?): Int {
        if (!isEnabled(adsType)) return 0
        return getAdsObj(adsType)?.frequency?.toIntOrNull() ?: 0
    }

    @JvmStatic
    fun isCustomAdsEnabled(adsType: String?): Boolean = isEnabled(adsType)

    @JvmStatic
    fun getCustomAdsUnit(adsType: String?): String = getEnabledUrl(adsType) ?: ""

    @JvmStatic
    fun getCustomAdsPubUnit(adsType: String?): String = getEnabledPubUrl(adsType) ?: ""

    @JvmStatic
    fun isADEnabled(adsType: String?): Boolean = isEnabled(adsType)

    @JvmStatic
    fun getADUnit(adsType: String?): String? = getEnabledUrl(adsType)

    @JvmStatic
    fun isStoriesInterstitialAdsEnabled(): Boolean = isEnabled("ads_stories_interstitial_id")

    @JvmStatic
    val storiesInterstitialAdsFrequency: Int
        get() = getEnabledFrequency("ads_stories_interstitial_id")

    @JvmStatic
    val storiesInterstitialUrl: String?
        get() = getEnabledUrl("ads_stories_interstitial_id")

    @JvmStatic
    val storiesInterstitialPubUnitUrl: String?
        get() = getEnabledPubUrl("ads_stories_interstitial_id")

    @JvmStatic
    fun isSliderInterstitialAdsEnabled(): Boolean = isEnabled("ads_slider_interstitial_id")

    @JvmStatic
    fun getSliderInterstitialAdsFrequency(): Int = getEnabledFrequency("ads_slider_interstitial_id")

    @JvmStatic
    fun getSliderInterstitialUrl(): String? = getEnabledUrl("ads_slider_interstitial_id")

    @JvmStatic
    fun getSliderInterstitialPubUnitUrl(): String? = getEnabledPubUrl("ads_slider_interstitial_id")

    @JvmStatic
    fun isLaunchInterstitialEnabled(): Boolean = isEnabled("ads_launch_interstitial_id")

    @JvmStatic
    fun getLaunchInterstitialAdsUnitId(): String? = getEnabledUrl("ads_launch_interstitial_id")

    @JvmStatic
    fun getLaunchInterstitialPubAdsUnitId(): String? = getEnabledPubUrl("ads_launch_interstitial_id")

    /** The pre-roll ad tags; "" (no pre-roll) while the entry is off or has no url. */
    @JvmStatic
    fun getVideoPreRollAdId(): String = getEnabledUrl("ads_preroll_vod_id").orEmpty()

    @JvmStatic
    fun getLiveTvPreRollAdId(): String = getEnabledUrl("ads_preroll_livetv_id").orEmpty()

    @JvmStatic
    fun getStoriesSwipeAdsUrl(): String? = getEnabledUrl("story_swipe_ads_tag")

    @JvmStatic
    fun getNewsBeepsSwipeAdsUrl(): String? = getEnabledUrl("newsbeeps_swipe_ads_tag")

    @JvmStatic
    fun getNewsBeepsSwipeAdsFrequency(): Int = getEnabledFrequency("newsbeeps_swipe_ads_tag")

    @JvmStatic
    fun isNewsbeepsSwipeAdsEnabled(): Boolean = isEnabled("newsbeeps_swipe_ads_tag")

    @JvmStatic
    fun isStripAdsEnabled(): Boolean = isEnabled("strip_ad")

    @JvmStatic
    fun getStripAdsId(): String? = getEnabledUrl("strip_ad")

    @JvmStatic
    fun getNdtvAdFallbackUrl(): String? = getEnabledUrl("ad_fallback")

    @JvmStatic
    fun isBannerAdEnabled(): Boolean = isEnabled("ads_banner_ad_status")

    @JvmStatic
    fun getDFPListId(): String? = getEnabledUrl("dfp_listing")

    @JvmStatic
    fun getDFPStoryDetailMidWidgetStatus(): Boolean = isEnabled("dfp_native_newsdetail")

    @JvmStatic
    fun getAffiliateWidgetStatus(): Boolean = isEnabled("affilatewidget")

    @JvmStatic
    fun getSpotlightDFPData(): Api? = if (isEnabled("dfp_spotlight_detail")) getAdsObj("dfp_spotlight_detail") else null

    @JvmStatic
    fun isTaboolaMidWidgetEnabled(): Boolean = isEnabled("taboola-midwidget")

    @JvmStatic
    fun isTaboolaMid2WidgetEnabled(): Boolean = isEnabled("taboola-midwidget2")

    @JvmStatic
    fun isTaboolaBottomWidgetEnabled(): Boolean = isEnabled("taboola_bottom_widget")

    @JvmStatic
    fun isTaboolaListWidgetEnabled(): Boolean = isEnabled("taboola-listing")

    @JvmStatic
    fun isTaboolaStoryListWidgetEnabled(): Boolean = isEnabled("taboola-latestpill-listing")

    @JvmStatic
    fun isTaboolaEndlessStoryMidWidgetEnabled(): Boolean = isEnabled("endless-storytaboola-midwidget")

    @JvmStatic
    fun isTaboolaWidgetForVideoDetailEnabled(): Boolean = isEnabled("taboola_bottom_videodetail_widget")

    @JvmStatic
    fun isTaboolaWidgetForPhotoDetailEnabled(): Boolean = isEnabled("taboola_bottom_photodetail_widget")

    @JvmStatic
    fun isTaboolaWidgetEnabledForLiveTV(adsType: String?): Boolean = !TextUtils.isEmpty(adsType) && isEnabled(adsType)

    @JvmStatic
    fun isTaboolaFeedEnabled(api: Api?): Boolean = !isSubscribedUser() && api != null && "1".equals(api.getAdsStatus(), ignoreCase = true)

    @JvmStatic
    fun getNdtvAdFallbackImageUrl(): String? {
        if (!isEnabled("ad_fallback")) return null
        val image = getAdsObj("ad_fallback")?.banner
        return if (TextUtils.isEmpty(image)) null else image
    }

    /**
     * True when the config turns the banner off ("0"); a subscribed user never reaches the check.
     */
    @JvmStatic
    fun isBannerAdDisabled(): Boolean {
        val api = getAdsObj("ads_banner_ad_status")
        return !isSubscribedUser() && api != null && "0".equals(api.getAdsStatus(), ignoreCase = true)
    }

    /**
     * "1" puts DFP ads into lists, "2" shows the bottom banner; null for a subscribed user.
     */
    @JvmStatic
    fun getBannerDfpAdsStatusOnList(): String? {
        if (isSubscribedUser()) return null
        return ConfigManager.getInstance()?.getBannerDFPAdsObjStatus("banner_dfp_ads_on_list")
    }

    /**
     * Ads go to the stand-in SDK with no device registered for test ads; this logs the call.
     */
    @JvmStatic
    fun configureDeviceIdForAds() {
        LogUtils.LOGD(TAG, "Ads run without test device ids")
    }

    /**
     * The article4u widget is on for a story when its entry is on and the story shows ads.
     */
    @JvmStatic
    fun isTaboolaArticle4uEnabled(newsItems: NewsItems?): Boolean =
        newsItems != null && isEnabled("taboola-article4u") &&
                ConfigManager.getInstance().isAdsEnabled(newsItems.displayAds)

    /**
     * The ads type of a section's Taboola feed, "taboola-<section type>-listing"; null for a
     * subscribed user or a section without a type.
     */
    @JvmStatic
    fun getTaboolaFeedId(section: Section?): String? {
        if (isSubscribedUser() || section == null || TextUtils.isEmpty(section.type)) return null
        return "taboola-" + section.type + "-listing"
    }

    /**
     * Extra properties for every Taboola unit: the app's theme, so widgets match it.
     */
    @JvmStatic
    fun getTaboolaExtraProperties(): MutableMap<String, String> {
        val application = NdtvApplication.getApplication()
        val darkMode = application != null &&
                PreferencesManager.getInstance(application).getNightModeSettings("NIGHT_MODE_ENABLE_v1")
        return hashMapOf("darkMode" to darkMode.toString())
    }
}
