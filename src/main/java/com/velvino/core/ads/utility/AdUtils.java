package com.velvino.core.ads.utility;

import android.text.TextUtils;

import com.velvino.core.NdtvApplication;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.utils.PreferencesManager;

public class AdUtils {

    // Flag indicating that banner ads are currently being loaded
    public static volatile boolean isBannerAdsLoading;

    public static boolean isStoriesInterstitialEnabled() {
        String status = ConfigManager.getInstance().getCustomApiStatus("ads_stories_interstitial_id");
        return (status != null &&
                "1".equalsIgnoreCase(status));
    }

    public static int getStoriesInterstitialAdFrequency() {
        return ConfigManager.getInstance().getCustomApiFrequency("ads_stories_interstitial_id") != null ?
                Integer.valueOf(ConfigManager.getInstance().getCustomApiFrequency("ads_stories_interstitial_id")) :
                0;
    }

    public static boolean isPhotosInterstitialEnabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("ads_photo_interstitial_id");
            if ((status != null &&
                    "1".equalsIgnoreCase(status)))
                isEnabled = true;
        }

        return isEnabled;
    }

    public static int getPhotoInterstitialAdFrequency() {
        return !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser() && ConfigManager.getInstance().getCustomApiFrequency("ads_photo_interstitial_id") != null ?
                Integer.valueOf(ConfigManager.getInstance().getCustomApiFrequency("ads_photo_interstitial_id")) :
                0;
    }

    public static boolean isLaunchInterstitialEnabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("ads_launch_interstitial_id");
            if ((status != null &&
                    "1".equalsIgnoreCase(status)))
                isEnabled = true;
        }

        return isEnabled;
    }

    public static boolean isVideoPreRollAdEnabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("ads_preroll_vod_id");
            if ("1".equalsIgnoreCase(status)) {
                isEnabled = true;
            }
        }

        return isEnabled;
    }

    public static boolean isLiveTvPreRollAdEnabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("ads_preroll_livetv_id");
            if ("1".equalsIgnoreCase(status)) {
                isEnabled = true;
            }
        }

        return isEnabled;
    }

    public static String getVideoPreRollAdId() {
        String preRollId = null;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            preRollId = ConfigManager.getInstance().getCustomApiUrl("ads_preroll_vod_id");

            if (!isVideoPreRollAdEnabled() ||
                    TextUtils.isEmpty(preRollId)) {
                preRollId = null;
            }
        }
        return preRollId;
    }

    public static String getLiveTvPreRollAdId() {
        String preRollId = ConfigManager.getInstance().getCustomApiUrl("ads_preroll_livetv_id");

        if (!isLiveTvPreRollAdEnabled() ||
                TextUtils.isEmpty(preRollId)) {
            preRollId = null;
        }
        return preRollId;
    }

    public static boolean isStoriesSwipeAdsEnabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("story_swipe_ads_tag");
            if (status != null &&
                    "1".equalsIgnoreCase(status))
                isEnabled = true;
        }

        return isEnabled;
    }

    public static int getStoriesSwipeAdsFrequency() {
        return !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser() && ConfigManager.getInstance().getCustomApiFrequency("story_swipe_ads_tag") != null ?
                Integer.valueOf(ConfigManager.getInstance().getCustomApiFrequency("story_swipe_ads_tag")) :
                0;
    }

    public static String getStoriesSwipeAdsUrl() {
        String adsUrl = null;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            adsUrl = ConfigManager.getInstance().getCustomApiUrl("story_swipe_ads_tag");
            if (TextUtils.isEmpty(adsUrl)) {
                adsUrl = null;
            }
        }

        return adsUrl;
    }

    public static String getNdtvAdFallbackUrl() {
        String adsUrl = null;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            adsUrl = ConfigManager.getInstance().getCustomApiUrl("ad_fallback");
            if (TextUtils.isEmpty(adsUrl)) {
                adsUrl = null;
            }
        }

        return adsUrl;
    }

    public static String getNdtvAdFallbackImageUrl() {
        String adsUrl = null;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            adsUrl = ConfigManager.getInstance().getCustomApiImg("ad_fallback");
            if (TextUtils.isEmpty(adsUrl)) {
                adsUrl = null;
            }
        }

        return adsUrl;
    }

    public static boolean isStripAdsEnabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("strip_ad");
            if (status != null &&
                    "1".equalsIgnoreCase(status))
                isEnabled = true;
        }

        return isEnabled;
    }

    public static String getStripAdsId() {
        String adsId = null;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            adsId = ConfigManager.getInstance().getCustomApiUrl("strip_ad");
            if (TextUtils.isEmpty(adsId)) {
                adsId = null;
            }
        }

        return adsId;
    }

    public static int getPhotoSwipeAdsFrequency() {
        return !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser() && ConfigManager.getInstance().getCustomApiFrequency("photo_swipe_ads_tag") != null ?
                Integer.valueOf(ConfigManager.getInstance().getCustomApiFrequency("photo_swipe_ads_tag")) :
                0;
    }

    public static String getPhotoSwipeAdsId() {
        String adsUrl = null;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            adsUrl = ConfigManager.getInstance().getCustomApiUrl("photo_swipe_ads_tag");
            if (TextUtils.isEmpty(adsUrl)) {
                adsUrl = null;
            }
        }

        return adsUrl;
    }

    public static boolean isPhotoSwipeAdsEnabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("photo_swipe_ads_tag");
            if (status != null &&
                    "1".equalsIgnoreCase(status))
                isEnabled = true;
        }

        return isEnabled;
    }

    public static String getNewsBeepsSwipeAdsUrl() {
        String adsUrl = null;

        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            adsUrl = ConfigManager.getInstance().getCustomApiUrl("newsbeeps_swipe_ads_tag");

            if (TextUtils.isEmpty(adsUrl)) {
                adsUrl = null;
            }
        }

        return adsUrl;
    }

    public static int getNewsBeepsSwipeAdsFrequency() {
        return !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser() && ConfigManager.getInstance().getCustomApiFrequency("newsbeeps_swipe_ads_tag") != null ?
                Integer.valueOf(ConfigManager.getInstance().getCustomApiFrequency("newsbeeps_swipe_ads_tag")) :
                0;
    }

    public static boolean isNewsbeepsSwipeAdsEnabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("newsbeeps_swipe_ads_tag");

            if (status != null &&
                    "1".equalsIgnoreCase(status))
                isEnabled = true;
        }

        return isEnabled;
    }

    public static boolean isBannerAdDisabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("ads_banner_ad_status");

            if ("0".equalsIgnoreCase(status))
                isEnabled = true;
            else
                isEnabled = false;
        }

        return isEnabled;
    }

    public static boolean isTaboolaMidWidgetEnabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("taboola-midwidget");

            if ("1".equalsIgnoreCase(status))
                isEnabled = true;
        }

        return isEnabled;
    }

    public static boolean isTaboolaBottomWidgetEnabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("taboola_bottom_widget");

            if ("1".equalsIgnoreCase(status))
                isEnabled = true;
        }

        return isEnabled;
    }

    public static boolean isTaboolaListWidgetEnabled() {
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("taboola-listing");

            if ("1".equalsIgnoreCase(status))
                isEnabled = true;
        }

        return isEnabled;
    }

    public static boolean isVideoDetailMidAdsEnable(){
        boolean isEnabled = false;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            String status = ConfigManager.getInstance().getCustomApiStatus("video_detail_adunit");
            if ("1".equalsIgnoreCase(status))
                isEnabled = true;
        }
        return isEnabled;
    }

    public static String getVideoDetailMidAdsId() {
        String url = null;
        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            url = ConfigManager.getInstance().getCustomApiUrl("video_detail_adunit");
        }

        return url;
    }

}
