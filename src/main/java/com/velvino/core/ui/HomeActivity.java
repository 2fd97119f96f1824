/*
 * Hosts the app's main screen and routes everything that opens from it. onCreate starts the
 * analytics, attribution and engagement SDKs and records any link carried by the launch intent;
 * onPostCreate then downloads the configuration and hands the rest of setup to
 * ConfigDownloadHandler. Links from intents, widgets, notifications and Singular all flow into
 * handleAppLink, which posts a DelayedAppLinkTask that later opens the target through
 * onHandleDeepLink. Fragment click callbacks start detail or shorts activities with request codes
 * 111 and 5000, and onActivityResult dispatches on request and result code pairs to restore
 * navigation afterwards. Static accessors expose private state such as applinkUrl and the config
 * flags to the helper tasks.
 */
package com.velvino.core.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.moengage.core.MoESdkStateHelper;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.inapp.MoEInAppHelper;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.analytics.ClarityAnalyticsHandler;
import com.velvino.core.analytics.ComscoreHandler;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.config.model.Section;
import com.velvino.core.fcm.FcmRegisterUtil;
import com.velvino.core.fcm.FcmUtility;
import com.velvino.core.homewidget.MediumNdtvWidgetProvider;
import com.velvino.core.homewidget.NdtvWidgetProvider;
import com.velvino.core.io.NewsManager;
import com.velvino.core.login.VerifyOtpResponse;
import com.velvino.core.logout.LogoutFragment;
import com.velvino.core.moengage.MoEngageHelper;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.remoteconfig.FirebaseRemoteConfigManager;
import com.velvino.core.search.ui.NewsListingSearchFragment;
import com.velvino.core.search.ui.SearchFragment;
import com.velvino.core.shorts.ui.ShortsPlayActivity;
import com.velvino.core.singular.SingularEventHandler;
import com.velvino.core.subscription.ui.AdsFreeNew;
import com.velvino.core.subscription.ui.IabPromoBroadcastReceiver;
import com.velvino.core.utils.AppReviewHelper;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.common.util.BottomBarNavigationUtility;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.EdgeToEdgeHelper;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LifecycleUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.ui.VideosListingFragment;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.GeneralUtils;
import unnamed.DelayedAppLinkTask;
import unnamed.DispatchRunnable5;
import unnamed.CommonHelpers;
import unnamed.ContentInsetsListener;
import unnamed.VersionChangeTask;

/**
 * Besides being the activity, it receives the fragments' item-click callbacks, the promo billing
 * broadcast, ad download callbacks and remote-config restart requests, so most navigation starts
 * here.
 */
