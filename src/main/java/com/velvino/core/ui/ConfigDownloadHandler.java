/*
 * Routes the home screen once the app config has downloaded, deciding from stored link fields and
 * intent extras what content to open. A pending Singular deep link is checked first. A deferred
 * link ends all work there, and it is handled only when its language code is empty or matches the
 * saved language. Otherwise app links are handled, then the intent extras from notifications,
 * shortcuts, widgets and deferred links are copied into activity flags. The later interstitial ad
 * check and the navigation restore read those flags.
 */
package com.velvino.core.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.homewidget.BaseWidgetProvider;
import com.velvino.core.common.util.BottomBarNavigationUtility;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import unnamed.DeferredLinkTask;
import unnamed.DispatchRunnable5;
import unnamed.WorkConstraintTask;

/**
 * Holds the activity to update and the bundle passed at creation; savedState is read only when
 * restoring the navigation position.
 */
public final class ConfigDownloadHandler implements ConfigManager.ConfigDownloadCompleteCallback {
    public final HomeActivity activity;
    public final Bundle savedState;

    public ConfigDownloadHandler(HomeActivity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void onConfigDownloadComplete() {
        BottomBarNavigationUtility newInstance;
        LogUtils.LOGD("Callack", "onConfigDownloadComplete");
        // Set before routing, so that SingularLinkResolver, which checks this flag, handles links
        // resolving after this point itself instead of leaving them in the activity fields.
        HomeActivity.setConfigDownloaded(activity);
        // A deferred link returns even when nothing is handled: with abb "hi" and saved language
        // "en" no call runs, and app links, extras, ads and the launch counter are all skipped.
        if (activity.isDeferredDownload && !TextUtils.isEmpty(activity.singularDeeplinkUrl))
        {
            String abb = ConfigManager.getInstance().getAbbFromUrl(activity.singularDeeplinkUrl);
            if(TextUtils.isEmpty(abb)){
                activity.handleSingularLink();
            }
            else if(!TextUtils.isEmpty(abb) && abb.equalsIgnoreCase(PreferencesManager.getInstance(activity).getLanguage())){
                activity.handleSingularLink();
            }
            return;
        }
        else if(!activity.isDeferredDownload && !TextUtils.isEmpty(activity.singularDeeplinkUrl))
        {
            activity.handleSingularLink();
        }

        // App links are honoured only after the very first launch, and returning here skips
        // extras, the interstitial check and the launch counter.
        if (HomeActivity.isFromApplink(activity) && !activity.isVeryFirstLaunch()) {
            String key = "source";
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(activity, "universal_link", "link", HomeActivity.getApplinkUrl(activity), key, "others", "", "");
            String applink = HomeActivity.getApplinkUrl(activity);
            activity.handleAppLink(applink);
            return;
        } else {
            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {
                // Missing boolean keys read as false, so an intent without these extras leaves
                // every flag cleared.
                HomeActivity.setLanguageChanged(activity, extras.getBoolean("language_change"));
                activity.mIsFromGcm = extras.getBoolean("from_gcm", false);
                // A notification launch opens the notification section, then its URL; mIsFromGcm
                // also blocks the launch interstitial further down.
                if (activity.mIsFromGcm) {
                    activity.openNotificationSection(extras);
                    activity.handleAppLink(extras.getString("fcm_notification_url"));
                }
                activity.mIsAppRefresh = extras.getBoolean("app_refresh", false);
                HomeActivity.setFromShortcut(activity, "shortcut".equals(extras.getString("from")));
                activity.mIsFromHomeWidget = "homewidget".equals(extras.getString("from"));
                HomeActivity.setFromMediaPlayerNotification(activity, extras.getBoolean("media_notification", false));
                // A widget broadcast goes out only if the small or medium widget is enabled, and
                // its action depends on whether the language changed.
                if (PreferencesManager.getInstance(activity).isWidgetEnabled("widget_enabled") || PreferencesManager.getInstance(activity).isWidgetEnabled("medium_widget_enabled")) {
                    Log.d(HomeActivity.getLogTag(activity), "isLanguageChanged   " + HomeActivity.isLanguageChanged(activity));
                    if (HomeActivity.isLanguageChanged(activity)) {
                        HomeActivity.sendWidgetBroadcast(activity, BaseWidgetProvider.Companion.getAPPWIDGET_UPDATE_ON_LANGUAGE_CHANGE());
                    } else {
                        HomeActivity.sendWidgetBroadcast(activity, BaseWidgetProvider.Companion.getSECTION_SELECTED());
                    }
                }
                // After a language change the widget flag is cleared, so the widget item below is
                // not opened in the old language.
                if (HomeActivity.isLanguageChanged(activity)) {
                    LogUtils.LOGD(HomeActivity.getLogTag(activity), "................. background icon widget refresh ");
                    activity.mIsFromHomeWidget = false;
                }
                if (activity.mIsFromHomeWidget) {
                    NewsItems item = new NewsItems();
                    item.title = extras.getString("title");
                    item.type = extras.getString("type");
                    String applink_url = extras.getString("app_links");
                    item.applink = applink_url;
                    activity.mIsFromMoreStories = extras.getBoolean("is_from_more_stories", false);
                    // A more-stories tap opens its link directly and returns, skipping any
                    // deferred link, ads and the launch counter.
                    if (activity.mIsFromMoreStories && !activity.isVeryFirstLaunch()) {
                        activity.handleAppLink(item.applink);
                        return;
                    }

                    // Search-tag links are posted after 2500 ms and other widget items after 100
                    // ms; each Handler is bound to the looper of the thread running this callback.
                    if (!TextUtils.isEmpty(applink_url) && applink_url.contains("searchtag") ) {
                        new Handler().postDelayed(new DispatchRunnable5(this, applink_url, false, 29), 2500);
                    } else {
                        new Handler().postDelayed(new WorkConstraintTask(this, item, 0), 100);
                    }

                }
                // Needs both the flag and a non-empty URL; the task receives the whole extras
                // bundle and runs 2500 ms later.
                if (extras.getBoolean("is_deferred_link") && !TextUtils.isEmpty(extras.getString("deferred_url"))) {
                    new Handler().postDelayed(new DeferredLinkTask(this, extras), 2500);
                }
            }
        }
        // The launch interstitial needs every condition: not a refresh, due by time, enabled, both
        // unit ids set, not opened from a notification or media notification, and no saved
        // instance state, meaning a fresh start rather than a recreation.
        if (!activity.mIsAppRefresh && activity.isTimeForInterstitialAd()) {
            boolean isLaunchInterstitialEnabled = AdUtils.isLaunchInterstitialEnabled();
            String launchInterstitialAdsUnitId = AdUtils.getLaunchInterstitialAdsUnitId();
            String mCommonLaunchInterstitialAdsUnitPub = AdUtils.getLaunchInterstitialPubAdsUnitId();
            if (isLaunchInterstitialEnabled && !TextUtils.isEmpty(launchInterstitialAdsUnitId) && !TextUtils.isEmpty(mCommonLaunchInterstitialAdsUnitPub) && !activity.mIsFromGcm && !HomeActivity.isFromMediaPlayerNotification(activity) && HomeActivity.getSavedInstanceState(activity) == null) {
                activity.mIAdLoaded = true;
                activity.displayInterstitialAd();
            }
        }
        // count app launches for the launch interstitial
        synchronized (activity) {
            if (PreferencesManager.getInstance(activity) != null) {
                // Read, increment and write happen under the activity lock, so a stored count of 4
                // becomes 5 on each run that reaches this point.
                int launchCount = PreferencesManager.getInstance(activity).getInterstitialAdCount() + 1;
                PreferencesManager.getInstance(activity).setInterstialAdCount(launchCount);
                LogUtils.LOGD("Ad launch Count", "Count:" + PreferencesManager.getInstance(activity).getInterstitialAdCount());
            }
        }
        // On the very first launch the bottom bar reset, splash ad data, Comscore update and
        // navigation restore are all skipped.
        if (!activity.isVeryFirstLaunch()) {
            newInstance = BottomBarNavigationUtility.getNewInstance();
            newInstance.clearInstance();
            activity.setSplashAdData();
            activity.updateComscoreEnabled();
            // The -1 default marks a missing position, and the menu size check keeps getItem in
            // range; for example, position 3 in a five-item menu is checked.
            if (HomeActivity.getSavedInstanceState(activity) != null && savedState.containsKey("navigation_position")) {
                int navigation_position = savedState.getInt("navigation_position", -1);
                if (navigation_position != -1) {
                    activity.onNavigationItemSelected(navigation_position, 0, navigation_position, null, null, null, null, false);
                    activity.onNavigationItemselected();
                    activity.invalidateOptionsMenu();
                    if (activity.mNavigationView != null && activity.mNavigationView.getMenu() != null && activity.mNavigationView.getMenu().size() > 0) {
                        if (navigation_position < activity.mNavigationView.getMenu().size()) {
                            activity.mNavigationView.getMenu().getItem(navigation_position).setChecked(true);
                        }
                    }
                }
            }
        }
        // Runs on every path that did not return earlier.
        HomeActivity.trackMarfeelLandingPage(activity);

    }
}