public class HomeActivity extends BaseActivity implements BaseFragment.OnAddDetailActivityListener,
        BaseFragment.OnPhotoDetailFragmentListener, BaseFragment.GCMListener, IabPromoBroadcastReceiver.IabBroadcastListener,
        TaboolaDFPAdsManager.NewsListAdListener, FirebaseRemoteConfigManager.RemoteConfigCallback {

    /**
     * Built from getClass(), so a subclass instance logs under its own class name.
     */
    private final String TAG = getClass().getName();
    public static final int DEFAULT_FLAG = 0;
    /**
     * Kept from onCreate; onStart treats null as a fresh launch and only then counts the launch
     * and may show the splash ad.
     */
    private Bundle mSavedInstanceState;
    /**
     * Decoded link from the launch or new intent. onCreate skips Singular short links, and
     * onNewIntent may rewrite it to a navigation link. runDeferredTask and handlePendingAppLink
     * read it when they run, not when it was set.
     */
    private String applinkUrl = null;
    /**
     * True only after onCreate decoded a non-Singular link; handleAppLink clears it before
     * routing.
     */
    private boolean isFromApplink;

    /**
     * Written through the static setter and read back through isFromMediaPlayerNotification, both
     * from outside this class.
     */
    private boolean mIsFromMediaPlayerNotification = false;
    private boolean mIsFromShortcut = false;
    /**
     * Pending landing page for Marfeel tracking; trackMarfeelLandingPage nulls it after use, so
     * each intent is tracked at most once.
     */
    private String mMarfeelLandingPage;
    /**
     * Set in onStop and cleared at the end of onStart, so a return from the background neither
     * counts as a new launch nor shows the splash ad.
     */
    private boolean isOnStopCalled;
    /**
     * Becomes true only through setConfigDownloaded and is never reset in this class.
     */
    private boolean isConfigDownloaded = false;
    private boolean isLanguageChanged;

    public HomeActivity() {
        new SimpleDateFormat("dd_MM_yyyy_hh_mm_ss").format(new Date());
    }

    /**
     * The landing page depends only on onboarding state, not on the intent's extras or data. With
     * onboarding supported and not yet completed it is "On Boarding"; in every other case,
     * including a null preferences instance, it is "Home".
     */
    public final void updateLandingPageFromIntent(Intent intent) {
        Bundle extras = null;
        Uri data = null;

        if (intent != null) {
            extras = intent.getExtras();
        }

        if (intent != null) {
            data = intent.getData();
        }

        // Outer ternary: onboarding unsupported gives "Home". Inner ternary: supported but
        // incomplete gives "On Boarding", otherwise "Home".
        mMarfeelLandingPage = AppUtilsKt.checkIsOnBoardingSupported() ? (PreferencesManager.getInstance(this) != null
                && !PreferencesManager.getInstance(this).isOnBoardingCompleted())
                ? "On Boarding"
                : "Home" : "Home";

        // Hands the value to the Marfeel handler as well, so its later events carry this landing
        // page.
        MarfeelAnalyticsHandler.INSTANCE.setLandingPage(mMarfeelLandingPage);
    }

    /**
     * Static setters let helper classes outside this one write these private flags.
     */
    public static void setFromShortcut(HomeActivity homeActivity, boolean b) {
        homeActivity.mIsFromShortcut = b;
    }

    public static void setFromMediaPlayerNotification(HomeActivity homeActivity, boolean b) {
        homeActivity.mIsFromMediaPlayerNotification = b;
    }

    // Tracks the pending landing page once, resolving "Home" to the current navigation and section titles
    public static void trackMarfeelLandingPage(HomeActivity activity) {
        // Empty means there is nothing to track: either no intent set a page, or it was tracked
        // already and cleared.
        if (TextUtils.isEmpty(activity.mMarfeelLandingPage)) {
            return;
        }
        boolean isHome = "Home".equals(activity.mMarfeelLandingPage);
        String landingPage = activity.mMarfeelLandingPage;
        // "Home" is replaced by "navigation title - section title" for the first section of the
        // current navigation. For example, navigation "World" with section "Top" gives "World -
        // Top". If the configuration is not loaded or either title is empty, "Home" stays.
        if (isHome) {
            ConfigManager configManager = ConfigManager.getInstance();
            String screenName;
            if (configManager.getConfiguration() != null) {
                String navTitle = configManager.getConfiguration().getNavTilte(activity.mNavigationPos);
                Section section = configManager.getSection(0, activity.mNavigationPos);
                String sectionTitle;
                if (section != null) {
                    sectionTitle = section.title;
                } else {
                    sectionTitle = null;
                }
                if (!TextUtils.isEmpty(navTitle) && !TextUtils.isEmpty(sectionTitle)) {
                    screenName = navTitle + " - " + sectionTitle;
                } else {
                    screenName = null;
                }
            } else {
                screenName = null;
            }
            if (!TextUtils.isEmpty(screenName)) {
                landingPage = screenName;
            }
        }
        // A home landing page is only recorded as the recirculation source; other pages such as
        // "On Boarding" are also tracked as a screen.
        if (!isHome) {
            MarfeelAnalyticsHandler.INSTANCE.trackScreen(landingPage);
        }
        MarfeelAnalyticsHandler.INSTANCE.setPendingRecirculationSource(landingPage);
        // Clearing the field makes later calls return early until a new intent sets it again.
        activity.mMarfeelLandingPage = null;
    }

    /**
     * The link's category picks the target. Video categories open the video player, photo
     * categories open the photo gallery, and anything else opens the article detail screen with
     * the item parcelled in a bundle.
     */
    public static void openHomeWidgetItem(HomeActivity activity, NewsItems items) {
        String deeplinkCategory = ConfigManager.getInstance().getDeeplinkCategory(items.applink);
        // Three spellings count as video, the last one an escaped non-Latin string, so the
        // comparison is exact and case-sensitive.
        if (!TextUtils.isEmpty(deeplinkCategory) && (deeplinkCategory.equals("video")
                || deeplinkCategory.equals("videos") || deeplinkCategory.equals("\u0935\u0940\u0921\u093f\u092f\u094b"))) {
            String videoId;
            // The id is the text after the first "id=". A link ending "...&id=123" gives "123"; a
            // link without "id=" gives an empty id; any parameters after the id stay attached to
            // it.
            if (items.applink.split("id=").length > 1) {
                videoId = items.applink.split("id=")[1];
            } else {
                videoId = "";
            }
            String title = items.title;
            String videoTitle = title != null ? title : "";
            // All mode flags are false and -1 is passed as the extra position, so the video opens
            // as a plain detail with the item's title, ads and show data.
            activity.launchVideoDetailBasedOnType(UrlUtils.getVideoUrl(videoId, activity, items.mediaSourceId), items,
                    items.applink, activity.mNavigationPos, 0, false, false, false, false, false, -1, false, videoTitle,
                    videoId, items.media_ads, items.show);
            return;
        }
        if (!TextUtils.isEmpty(deeplinkCategory) && (deeplinkCategory.equals("photo")
                || deeplinkCategory.equals("photos"))) {
            activity.launchDeeplinkningPhoto(items, items.applink, activity.mNavigationPos, 0, false, false, false,
                    false, false, null, null, "");
            return;
        }
        // Default detail launch. Starting and section positions are 0, and request code 111 brings
        // the result back to the first branch of onActivityResult.
        Intent intent = new Intent(activity, Detailactiivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("newsItem", items);
        intent.putExtra("bundle", bundle);
        intent.putExtra("from_homewidget", true);
        intent.putExtra("starting position", 0);
        intent.putExtra("navigation_position", activity.mNavigationPos);
        intent.putExtra("section_position", 0);
        intent.putExtra("album_id", items.id);
        intent.putExtra("is_news", false);
        // This puts the resource id as an int, so the detail screen must read it with getIntExtra.
        intent.putExtra("section_name", R.string.section);
        intent.putExtra("current_drawer_pos", 2);
        intent.putExtra("selected_bottom_nav_pos", activity.getActiveBottomTabPos());
        activity.startActivityForResult(intent, 111);
    }

    /**
     * One intent is reused: its component is switched to each enabled widget provider before
     * sending, so each provider gets an explicit broadcast. If neither widget preference is
     * enabled, nothing is sent.
     */
    public static void sendWidgetBroadcast(HomeActivity activity, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (PreferencesManager.getInstance(activity).isWidgetEnabled("widget_enabled")) {
            intent.setComponent(new ComponentName(activity.getApplicationContext(), NdtvWidgetProvider.class));
            activity.sendBroadcast(intent);
        }
        if (PreferencesManager.getInstance(activity).isWidgetEnabled("medium_widget_enabled")) {
            intent.setComponent(new ComponentName(activity.getApplicationContext(), MediumNdtvWidgetProvider.class));
            activity.sendBroadcast(intent);
        }
    }

    /**
     * Opens the stored applinkUrl with no news item and -1 positions, the same shape other link
     * entry points here use when they have no list context.
     */
    public static void handlePendingAppLink(HomeActivity activity) {
        activity.onHandleDeepLink(null, activity.applinkUrl, -1, -1, false, false, false, -1, null, -1, false, false,
                false, null, null, "");
    }

    /**
     * Static accessors give helper tasks and handlers outside this class read access to private
     * fields.
     */
    public static String getLogTag(HomeActivity activity) {
        return activity.TAG;
    }

    public static String getApplinkUrl(HomeActivity activity) {
        return activity.applinkUrl;
    }

    public static boolean isConfigDownloaded(HomeActivity activity) {
        return activity.isConfigDownloaded;
    }

    public static boolean isFromApplink(HomeActivity activity) {
        return activity.isFromApplink;
    }

    public static boolean isLanguageChanged(HomeActivity activity) {
        return activity.isLanguageChanged;
    }

    public static boolean isFromMediaPlayerNotification(HomeActivity activity) {
        return activity.mIsFromMediaPlayerNotification;
    }

    public static Bundle getSavedInstanceState(HomeActivity activity) {
        return activity.mSavedInstanceState;
    }

    /**
     * One-way flag: nothing here sets it back to false.
     */
    public static void setConfigDownloaded(HomeActivity activity) {
        activity.isConfigDownloaded = true;
    }

    public static void setLanguageChanged(HomeActivity activity, boolean isLanguageChanged) {
        activity.isLanguageChanged = isLanguageChanged;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the edge-to-edge system bar setup is applied before the
        // base class builds its views.
        EdgeToEdgeHelper.INSTANCE.setSystemBars(this);
        super.onCreate(savedInstanceState);
        // A restored instance keeps its earlier landing-page state, so recreation after a
        // configuration change is not tracked as a new landing.
        if(savedInstanceState == null) {
            updateLandingPageFromIntent(getIntent());
        }
        FirebaseRemoteConfigManager.INSTANCE.initFirebaseRemoteConfig(this);
        // The Singular user id is set before Singular.init, so the SDK starts with the signed-in
        // user. It is skipped when there is no auth detail, no user, or an empty id.
        if (AppUtilsKt.checkIsSingularSupported()){
            VerifyOtpResponse verifyOtpResponse = PreferencesManager.getInstance(this).getUserAuthDetail();
            if (verifyOtpResponse != null && verifyOtpResponse.getUser() != null && !TextUtils.isEmpty(verifyOtpResponse.getUser().getUserId())) {
                SingularEventHandler.INSTANCE.setSingularUserId(verifyOtpResponse.getUser().getUserId());
            }

            /* Initialization */
            SingularConfig config = new SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET");
            // The launch intent goes to Singular with a resolver. This is why onCreate below does
            // not decode links that contain "sng.link" itself.
            config.withSingularLink(getIntent(), new SingularLinkResolver(this));
            /* Logging */
            config.withLoggingEnabled();
            config.withLogLevel(1);
            // An init failure is only logged, so the activity carries on without Singular.
            try {
                Singular.init(getApplicationContext(), config);
            } catch (Exception exception) {
                Log.e("Singular", "SDK initialization failed: " + exception.getMessage());
            }
        }

        // Comscore starts once per process, and only when the preference enables it; onStart and
        // onStop then send enter and exit notices.
        if (!ComscoreHandler.isInitialized() && getApplicationContext() != null && PreferencesManager.getInstance(getApplicationContext()).isComscoreEnabled()) {
            ComscoreHandler.initializeComscore(getApplicationContext());

        }

        ClarityAnalyticsHandler.INSTANCE.init(getApplicationContext());


        // The Clarity user id is set only when a non-empty PPID is stored.
        if (getApplicationContext() != null && !TextUtils.isEmpty(PreferencesManager.getInstance(getApplicationContext()).getUniquePPID())){
            ClarityAnalyticsHandler.INSTANCE.setCustomUserId(PreferencesManager.getInstance(getApplicationContext()).getUniquePPID());
        }

        mSavedInstanceState = savedInstanceState;
        // A non-null state means the activity was recreated, so only the breaking-news receiver is
        // registered again; a fresh launch shows the splash dialog instead.
        if (savedInstanceState != null) {
            registerBreakingBroadcastAlert();
        } else {
            showSplashDialogue();
        }


        Uri uri = getIntent().getData();
        // Reset first, so a link that fails to decode leaves isFromApplink false and applinkUrl
        // untouched.
        isFromApplink = false;
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            try {
                if (!uri.toString().contains("sng.link")) {
                    // URL-decodes the whole link, so for example "%3D" becomes "="; a malformed
                    // escape throws IllegalArgumentException, which the catch below absorbs.
                    applinkUrl = URLDecoder.decode(uri.toString(), "utf-8");
                    isFromApplink = true;
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // The billing client is set up on every create, before any subscription screen can be
        // shown.
        NdtvApplication.getApplication().setupBillingClient();
        PreferencesManager.getInstance(this).setCubeVisibility(false);

        // Call version change task only if version changed
        if (FcmUtility.isAppVersionChanged(this)) {
            LogUtils.LOGI(TAG, "App version changed HomeActivity.");
            // The version-change work runs on a new background thread so that it does not block
            // onCreate.
            new Thread(new VersionChangeTask(7)).start();
        }

        //Initializing the latest story update time if it is not set yet
        if (TextUtils.isEmpty(PreferencesManager.getInstance(this).getLatestStoryPrevUpdateTime()))
            PreferencesManager.getInstance(this).setLatestStoryPrevUpdateTime();

        //MoEngage advertising id tracking
        MoESdkStateHelper.enableAdIdTracking(getApplicationContext());
        // Language, edition and home page type are pushed to MoEngage as user attributes on every
        // create, so they follow preference changes.
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(getApplicationContext(), "app_language", PreferencesManager.getInstance(getApplicationContext()).getLanguage());
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(getApplicationContext(), "app_edition", PreferencesManager.getInstance(getApplicationContext()).getEditionName());
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(getApplicationContext(), "hptype", PreferencesManager.getInstance(getApplicationContext()).getHomePageType());
        MoEngageHelper.INSTANCE.trackAppVersion(getApplicationContext());
        MoEngageHelper.INSTANCE.trackUserLocation(getApplicationContext());
    }


    @Override
    public void attachBaseContext(Context context) {

        // fontScale is forced to 1.0, so the system font-size setting does not enlarge this
        // activity's text. A null context is passed to the base class unchanged.
        if (context != null) {
            android.content.res.Configuration override = new android.content.res.Configuration(context.getResources()
                    .getConfiguration());
            override.fontScale = 1.0f;
            super.attachBaseContext(context.createConfigurationContext(override));
        } else {
            super.attachBaseContext(context);
        }

    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The configuration download starts after onCreate has finished, using the fallback config
        // URL. savedInstanceState goes to the handler so it can finish setup once the download
        // ends.
        downloadConfig(UrlUtils.getFallbackConfig(this), false, false, new ConfigDownloadHandler(this, savedInstanceState));

    }

    @Override
    public void onLaunchNewsDetail(List<NewsItems> newsItemsList, String id,
                                   View container, int position, int sectionPosition,
                                   int navigationPosition, int drawerPos, boolean isFromSubSection) {
        // Any failure while building or starting the detail screen finishes this activity.
        try {
            Intent newsDetail = new Intent(this, Detailactiivity.class);
            newsDetail.putExtra("starting position", position);
            newsDetail.putExtra("navigation_position", sectionPosition);
            newsDetail.putExtra("section_position", navigationPosition);
            newsDetail.putExtra("newsitem_id", id);
            newsDetail.putExtra("is_news", true);
            newsDetail.putExtra("current_drawer_pos", drawerPos);
            newsDetail.putExtra("selected_bottom_nav_pos", getActiveBottomTabPos());
            newsDetail.putExtra("is_vertcial_story", isFromSubSection);
            // The list goes to the NewsManager singleton rather than the intent, so the detail
            // screen must read it from there and the intent carries only positions and the id.
            NewsManager.getInstance().saveNewsList(newsItemsList);
            startActivityForResult(newsDetail, 111);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onLaunchTrendingDetail(String widgetTitle, String navTitle, List<NewsItems> newsItemsList1,
                                       NewsItems newsItems, String id, View container,
                                       int position, int sectionPosition, int navigationPosition,
                                       boolean fromHomeView, boolean isfromHighlight, boolean fromNotification,
                                       int drawerPos, List<NewsItems> newsItemsList2, String extraStoriesUrl) {
        // Both lists are merged, the second only when present, and the merged list is handed to
        // the detail screen. The first list must not be null.
        List<NewsItems> incomingList = new ArrayList<>();
        synchronized (incomingList) {
            incomingList.addAll(newsItemsList1);
            if (newsItemsList2 != null) {
                incomingList.addAll(newsItemsList2);
            }
        }
        if (newsItems != null && !TextUtils.isEmpty(newsItems.id)) {
            setSelectedNewsId(newsItems.id);
        }
        // Order of checks: shows, then a real applink ("-" counts as none), then photo, video,
        // webpage, games, and finally the detail screen. Past the first check the item must not be
        // null, because its applink is read.
        if (!TextUtils.isEmpty(id) && id.equalsIgnoreCase("shows")) {
            onPrimeShowsItemClicked(newsItems.link, newsItems.name, sectionPosition, newsItems.id,
                    newsItems.description == null ? "" : newsItems.description, newsItems.image == null ? "" : newsItems.image);
        } else if (!TextUtils.isEmpty(newsItems.applink) && !newsItems.applink.equals("-")) {
            // Calls with a real applink go through the deep-link router with the first list only;
            // the merged list is not used on this path.
            onHandleDeepLink(newsItems, newsItems.applink, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, -1, newsItems.link, -1, false, true, false, newsItemsList1, extraStoriesUrl, widgetTitle);
        }
        else if (!TextUtils.isEmpty(newsItems.applink) && !newsItems.applink.equals("-")) {
            if (!TextUtils.isEmpty(newsItems.morelink) && !newsItems.morelink.equals("-")) {
                onHandleDeepLink(newsItems, newsItems.morelink, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, -1, newsItems.link, -1, false, true, false, newsItemsList1, extraStoriesUrl, widgetTitle);
            } else {
                openDetailActivity(widgetTitle, navTitle, incomingList, newsItems, position, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, drawerPos, true, false);
            }

        } else if (!TextUtils.isEmpty(id) && id.equalsIgnoreCase("photo")) {
            // The item's own applink is overwritten with a featured-photo link that ends in "id="
            // plus the item id. The caller's object changes, so a later tap on the same item takes
            // the applink branch.
            newsItems.applink = "ndtv://category=photo&subcategory=featured&id=" + newsItems.id;
            onHandleDeepLink(newsItems, newsItems.applink, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, -1, newsItems.link, -1, false, true, false, newsItemsList1, extraStoriesUrl, widgetTitle);
        } else if (!TextUtils.isEmpty(id) && id.equalsIgnoreCase("video")) {
            newsItems.applink = "ndtv://category=videos&subcategory=featured&id=" + newsItems.id;
            onHandleDeepLink(newsItems, newsItems.applink, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, -1, newsItems.link, -1, false, true, false, newsItemsList1, extraStoriesUrl, widgetTitle);
        } else {
            Node nodes = newsItems.nodes;
            // Webpage nodes are only logged here; no screen opens.
            if (nodes != null && !TextUtils.isEmpty(nodes.getType()) && newsItems.nodes.getType().equalsIgnoreCase("webpage")) {
                GeneralUtils.logDebugWithBuilder(new StringBuilder("Link :"), newsItems.link, "Trending click ");
            } else if (!TextUtils.isEmpty(id) && id.equals("games")) {
                openGamePlayActivity(newsItems, sectionPosition, navigationPosition, fromNotification);
            } else {
                openDetailActivity(widgetTitle, navTitle, incomingList, newsItems, position, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, drawerPos, true, false);
            }
        }
    }

    @Override
    public void onLaunchShortsDetail(String widgetTitle, List<NewsItems> newsItemsList1,
                                     NewsItems newsItems, String id, View container,
                                     int position, int sectionPosition, int navigationPosition,
                                     boolean fromHomeView, boolean isfromHighlight, boolean fromNotification,
                                     int drawerPos) {
        // putParcelableArrayListExtra needs an ArrayList, so the list is copied. Unlike the detail
        // paths, the shorts list travels in the intent, not through NewsManager.
        ArrayList<NewsItems> incomingList = new ArrayList<>(newsItemsList1.size());
        incomingList.addAll(newsItemsList1);

        Intent newsDetail = new Intent(this, ShortsPlayActivity.class);
        newsDetail.putExtra("navigation_position", sectionPosition);
        newsDetail.putExtra("section_position", navigationPosition);
        newsDetail.putExtra("shorts_video", true);
        newsDetail.putParcelableArrayListExtra("news_list", incomingList);
        newsDetail.putExtra("selected_pos", position);
        // Request code 5000 sends the shorts screen's result to the second block of
        // onActivityResult.
        startActivityForResult(newsDetail, 5000);
    }

    @Override
    public void onLaunchOnePlusTwoDetail(String widgetTitle, List<NewsItems> newsItemsList1,
                                         NewsItems newsItems, String id, View container,
                                         int position, int sectionPosition, int navigationPosition,
                                         boolean fromHomeView, boolean isfromHighlight, boolean fromNotification,
                                         int drawerPos, String filterId) {
        // Games are checked first here, before any applink. filterId goes in the slot the trending
        // path uses for extraStoriesUrl.
        if (!TextUtils.isEmpty(id) && id.equals("games")) {
            openGamePlayActivity(newsItems, sectionPosition, navigationPosition, fromNotification);
        } else if (!TextUtils.isEmpty(newsItems.applink) && !newsItems.applink.equals("-")) {
            onHandleDeepLink(newsItems, newsItems.applink, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, -1, newsItems.link, -1, false, true, false, null, filterId, "");
        } else if (!TextUtils.isEmpty(newsItems.applink) && !newsItems.applink.equals("-")) {
            openDetailActivity("", widgetTitle, newsItemsList1, newsItems, position, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, drawerPos, true, false);
        } else if (!TextUtils.isEmpty(id) && id.equalsIgnoreCase("photo")) {
            newsItems.applink = "ndtv://category=photo&subcategory=featured&id=" + newsItems.id;
            onHandleDeepLink(newsItems, newsItems.applink, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, -1, newsItems.link, -1, false, true, false, null, filterId, "");

        } else if (!TextUtils.isEmpty(id) && id.equalsIgnoreCase("video")) {
            newsItems.applink = "ndtv://category=videos&subcategory=featured&id=" + newsItems.id;
            onHandleDeepLink(newsItems, newsItems.applink, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, -1, newsItems.link, -1, false, true, false, null, filterId, "");
        } else if (!TextUtils.isEmpty(newsItems.type) && newsItems.type.equalsIgnoreCase("mtype")) {
            // Items of type "mtype" open as a web story, with the news flag false and the
            // web-story flag true.
            openDetailActivity("", widgetTitle, newsItemsList1, newsItems, position, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, drawerPos, false, true);


        } else {
            Node nodes = newsItems.nodes;
            if (nodes != null && !TextUtils.isEmpty(nodes.getType()) && newsItems.nodes.getType().equalsIgnoreCase("webpage")) {
                GeneralUtils.logDebugWithBuilder(new StringBuilder("Link :"), newsItems.link, "Trending click ");
            } else {
                openDetailActivity("", widgetTitle, newsItemsList1, newsItems, position, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, drawerPos, true, false);
            }
        }

    }

    @Override
    public void onLaunchWebStoryDetail(String widgetTitle, String navTitle, List<NewsItems> newsItemsList1,
                                       NewsItems newsItems, String id, View container,
                                       int position, int sectionPosition, int navigationPosition,
                                       boolean fromHomeView, boolean isfromHighlight, boolean fromNotification,
                                       int drawerPos) {
        // Always opens as a web story that is not news, with no link-based routing.
        openDetailActivity(widgetTitle, navTitle, newsItemsList1, newsItems, position, sectionPosition, navigationPosition, fromHomeView, isfromHighlight, fromNotification, drawerPos, false, true);
    }
    /**
     * Builds the shared detail intent. The item travels parcelled in a bundle, the list through
     * NewsManager, "trending" is set true on every call, and request code 111 routes the result
     * back to onActivityResult.
     */
    public void openDetailActivity(String widgetTitle, String navTitle, List<NewsItems> newsItemsList1,
                                   NewsItems newsItems, int position, int navigationPosition,
                                   int sectionPosition, boolean fromHighlight, boolean fromNotification,
                                   boolean isFromInline, int drawerPos, boolean isNews, boolean IsWebStory) {
        Intent newsDetail = new Intent(this, Detailactiivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("newsItem", newsItems);
        newsDetail.putExtra("bundle", bundle);
        newsDetail.putExtra("from_highlight", fromHighlight);
        newsDetail.putExtra("from_notification", fromNotification);
        newsDetail.putExtra("isFromInline", isFromInline);
        newsDetail.putExtra("trending", true);

        newsDetail.putExtra("starting position", position);
        newsDetail.putExtra("navigation_position", navigationPosition);
        newsDetail.putExtra("section_position", sectionPosition);
        // The item id is sent under both the album and the news-item key, so the detail screen
        // finds it whichever key it reads.
        newsDetail.putExtra("album_id", newsItems.id);
        newsDetail.putExtra("newsitem_id", newsItems.id);
        newsDetail.putExtra("is_news", isNews);
        newsDetail.putExtra("section_name", R.string.section);
        newsDetail.putExtra("nav_title", navTitle);
        newsDetail.putExtra("widget_title", widgetTitle);
        newsDetail.putExtra("current_drawer_pos", drawerPos);
        newsDetail.putExtra("selected_bottom_nav_pos", getActiveBottomTabPos());
        newsDetail.putExtra("is_web_story", IsWebStory);
        NewsManager.getInstance().saveNewsList(newsItemsList1);
        startActivityForResult(newsDetail, 111);
    }

    @Override
    public void onLaunchSearchNewsDetail(List<NewsItems> newsItemsList, String id,
                                         View container, int position, boolean fromSearch,
                                         int drawerPos) {
        Intent newsDetail = new Intent(this, Detailactiivity.class);
        newsDetail.putExtra("navigation_position", drawerPos);
        // -1 marks that no section applies, and the drawer position fills the navigation slot for
        // search results.
        newsDetail.putExtra("section_position", -1);
        newsDetail.putExtra("starting position", position);
        newsDetail.putExtra("newsitem_id", id);
        newsDetail.putExtra("is_news", true);
        newsDetail.putExtra("bool_frm_search", fromSearch);
        newsDetail.putExtra("selected_bottom_nav_pos", getActiveBottomTabPos());
        NewsManager.getInstance().saveNewsList(newsItemsList);
        startActivityForResult(newsDetail, 111);
    }


    public void hideLatestStoryPill() {

        AppCompatTextView txtView = (AppCompatTextView) findViewById(R.id.txtLatestStory);
        // The latest-story pill may be absent from the current layout, so a missing view is
        // skipped.
        if (txtView != null) {
            txtView.setVisibility(View.GONE);
        }

    }

    public void launchSubscriptionDialog() {

        // The configuration must already be loaded, because its web URL for the current navigation
        // is read directly.
        Fragment adsFreeFragment = AdsFreeNew.newInstance(ConfigManager.getInstance().getConfiguration().getWebUrl(mNavigationPos));
        addContentFragment(adsFreeFragment);
        // The preference records that the subscription screen was opened from the drawer.
        PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).launchSubscriptionFromDrawer(true);
    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Runs when a shared-element transition returns, ahead of onActivityResult, so the listing
        // can start its enter transition at the right row. The returned data must carry extras for
        // handleReadStatusIntent.
        handleReadStatusIntent(data);

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent, not the one that first started
        // the activity.
        setIntent(intent);
        updateLandingPageFromIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Leftover deferred Singular state from an earlier link is dropped before this intent
            // is handled.
            isDeferredDownload = false;
            singularDeeplinkUrl = null;
            // A notification tap opens its section and then routes its URL through handleAppLink.
            if (extras.getBoolean("from_gcm", false)) {
                openNotificationSection(extras);
                handleAppLink(extras.getString("fcm_notification_url"));
            }
            mIsFromHomeWidget = "homewidget".equals(extras.getString("from"));
            if (mIsFromHomeWidget) {
                MarfeelAnalyticsHandler.INSTANCE.setPendingRecirculationSource("Home Widget");
                NewsItems widgetNewsItem = new NewsItems();
                widgetNewsItem.title = extras.getString("title");
                widgetNewsItem.type = (extras.getString("type"));
                widgetNewsItem.applink = extras.getString("app_links");
                mIsFromMoreStories = extras.getBoolean("is_from_more_stories", false);

                // For a more-stories tap after the first launch, the link is routed at once, and
                // the method returns before the data URI and ad-click handling below.
                if (mIsFromMoreStories && !isVeryFirstLaunch()) {
                    handleAppLink(widgetNewsItem.applink);
                    return;
                } else {
                    // Widget links containing "searchtag" wait 2500 ms and other widget items 100
                    // ms before the dispatch runnable runs; the trailing numbers select its
                    // action.
                    if (!TextUtils.isEmpty(widgetNewsItem.applink) && widgetNewsItem.applink.contains("searchtag")) {
                        new Handler().postDelayed(new DispatchRunnable5(this, widgetNewsItem.applink, false, 27), 2500L);
                    } else {
                        new Handler().postDelayed(new DispatchRunnable5(this, widgetNewsItem, false, 28), 100L);
                    }
                }
            }
        }

        Uri uri = intent.getData();

        if (uri != null) {
            boolean isSingularEvent = false;
            try {
                // Query parameters are read from the original Uri, which decodes them itself. For
                // example, a link with "?target_url=x" becomes "x".
                applinkUrl = URLDecoder.decode(uri.toString(), "utf-8");
                if (!TextUtils.isEmpty(applinkUrl) && applinkUrl.contains("target_url")) {
                    applinkUrl = uri.getQueryParameter("target_url");
                } else if ((!TextUtils.isEmpty(applinkUrl)) && (applinkUrl.contains("sng.link"))) {
                    isSingularEvent = true;
                    // For a Singular link the real target is its "_dl" parameter, with any
                    // "&_smtype=3" removed before ConfigManager parses it.
                    applinkUrl = uri.getQueryParameter("_dl");
                    if (!TextUtils.isEmpty(applinkUrl) && applinkUrl.contains("&_smtype=3")) {
                        applinkUrl = applinkUrl.replace("&_smtype=3", "");
                    }
                    applinkUrl = ConfigManager.getInstance().parseSingularUrl(applinkUrl);
                }


            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(applinkUrl)) {

                if (isSingularEvent) {
                    // The GA4 event's source value is "singular" or "others", depending on which
                    // form of link arrived.
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(this,"universal_link","link", applinkUrl,"source","singular","","");
                } else {
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(this,"universal_link","link", applinkUrl,"source","others","","");
                }


                if (ConfigManager.getInstance().getConfiguration() != null) {
                    List<Navigation> list = ConfigManager.getInstance().getConfiguration().getNavigationWithoutGrouping();
                    // When the link matches a navigation item, it is replaced by that item's
                    // category and subcategory link, so it opens as a section.
                    Navigation selectedNavObj = ConfigManager.getInstance().getConfiguration().getSelectedNavItem(applinkUrl, list);
                    if (selectedNavObj != null) {
                        applinkUrl = "ndtv://category=" + selectedNavObj.getCategory() + "&subcategory=" + selectedNavObj.getSubCategory();
                        Log.d("TAG", "handleAppLink 33 after moderation  " + applinkUrl);
                    }
                }

                try {
                    // After 500 ms runDeferredTask reads the field again, so a newer link stored
                    // in the meantime is the one routed.
                    new Handler().postDelayed(() -> runDeferredTask(this), 500L);
                } catch (Exception e) {
                    LogUtils.LOGE(TAG, e.getMessage());
                }

            }
        }
        if (extras != null) {
            // An ad-click link is routed immediately, after any data URI has been scheduled.
            boolean fromAdClick = extras.getBoolean("from_adclick", false);
            if (fromAdClick) {
                onHandleDeepLink(null, extras.getString("applink"), -1, -1, false, false, false, -1, null, -1, false, false, fromAdClick, null, null, "");
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read by code outside this view to tell whether the home screen is in front.
        isHomeActivityPaused = false;

        if (PreferencesManager.getInstance(this).isBackgroundPlay() && BackgroundPlayService.Companion.isBackgroundPlayServiceRunning()) {
            try {
                // A failure while handing playback back from the background service is reported to
                // Crashlytics and does not stop onResume.
                BackgroundPlayService.Companion.getInstance().handleLaunch();
            } catch(Exception e){
                CrashlyticsHandler.Companion.getInstance().logException(e);
            }

        }

        LifecycleUtil.setCurrentActivity(this.getClass());
        // Only the first resume after onStop compares config versions; the flag is cleared at once
        // so the check runs once per return.
        if(FirebaseRemoteConfigManager.INSTANCE.isHomeActivityIsInBackground()) {
            FirebaseRemoteConfigManager.INSTANCE.setHomeActivityIsInBackground(false);
            String oldConfigVersion = PreferencesManager.getInstance(this).getOldMainConfig();
            String oldAdsVersion = PreferencesManager.getInstance(this).getOldAdConfig();
            String oldAppUrlVersion = PreferencesManager.getInstance(this).getOldAppUrlConfig();
            String newConfigVersion = PreferencesManager.getInstance(this).getNewMainConfig();
            String newAppUrlVersion = PreferencesManager.getInstance(this).getNewAppUrlConfig();
            String newAdsVersion = PreferencesManager.getInstance(this).getNewAdConfig();


            // Versions are compared as floats, so "1.10" counts as lower than "1.9". A rise in any
            // of the main, ads or app-URL versions triggers the restart below.
            if ((!TextUtils.isEmpty(oldConfigVersion) && !TextUtils.isEmpty(newConfigVersion) && Float.parseFloat(newConfigVersion) > Float.parseFloat(oldConfigVersion)) || (!TextUtils.isEmpty(oldAdsVersion) && !TextUtils.isEmpty(newAdsVersion) && Float.parseFloat(newAdsVersion) > Float.parseFloat(oldAdsVersion))
                    || (!TextUtils.isEmpty(oldAppUrlVersion) && !TextUtils.isEmpty(newAppUrlVersion) && Float.parseFloat(newAppUrlVersion) > Float.parseFloat(oldAppUrlVersion))) {

                // The app-URL and ads versions become the stored old versions only if their own
                // download did not fail, and the pending new value is cleared. The main config
                // version is not promoted here.
                if (!isLanguageConfigDownloadFail && (!TextUtils.isEmpty(oldAppUrlVersion) && !TextUtils.isEmpty(newAppUrlVersion) && Float.parseFloat(newAppUrlVersion) > Float.parseFloat(oldAppUrlVersion))) {
                    PreferencesManager.getInstance(this).saveOldAppUrlConfig(newAppUrlVersion);
                    PreferencesManager.getInstance(this).saveNewAppUrlConfig("");
                }
                if (!isAdsConfigDownloadFail && (!TextUtils.isEmpty(oldAdsVersion) && !TextUtils.isEmpty(newAdsVersion) && Float.parseFloat(newAdsVersion) > Float.parseFloat(oldAdsVersion))) {
                    PreferencesManager.getInstance(this).saveOldAdConfig(newAdsVersion);
                    PreferencesManager.getInstance(this).saveNewAdConfig("");
                }
                // The restart flag is set, and the remote config's force-restart request cleared,
                // before the home screen restarts with the new config.
                mRestartAfter20MinsBoolean = true;
                FirebaseRemoteConfigManager.INSTANCE.setForceRestart(false);
                restartingHomeAfterConfigUpdate();
            }
        }
    }

    public void handleSingularLink() {
         // The Singular URL is parsed, logged to GA4, routed, then cleared so it is handled only
         // once.
         singularDeeplinkUrl = ConfigManager.getInstance().parseSingularUrl(singularDeeplinkUrl);

         GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(this,"universal_link","link", singularDeeplinkUrl,"source","singular","","");
        handleAppLink(singularDeeplinkUrl);
        singularDeeplinkUrl = null;
    }


    /*
     * Handles app deeplink
     * */
    public final void handleAppLink(String applinkUrl) {
        Log.d("TAG", "handleAppLink 1 " + " " + applinkUrl);
        // An empty link returns before the cached config is reloaded, so nothing is reset.
        if (TextUtils.isEmpty(applinkUrl)) {
            return;
        } else {
            // The bottom-bar singleton is cleared and the cached config is put back into
            // ConfigManager, so routing uses the stored configuration.
            BottomBarNavigationUtility.getNewInstance().clearInstance();
            Configuration currentCachedConfig = PreferencesManager.getInstance(this).getConfig();
            ConfigManager.getInstance().setConfiguration(currentCachedConfig);
            setSplashAdData();
            updateComscoreEnabled();
        }
        isFromApplink = false;
        if (applinkUrl.contains("target_url")) {
            Uri uri = Uri.parse(applinkUrl);
            applinkUrl = uri.getQueryParameter("target_url");
        }

        // A link with category and subcategory but no id counts as a search-tag link, and it waits
        // a fixed 3000 ms.
        boolean serachTagApplink = applinkUrl.contains("category=") && applinkUrl.contains("subcategory=") && !applinkUrl.contains("id=");
        if (serachTagApplink) {
            try {
                new Handler().postDelayed(new DelayedAppLinkTask(this, applinkUrl, 0), 3000L);
            } catch (Exception e) {
                LogUtils.LOGE(TAG, e.getMessage());
            }

        } else if (isTimeForSplashAd()) {
            // While a splash ad is due, routing waits for the ad's duration: a stored "5" gives 5
            // × 1000 = 5000 ms. The stored value must be an integer string.
            int adDuration = Integer.parseInt(PreferencesManager.getInstance(this).getAdDuration());

            new Handler().postDelayed(new DelayedAppLinkTask(this, applinkUrl, 1), adDuration * 1000L);
        } else {
            // Otherwise the wait is 2500 ms without an ads config and 1000 ms with one, raised to
            // 2500 ms when an interstitial has loaded; web URLs are first mapped to app links.
            long delay = PreferencesManager.getInstance(this).getAdsConfig() == null ? 2500L : 1000L;
            if (mIAdLoaded) {
                delay = 2500L;
            }
            try {
                String appLinkUrl = AppUtilsKt.getAppLinkBasedOnWebUrl(applinkUrl);
                new Handler().postDelayed(new DelayedAppLinkTask(this, appLinkUrl, 2), delay);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Counts the launch and shows the splash ad when it is not the very first launch
        if (!isVeryFirstLaunch() && mSavedInstanceState == null && !isOnStopCalled) {
            // Launch counting feeds the in-app review prompt logic.
            AppReviewHelper.incrementLaunchCount(this);
            if (isTimeForSplashAd()) {
                showSplashAd();
            }
        }
        // Cleared after the check, so only the next start after onStop is treated as a return from
        // the background.
        isOnStopCalled = false;
        /* Comscore is informed each time the activity is shown */
        ComscoreHandler.notifyEnter();
        // MoEngage gets a chance to show an in-app message on every start.
        MoEInAppHelper.getInstance().showInApp(getApplicationContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.LOGD("Callack", "onSaveInstanceState");
        // Saved under the same key the result intents use for the navigation position.
        outState.putInt("navigation_position", mNavigationPos);

    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.LOGD("Callack", "Home restrated");
    }

    @Override
    public void onRestartApp() {
        // Same restart path as a config version rise in onResume, taken when remote config asks
        // for a restart.
        mRestartAfter20MinsBoolean = true;
        restartingHomeAfterConfigUpdate();
    }

    /**
     * Runs only once a language config is stored. When the Singular link names a different
     * language, the app restarts in that language with the link kept for after the restart; a link
     * in the current language is left untouched.
     */
    public static void handleSingularLanguageSwitch(HomeActivity activity) {
        if(PreferencesManager.getInstance(activity).getLanguageConfig() != null) {
            String key = ConfigManager.getInstance().getAbbFromUrl(activity.singularDeeplinkUrl);
            if (!TextUtils.isEmpty(key) && !key.equalsIgnoreCase(PreferencesManager.getInstance(activity).getLanguage())) {
                boolean onBoardingCompleted = PreferencesManager.getInstance(activity).isOnBoardingCompleted();
                Api api = ConfigManager.getInstance().getCustomApiObj("switchlanguage");
                // When the switch-language API is active ("1") and onboarding is incomplete or
                // older than the API's version, onboarding is marked complete at that version, so
                // the restart does not send the user through it again.
                if(api != null && !TextUtils.isEmpty(api.getStatus()) && api.getStatus().equalsIgnoreCase("1")) {
                    if((!onBoardingCompleted) || (api.getAdsVersionFloat() > (PreferencesManager.getInstance(activity).getOnBoardingVersion()))) {
                        PreferencesManager.getInstance(activity).setOnBoardingComplete(true);
                        PreferencesManager.getInstance(activity).setOnBoardingVersion(api.getAdsVersionFloat());
                    }
                }
                AppUtilsKt.appRestartForDeferredLanguageDownload(activity, key, activity.singularDeeplinkUrl);
                // Cleared after the restart request so the link is not switched twice.
                activity.singularDeeplinkUrl = null;
                activity.isDeferredDownload = false;
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        isHomeActivityPaused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // These flags let onStart skip launch counting and let onResume recheck config versions
        // after the return.
        isOnStopCalled = true;
        FirebaseRemoteConfigManager.INSTANCE.setHomeActivityIsInBackground(true);
        /* Comscore is informed each time the activity is hidden */
        ComscoreHandler.notifyExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // The first block also catches result 4444 from any request code. For example, request
        // 5000 with result 4444 lands here and opens the pager, not in the 5000 block.
        if (requestCode == 111 || resultCode == 4444) {
            // Every branch that reads extras first checks that the result intent is not null.
            if (resultCode == 1111 && intent != null) {
                LogUtils.LOGD(TAG, "updated read status from activity result");
                handleReadStatusIntent(intent);

            } else if (resultCode == 2222 && intent != null) {

                // Result 2222 selects the clicked drawer item: the index is updated, the bottom
                // section is launched, the navigation item is selected and the drawer scrolls to
                // it.
                updateNavigationIndex(intent.getIntExtra("clicked_pos", -1));
                launchSectionFromBottomMenu(intent.getIntExtra("selected_menu_pos", 0), intent.getBooleanExtra("is_videos", false));
                onNavigationItemSelected(intent.getIntExtra("navigation_position", 0), 0, intent.getIntExtra("clicked_pos", -1), null, null, null, null, false);
                onNavigationItemselected();
                scrollNavDrawerToSelectedPos();

            } else if (resultCode == 3333 && intent != null) {
                launchSectionFromBottomMenu(intent.getIntExtra("selected_menu_pos", 0), intent.getBooleanExtra("is_videos", false));
                updatenavigationIndex(intent.getIntExtra("selected_menu_pos", 0), BottomBarNavigationUtility.getNewInstance().mMenuItemList);
            } else if (resultCode == 4444 && intent != null) {
                launchPager(intent.getIntExtra("navigation_position", -1),
                        intent.getIntExtra("section_position", -1), false,
                        intent.getBooleanExtra("IS_FROM_WIDGET", false));
            } else if (resultCode == 7777 && intent != null) {
                int sectionPosition = intent.getIntExtra("section_position", -1);
                intent.getIntExtra("selected_bottom_nav_pos", -1);
                Fragment productFragment = getCurrentFragment();
                // Result 7777 moves the home fragment to the returned tab; other fragments ignore
                // it.
                if (productFragment instanceof HomeFragment) {
                    ((HomeFragment) productFragment).moveToSelectedTabPos(sectionPosition);
                }
            } else if (resultCode == 9999 && intent != null) {
                addNavigationFromFCM(intent.getStringExtra("Notification Hub"), intent.getStringExtra("image_notification_url"), intent.getStringExtra("colored_notification"), intent.getStringExtra("push_msg"), intent.getBooleanExtra("from_dialogue", false));
            }

        } else if (requestCode == 5000) {
            if (resultCode == 1111 && intent != null) {
                LogUtils.LOGD(TAG, "updated read status from activity result");
                handleReadStatusIntent(intent);

            } else if (resultCode == 5555 && intent != null) {
                // The back-stack count is taken before clearing. A non-empty stack relaunches the
                // default section as is; an empty one rebuilds the bottom bar first and passes
                // true.
                int backStack = getBackstackCount();
                FragmentHelper.clearBackStackOnBackPress(this);
                if (backStack != 0) {
                    launchDefaultSection(intent.getIntExtra("navigation_position", -1), false);
                } else {
                    createBottomBarItem(mBottomBar);
                    launchDefaultSection(intent.getIntExtra("navigation_position", -1), true);
                }

            } else if (resultCode == 3333 && intent != null) {
                // With an empty back stack the bottom bar is rebuilt before the returned menu
                // section is launched.
                if (getBackstackCount() == 0)
                    createBottomBarItem(mBottomBar);
                launchSectionFromBottomMenu(intent.getIntExtra("selected_menu_pos", 0), intent.getBooleanExtra("is_videos", false));
                updatenavigationIndex(intent.getIntExtra("selected_menu_pos", 0), BottomBarNavigationUtility.getNewInstance().mMenuItemList);
                enableBackButton(false);

            } else if (resultCode == 2222 && intent != null) {
                updateNavigationIndex(intent.getIntExtra("clicked_pos", -1));
                enableBackButton(false);
                onNavigationItemSelected(intent.getIntExtra("navigation_position", 0), 0, intent.getIntExtra("clicked_pos", -1), null, null, null, null, false);
                onNavigationItemselected();

            } else if (resultCode == 6666 && intent != null) {
                //Add to Navigation
                if (getBackstackCount() == 0)
                    createBottomBarItem(mBottomBar);
                addNavigationFromFCM(intent.getStringExtra("Notification Hub"), intent.getStringExtra("image_notification_url"), intent.getStringExtra("colored_notification"), intent.getStringExtra("push_msg"), intent.getBooleanExtra("from_dialogue", false));

            } else if (resultCode == 8888 && intent != null) {
                onHandleDeepLink(null, intent.getStringExtra("app_links"), intent.getIntExtra("navigation_position", -1), -1, false, false, false, -1, intent.getStringExtra("url_string"), -1, false, false, false, null, null,"");
            } else if (resultCode == 111101) {
                addLoginFragment(LogoutFragment.Companion.newInstance(mNavigationPos, false));
            } else if (resultCode == 111102) {
                // 111102 reads the link from the result intent, so that result must come with an
                // intent.
                String url = intent.getStringExtra("app_links");
                openFragmentFromLogoClick(url);
            }
        } else if (requestCode == 333) {
            if (resultCode == 333 && intent != null) {
                if (intent.hasExtra("navigation_position")) {
                    // An inline link is handed to the current BaseFragment, and the method
                    // returns, skipping both the section reset and the subscription check.
                    if (intent.hasExtra("url_string")) {
                        Fragment subSectionFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                        String webUrl = intent.getStringExtra("url_string");
                        String headerText = intent.getStringExtra("inline");
                        if (subSectionFragment instanceof BaseFragment) {
                            ((BaseFragment) subSectionFragment).handleStoryInlineLinks(webUrl, headerText, "TABOOLA OC TAP ");
                            return;
                        }
                    }
                    int backStack = getBackstackCount();
                    FragmentHelper.clearBackStackOnBackPress(this);
                    if (backStack != 0) {
                        launchDefaultSection(intent.getIntExtra("navigation_position", -1), false);
                    } else {
                        createBottomBarItem(mBottomBar);
                        launchDefaultSection(intent.getIntExtra("navigation_position", -1), true);
                    }
                }
                // The subscription screen can follow the section reset in the same result.
                if (intent.hasExtra("show_subscription") && intent.getBooleanExtra("show_subscription", false)) {
                    launchSubscriptionDialog();
                }

            } else if (resultCode == 1111 && intent != null) {
                LogUtils.LOGD(TAG, "updated read status from activity result");
                handleReadStatusIntent(intent);

            } else if (resultCode == 6666 && intent != null) {
                //Add to Navigation
                if (getBackstackCount() == 0)
                    createBottomBarItem(mBottomBar);

                addNavigationFromFCM(intent.getStringExtra("Notification Hub"), intent.getStringExtra("image_notification_url"), intent.getStringExtra("colored_notification"), intent.getStringExtra("push_msg"), intent.getBooleanExtra("from_dialogue", false));

            } else if (resultCode == 3333 && intent != null) {
                if (getBackstackCount() == 0)
                    createBottomBarItem(mBottomBar);

                // Unlike the other 3333 branches, the video flag is not read here; the section
                // opens as non-video.
                launchSectionFromBottomMenu(intent.getIntExtra("selected_menu_pos", 0), false);
                updatenavigationIndex(intent.getIntExtra("selected_menu_pos", 0), BottomBarNavigationUtility.getNewInstance().mMenuItemList);

            } else if (resultCode == 8888 && intent != null) {
                onHandleDeepLink(null, intent.getStringExtra("app_links"), intent.getIntExtra("navigation_position", -1), -1, false, false, false, -1, intent.getStringExtra("url_string"), -1, false, false, false, null, null,"");
            }

        }
        else if (requestCode == 11111) {

            if (resultCode == 1111 && intent != null) {
                handleReadStatusIntent(intent);

            } else if (resultCode == 2222 && intent != null) {

                updateNavigationIndex(intent.getIntExtra("clicked_pos", -1));
                launchSectionFromBottomMenu(intent.getIntExtra("selected_menu_pos", 0), intent.getBooleanExtra("is_videos", false));
                onNavigationItemSelected(intent.getIntExtra("navigation_position", 0), 0, intent.getIntExtra("clicked_pos", -1), null, null, null, null, false);
                onNavigationItemselected();

            } else if (resultCode == 3333 && intent != null) {

                launchSectionFromBottomMenu(intent.getIntExtra("selected_menu_pos", 0), intent.getBooleanExtra("is_videos", false));
                updatenavigationIndex(intent.getIntExtra("selected_menu_pos", 0), BottomBarNavigationUtility.getNewInstance().mMenuItemList);

            } else if (resultCode == 4444 && intent != null) {
                launchPager(intent.getIntExtra("navigation_position", -1),
                        intent.getIntExtra("section_position", -1), false,
                        intent.getBooleanExtra("IS_FROM_WIDGET", false));

            } else if (resultCode == 7777 && intent != null) {
                int sectionPosition = intent.getIntExtra("section_position", -1);
                intent.getIntExtra("selected_bottom_nav_pos", -1);
                Fragment productFragment = getCurrentFragment();
                if (productFragment instanceof HomeFragment) {
                    ((HomeFragment) productFragment).moveToSelectedTabPos(sectionPosition);
                }

            } else if (resultCode == 9999 && intent != null) {
                addNavigationFromFCM(intent.getStringExtra("Notification Hub"), intent.getStringExtra("image_notification_url"), intent.getStringExtra("colored_notification"), intent.getStringExtra("push_msg"), intent.getBooleanExtra("from_dialogue", false));

            } else if (resultCode == 10000) {
                // 10000 clears the back stack and relaunches the default section, rebuilding the
                // bottom bar when the stack was empty.
                int backStack = getBackstackCount();
                FragmentHelper.clearBackStackOnBackPress(this);
                if (backStack != 0) {
                    launchDefaultSection(intent.getIntExtra("navigation_position", -1), false);
                } else {
                    createBottomBarItem(mBottomBar);
                    launchDefaultSection(intent.getIntExtra("navigation_position", -1), true);
                }

            } else if (resultCode == 111101) {
                // In this request, 111101 selects a navigation item the same way 2222 does, not
                // the logout screen.
                updateNavigationIndex(intent.getIntExtra("clicked_pos", -1));
                launchSectionFromBottomMenu(intent.getIntExtra("selected_menu_pos", 0), intent.getBooleanExtra("is_videos", false));
                onNavigationItemSelected(intent.getIntExtra("navigation_position", 0), 0, intent.getIntExtra("clicked_pos", -1), null, null, null, null, false);
                onNavigationItemselected();
            }
        }
        else if (requestCode == 999 && intent != null && intent.hasExtra("is_from_infinite_watch_more")
                && intent.getBooleanExtra("is_from_infinite_watch_more", false) && resultCode == -1) {
            AppUtilsKt.redirectWatchMoreFullScreen(this);
        }

    }


    /**
     * Restores the default colours on the toolbar, status bar and bottom bar, then reinstalls the
     * content insets listener.
     */
    public void setDefaultColorToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if (getWindow() != null)
            getWindow().setStatusBarColor(UiUtil.getColorWrapper(this, R.color.background));

        if(mBottomBar != null)
            mBottomBar.setBackgroundColor(UiUtil.getColorWrapper(this, R.color.status_color));

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new ContentInsetsListener(this, 25));
    }


    /**
     * The spotlight colour is applied to the toolbar, status bar and bottom bar; the back arrow
     * and share icon are tinted only when a toolbar exists.
     */
    public void setToolbarIconColorForSpotlight() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(ConfigManager.getInstance().getSpotlightColor(this));
            changeBackArrowColor(R.color.spotlight_hyper_link_color);
            tintShareIcon(R.color.spotlight_hyper_link_color);
        }

        if (getWindow() != null)
            getWindow().setStatusBarColor(ConfigManager.getInstance().getSpotlightColor(this));

        if(mBottomBar != null)
            mBottomBar.setBackgroundColor(ConfigManager.getInstance().getSpotlightColor(this));

        setBottomBarPremiumState(true);

    }


    @Override
    public void receivedPromoAppliedBroadcast() {
        LogUtils.LOGD(TAG, "Received broadcast notification. Querying inventory.");
        try {
            // The billing client is set up again so the applied promo is picked up; a failure is
            // only logged.
            NdtvApplication.getApplication().setupBillingClient();
        } catch (Exception e) {
            LogUtils.LOGD(TAG, "Error querying inventory. Another async operation in progress.");
        }
    }

    @Override
    public void onDFPAdDownloaded() {
        LogUtils.LOGD(TAG, "DFP DOWNLOADED");
    }

    @Override
    public void onTaboolaAdsDownloaded() {
        LogUtils.LOGD(TAG, "TABOOLA DOWNLOADED");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.LOGD("Callack", "Home Destroyed");
        // Cleared so a later instance does not take its first resume as a return from the
        // background.
        FirebaseRemoteConfigManager.INSTANCE.setHomeActivityIsInBackground(false);
        LifecycleUtil.setCurrentActivity(null);
    }

    @Override
    public void onAddPhotoDetailFragment(Fragment fragment, String tag) {
        // Enter uses the zoom-in animation with no exit animation; pop-enter and pop-exit use the
        // slide and settings-exit animations.
        addContentFragmentWithAnimation(fragment, R.anim.zoom_in,
                0, R.anim.slide_in_from_left,
                R.anim.settings_anim_exit);
    }

    @Override
    public void onDownloadAdsConfig() {
        Api showObj = ConfigManager.getInstance().getCustomApiObj("adconfig");
        // The ads config is downloaded only when the "adconfig" API has a non-empty URL.
        if (showObj != null && !TextUtils.isEmpty(showObj.getUrl())) {
            downloadAdsConfig(showObj.getUrl());
        }
    }

    @Override
    public void onDownloadLanguageConfig() {
        Api showObj = ConfigManager.getInstance().getCustomApiObj("appurls");
        // Only a missing API is skipped; its URL is passed on without an emptiness check.
        if (showObj != null) {
            downloadLanguageConfig(showObj.getUrl());
        }
    }

    //handle the read and unread status of the page
    public final void handleReadStatusIntent(Intent intent) {
        Bundle bundle = new Bundle(intent.getExtras());
        // A missing "current position" reads as 0, not -1, so it still counts as a valid position.
        int currentPosition = bundle.getInt("current position");

        if (currentPosition != -1 && findViewById(R.id.container) != null) {
            String pushMsg = bundle.getString("message");
            String hubName = bundle.getString("Notification Hub");
            String bottomAlertId = PreferencesManager.getInstance(this).getBottomAlertStringId();

            if ((!TextUtils.isEmpty(pushMsg)) && (!TextUtils.isEmpty(hubName))) {

                // The id has the form hub + "_" + message, for example "Breaking_Hello". When it
                // matches the stored bottom alert id, ignoring case, that alert is dismissed.
                String notificationId = hubName + "_" + pushMsg;

                if (bottomAlertId.equalsIgnoreCase(notificationId)) {
                    performOnClickSseDismiss(hubName, pushMsg);
                }
            }

            // Whichever listing is on screen is refreshed: the home tab starts its enter
            // transition at the position, and search and video listings reload their lists.
            Fragment productfragment = getCurrentFragment();
            if (productfragment instanceof HomeFragment) {
                Fragment subfragment = ((HomeFragment) productfragment).getCurrentFragment();
                if (subfragment instanceof NewsListingFragment) {
                    ((NewsListingFragment) subfragment).startEnterTransition(currentPosition);
                }

            }
            if (productfragment instanceof SearchFragment) {
                Fragment subfragment = ((SearchFragment) productfragment).getCurrentFragment();
                if (subfragment instanceof NewsListingSearchFragment) {
                    ((NewsListingSearchFragment) subfragment).updateList();

                }
            }

            if( productfragment instanceof VideosListingFragment ) {
                ((VideosListingFragment) productfragment).updateList();
            }

        }

    }

    @Override
    public void registerGCM() {
        // Sends the current push token to the app's server.
        FcmRegisterUtil.updateGcmToNdtvServer();
    }

    @Override
    public void unregisterGCM() {
    }



    /**
     * The delayed step of onNewIntent's data link: the link, mapped to its navigation, opens.
     */
    public static void runDeferredTask(HomeActivity activity) {
        // The field is read when the task runs, so a newer link stored before the delay ends
        // replaces the earlier one.
        activity.handleAppLink(activity.applinkUrl);
    }

    /**
     * The delayed step of a Singular link whose language differs: the language switch.
     */
    public static void runDeferredLinkTask(HomeActivity activity) {
        handleSingularLanguageSwitch(activity);
    }

    /**
     * A widget item opened from a link, as a home widget item opens.
     */
    public static void openNewsItemFromDeeplink(HomeActivity activity, NewsItems items) {
        openHomeWidgetItem(activity, items);
    }

    /**
     * A search-tag link (category and subcategory) opens its section.
     */
    public void redirectOnCategoryDeeplink(String applink, boolean isFromNotification, String title) {
        if (TextUtils.isEmpty(applink)) return;
        // Opens with the current navigation position, no section (-1) and the title as the last
        // argument.
        onHandleDeepLink(null, applink, mNavigationPos, -1, false, isFromNotification, false, -1, null, -1,
                false, false, false, null, null, title);
    }

    /**
     * The tiles' filter chip: the visible tab listing of the navigation loads again.
     */
    public void openSourceFragmentFromNavItem(Fragment fragment, boolean isFromDeeplink) {
        // Only a BaseFragment is refreshed; any other fragment is ignored.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).refresh();
        }
    }

    /**
     * The tiles' filter chip with no listing on screen: the navigation opens.
     */
    public void openSourceFragmentFromNavItem(Navigation navigation, boolean isFromDeeplink) {
        if (navigation == null) return;
        // The navigation is found by its title. A negative index, meaning no match, leaves the
        // screen unchanged; otherwise that index serves as both the navigation and the clicked
        // position.
        int navPos = ConfigManager.getInstance().getNavigationIndexBasedOntitle(navigation.getTitle());
        if (navPos >= 0) {
            onNavigationItemSelected(navPos, 0, navPos, navigation.getTitle(), null, null, null, isFromDeeplink);
        }
    }
}
