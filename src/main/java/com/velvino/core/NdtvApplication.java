/*
 * Sets up the whole process: onCreate fixes language and theme preferences, installs a crash
 * handler and registers this object as the process lifecycle observer, and the first ON_START
 * after that runs one-time SDK initialisation and hands further work to background threads and
 * delayed DeferredTask runs. Media caching is process-wide static state (SimpleCache,
 * CacheDataSource factory, DownloadManager) that initExoPlayerCache builds once. Play Billing
 * results arrive through the listener methods and become subscription flags in PreferencesManager
 * and MoEngage attributes in handlePurchases. Night-mode changes refresh the home widgets and
 * schedule a restart of HomeActivity. mOldConfig is only set at the end of onCreate, and both
 * configuration handlers read it.
 */
package com.velvino.core;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.offline.DownloadManager;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.MRAIDPolicy;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.homewidget.BaseWidgetProvider;
import com.velvino.core.homewidget.MediumNdtvWidgetProvider;
import com.velvino.core.homewidget.NdtvWidgetProvider;
import com.velvino.core.moengage.MoEngageHelper;
import com.velvino.core.subscription.AppExecutors;
import com.velvino.core.subscription.billing.BillingClientLifecycle;
import com.velvino.core.subscription.data.DataRepository;
import com.velvino.core.subscription.data.disk.AppDatabase;
import com.velvino.core.subscription.data.disk.LocalDataSource;
import com.velvino.core.subscription.data.network.WebDataSource;
import com.velvino.core.subscription.data.network.firebase.FakeServerFunctions;
import com.velvino.core.subscription.data.network.firebase.ServerFunctions;
import com.velvino.core.theme.ThemeChangeHelper;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.AppIconChangeHelper;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LocaleHelper;
import com.velvino.core.utils.LocaleManager;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NdtvTvPreference;
import com.velvino.core.utils.PreferencesManager;
import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.Taboola;

import dagger.hilt.android.HiltAndroidApp;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import unnamed.ApsInitLifecycleCallbacks;
import unnamed.BaseApplication;
import unnamed.CrashHandler;
import unnamed.DeferredTask;
import unnamed.TimeSpentObserver;
import unnamed.AnalyticsEventHandler;
import unnamed.AcknowledgeCallback;

/**
 * Implements the lifecycle and billing listener interfaces itself, so the process lifecycle, the
 * BillingClient connection, purchase updates and purchase queries all call back into this one
 * instance.
 */
@HiltAndroidApp
public class NdtvApplication extends BaseApplication implements LifecycleObserver, PurchasesResponseListener, PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Log tag for every LogUtils call in this class; some Log calls use their own literal tags
     * instead.
     */
    private static final String TAG = LogUtils.makeLogTag(NdtvApplication.class);
    /**
     * The byte limit handed to the LRU evictor, 300 * 1024 * 1024 = 314,572,800 bytes; once cached
     * media passes it, the least recently used spans are removed. The cast makes the
     * multiplication run in long.
     */
    private static final long DOWNLOAD_CACHE_SIZE = (long) 300 * 1024 * 1024;
    /**
     * Subfolder of the app cache directory that holds the media cache and its index.
     */
    private static final String DOWNLOAD_CACHE_FOLDER = "ndtvshorts";

    /**
     * These stay null until initExoPlayerCache runs; exoPlayerCache is set back to null if that
     * setup throws, so users of getExoPlayerCache must handle null.
     */
    public static SimpleCache exoPlayerCache;
    public static CacheDataSource.Factory cacheDataSourceFactory;
    private static DownloadManager downloadManager;
    private static DataSource.Factory httpDataSourceFactory;
    public static float ORIGINAL_FONT_SCALE_FACTOR = 1l;
    public static NewsItems newsItemsTemp = new NewsItems();
    /**
     * Assigned early in onCreate; getApplication and getAppContext return null before then.
     */
    private static NdtvApplication appInstance = null;
    /**
     * The handler that was the default before onCreate installed uncaughtExceptionHandler; kept so
     * getDefaultUEH can hand it out.
     */
    private Thread.UncaughtExceptionHandler mdefaultUEH;

    /**
     * Only read and written through needsRefresh and setNeedsRefresh; nothing in this class acts
     * on it.
     */
    private boolean triggerRefresh = false;
    /**
     * Set true on every process ON_START, but cleared on ON_STOP only when native Hindi is not
     * supported.
     */
    public boolean foreground = false;
    /**
     * True only on the first launch after install on API 29 or higher; it is passed to MoEngage
     * install/update tracking.
     */
    private boolean isFreshInstall;
    private long startTime;
    /**
     * Guards the one-time block in appInForeground so later returns to the foreground skip it.
     */
    private boolean isDeferredSdkInitDone = false;
    /**
     * Makes initAps run its registration once per process, whichever caller reaches it first.
     */
    private boolean isApsInitDone = false;
    /**
     * Plain public state for the location and GPS popups, also reachable through the getters and
     * setters below.
     */
    public boolean isPermissionTimerCompleted = false;
    public boolean isLocationPopupShown = false;
    public boolean isEnableGPSPopupShown = false;
    public boolean showLocationSwitchPopup = false;

    /**
     * Null until setupBillingClient runs; acknowledgePurchase, disposeBillingClient and
     * onBillingSetupFinished all dereference it, so setupBillingClient has to come first.
     */
    private BillingClient billingClient;

    /**
     * One executor set shared by LocalDataSource and WebDataSource through their getInstance
     * calls.
     */
    private final AppExecutors executors = new AppExecutors();

    /**
     * Created at field initialisation with a reference to this instance; it only becomes the
     * default handler in onCreate.
     */
    private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
            new CrashHandler(NdtvApplication.this, 1);

    /**
     * Registered in onCreate, so it sees every activity lifecycle event from the first activity
     * on.
     */
    private final Application.ActivityLifecycleCallbacks apsInitCallbacks =
            new ApsInitLifecycleCallbacks(NdtvApplication.this);

    /**
     * Logs the acknowledged purchase's SKUs and the billing response code.
     */
    public static void logAcknowledgeResult(Purchase acknowledgedPurchase, BillingResult billingResult) {
        int response = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        LogUtils.LOGE(TAG, "Acknowledge : " + acknowledgedPurchase.getSkus() + " " + response);
    }

    /**
     * Builds the shared media stack in order: the cache folder, a SimpleCache with an LRU evictor
     * and a standalone database, a CacheDataSource factory that reads through that cache, and a
     * DownloadManager that writes into the same cache.
     */
    public static void initExoPlayerCache(NdtvApplication ctx) {

        File downloadContentDirectory =
                new File(ctx.getCacheDir(), DOWNLOAD_CACHE_FOLDER);
        // Creates the cache folder on first use; later calls find it already there.
        if (!downloadContentDirectory.exists()) {
            downloadContentDirectory.mkdirs();
        }

        // Any exception leaves exoPlayerCache null. A second call in the same process would open
        // another SimpleCache on the same folder, which Media3 rejects, and would end up in this
        // catch.
        try {
            StandaloneDatabaseProvider databaseProvider =
                    new StandaloneDatabaseProvider(ctx.getApplicationContext());
            exoPlayerCache =
                    new SimpleCache(
                            downloadContentDirectory,
                            new LeastRecentlyUsedCacheEvictor(DOWNLOAD_CACHE_SIZE),
                            databaseProvider);

            // DefaultDataSource serves local, asset and content URIs itself and passes http(s)
            // URIs to the shared HTTP factory, so network reads reuse the cookie setup done in
            // getHttpDataSourceFactory.
            DataSource.Factory upstreamFactory =
                    new DefaultDataSource.Factory(ctx.getApplicationContext(), NdtvApplication.getHttpDataSourceFactory(ctx.getApplicationContext()));
            // FLAG_IGNORE_CACHE_ON_ERROR makes a request that hits a cache error carry on straight
            // from upstream, so a damaged cache does not stop playback.
            cacheDataSourceFactory =
                    new CacheDataSource.Factory()
                            .setCache(exoPlayerCache)
                            .setUpstreamDataSourceFactory(upstreamFactory)
                            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

            // It shares the database provider and cache with the playback factory, so downloaded
            // media is served from the cache during playback; downloads run on their own
            // single-thread executor.
            downloadManager =
                    new DownloadManager(
                            ctx.getApplicationContext(),
                            databaseProvider,
                            exoPlayerCache,
                            cacheDataSourceFactory,
                            Executors.newSingleThreadExecutor());

        } catch (Exception e) {
            Log.e("Cache Initialization", "Error initializing cache: ", e);
            // Only the cache reference is cleared here; cacheDataSourceFactory or downloadManager
            // keep whatever was assigned before the failure.
            exoPlayerCache = null;
        }
    }

    /**
     * Asking for the default user agent loads the WebView implementation as a side effect, so the
     * first real WebView is quicker to create; the value itself is thrown away and any Throwable
     * is only logged.
     */
    public static void prewarmWebView(NdtvApplication ctx) {
        try { WebSettings.getDefaultUserAgent(ctx.getApplicationContext()); }
        catch (Throwable t) { LogUtils.LOGD(TAG, "WebView pre-warm failed: " + t.getMessage()); }
    }

    /**
     * Static accessors that give outside code the private fields of a given instance.
     */
    public static Thread.UncaughtExceptionHandler getDefaultUEH(NdtvApplication application) {
        return application.mdefaultUEH;
    }

    public static long getStartTime(NdtvApplication application) {
        return application.startTime;
    }

    public static void setStartTime(NdtvApplication application, long startTime) {
        application.startTime = startTime;
    }

    public static NdtvApplication getApplication() {
        return appInstance;
    }

    public static CacheDataSource.Factory getCacheDataSourceFactory() {
        return cacheDataSourceFactory;
    }

    public static DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public static Cache getExoPlayerCache() {
        return exoPlayerCache;
    }

    /**
     * Synchronized lazy creation, so one factory is built and all callers share it. The first call
     * also installs a process-wide CookieManager as the default CookieHandler, which makes
     * HttpURLConnection-based requests store cookies and send them back to the server that set
     * them.
     */
    public static synchronized DataSource.Factory getHttpDataSourceFactory(Context ctx) {
        if (httpDataSourceFactory == null) {
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(cookieManager);
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        return httpDataSourceFactory;
    }

    /**
     * Check whether the purchase has been acknowledged before the callback triggers
     */
    public void acknowledgePurchase(Purchase purchase) {
        // Returns early for purchases already acknowledged, so each purchase reaches
        // billingClient.acknowledgePurchase at most once from this path.
        if (purchase.isAcknowledged()) {
            LogUtils.LOGE(TAG, "Acknowledge already done for " + purchase.getSkus());
            return;
        }

        // The purchase token is the only thing Play needs to identify the purchase; the outcome is
        // delivered to AcknowledgeCallback on the billing thread's schedule.
        AcknowledgePurchaseParams ackParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(ackParams, new AcknowledgeCallback(purchase, 1));
    }

    /**
     * Called by ProcessLifecycleOwner after the app's last visible activity stops. It always stops
     * Marfeel tracking and records the background time. The foreground flag and the delayed icon
     * task depend on native Hindi not being supported.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appInBackground() {
        MarfeelAnalyticsHandler.INSTANCE.stopTracking();
        PreferencesManager.getInstance(getApplicationContext()).setSession5x7LastBackground(System.currentTimeMillis());
        if (!AppUtilsKt.checkIsNativeHindiSupported()) {
            foreground = false;
            PreferencesManager preferencesManager = PreferencesManager.getInstance(getApplicationContext());
            // The deferred task is posted only when the first-time language change value is
            // exactly 1 and an icon change has been flagged.
            if (preferencesManager.isFirstTimeLangChange() == 1 && preferencesManager.isAppIconChange()) {
                // A Handler made without a Looper binds to the current thread's looper, here the
                // main thread where lifecycle events arrive; a 0 ms delay still runs the task only
                // after this callback returns.
                new Handler().postDelayed(new DeferredTask(NdtvApplication.this, 1), 0);
            }
        }
    }

    /**
     * Runs on every process ON_START: session tracking happens each time, and the large block
     * below only on the first start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appInForeground() {
        foreground = true;
        GA4AnalyticsHandler.INSTANCE.trackSession5x7(getApplicationContext());
        if (!isDeferredSdkInitDone) {
            // The guard is set before any init work, so an exception later in the block still
            // stops the block from running again.
            isDeferredSdkInitDone = true;
            AppUtilsKt.removeExpiredInfiniteItems();
            // Two background threads are started here, the first named createExoplayerCache; the
            // rest of this block carries on without waiting for them.
            new Thread(new DeferredTask(NdtvApplication.this, 3), "createExoplayerCache").start();
            new Thread(new DeferredTask(NdtvApplication.this, 4)).start();

            // Marfeel is initialised only when the remote config's custom API status for it is
            // "1", compared without regard to case.
            if ("1".equalsIgnoreCase(ConfigManager.getInstance().getCustomApiStatus("marfeel"))) {
                MarfeelAnalyticsHandler.INSTANCE.init(getApplication());
            }

            // Taboola is set up with a publisher id derived from the context and the API key
            // string resource.
            Taboola.init(new TBLPublisherInfo(AppUtilsKt.getTaboolaPublisherId(getApplicationContext())).setApiKey(getString(R.string.api_key)));

            // initAps returns at once if apsInitCallbacks or an earlier caller already ran it.
            initAps();
            // A failure in Facebook activation is logged and does not stop the rest of the
            // start-up block.
            try {
                AppEventsLogger.activateApp(this);
            } catch (Exception e) {
                LogUtils.LOGD(TAG, "Facebook SDK init failed: " + e.getMessage());
            }
            FirebaseInAppMessaging.getInstance().addClickListener(new AnalyticsEventHandler(22));

            LocaleHelper localeHelper = new LocaleHelper();
            new Thread(new DeferredTask(NdtvApplication.this, 2), "webview-prewarm").start();

            AppIconChangeHelper.Companion.setDefaultIcon(getApplicationContext());

            PreferencesManager preferencesManager = PreferencesManager.getInstance(getApplicationContext());
            // The launch count is capped: it rises only while below 10, so 9 becomes 10 and 10
            // stays 10.
            int currentCount = preferencesManager.getTotalLaunchCount();
            if (currentCount < 10) {
                preferencesManager.setTotalLaunchCount(currentCount + 1);
            }

            // Run the deferred task after 30 seconds
            Handler handler = new Handler(Looper.getMainLooper());
            // Posted to the main looper explicitly, so the task runs on the main thread 30,000 ms
            // after the first foreground start.
            handler.postDelayed(new DeferredTask(NdtvApplication.this, 0), 30000);

            // A request saved in preferences for this launch turns on the location switch popup
            // flag.
            if (PreferencesManager.getInstance(getApplicationContext()).showPopupOnNextLaunch()) {
                setShowLocationSwitchPopup(true);
            }
            // The PPID is generated only when none is stored, so one id is kept across launches
            // once it has been saved.
            if (TextUtils.isEmpty(PreferencesManager.getInstance(NdtvApplication.this).getUniquePPID())) {
                String uuid = AppUtilsKt.generateUUIDforPPID();
                PreferencesManager.getInstance(NdtvApplication.this).setUniquePPID(uuid);
            }

            // Added while the process is already started, so LifecycleRegistry immediately replays
            // ON_CREATE and ON_START to the new observer. Because this block runs once, the
            // process gets a single TimeSpentObserver.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new TimeSpentObserver(this));
        }
    }

    /**
     * Wraps the base context with the saved locale before the Application is attached, so
     * resources loaded from then on resolve in the chosen language.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.INSTANCE.setLocale(base));

    }

    /**
     * Applies a system night-mode switch on API 29 or higher when forced dark mode is off. The
     * night bits of the new configuration are compared with mOldConfig; for example, an old value
     * of UI_MODE_NIGHT_NO (0x10) against a new UI_MODE_NIGHT_YES (0x20) counts as a change. It
     * acts only if the app follows the system theme.
     */
    public void configurationChanged(Configuration configuration) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (!PreferencesManager.getInstance(NdtvApplication.this).isForceDMEnabled()) {
                Log.d("Theme is ", "Inside on config");
                int diff = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
                int old_diff = mOldConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;

                if ((diff != old_diff) && PreferencesManager.getInstance(getApplicationContext()).getIsSystemTheme("system_theme")) {
                    switch (diff) {
                        case Configuration.UI_MODE_NIGHT_NO:
                            PreferencesManager.getInstance(NdtvApplication.this).setNightModeSettings("NIGHT_MODE_ENABLE_v1", false);
                            Log.d("Theme is ", "Theme Light");
                            break;
                        case Configuration.UI_MODE_NIGHT_YES:
                            Log.d("Theme is ", "Theme Dark");
                            PreferencesManager.getInstance(NdtvApplication.this).setNightModeSettings("NIGHT_MODE_ENABLE_v1", true);
                            break;
                    }
                    // A copy is stored because Configuration objects are mutable. Updating it
                    // before the restart makes the next change compare against the mode just
                    // applied.
                    mOldConfig = new Configuration(configuration);
                    ThemeChangeHelper.Companion.changeTheme();
                    // Schedules HomeActivity to relaunch after the theme preference and the theme
                    // itself have been updated.
                    restartApp();
                }
            }
        }
    }

    /**
     * Ends the connection only while the client reports ready, so calling it on a closed client
     * does nothing.
     */
    public void disposeBillingClient() {
        if (billingClient.isReady()) {
            LogUtils.LOGE(TAG, "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
    }

    public final void initAps() {
        if (isApsInitDone) {
            return;
        }
        // The flag is set before registration, so a call that throws is not tried again in this
        // process.
        isApsInitDone = true;
        AdRegistration.getInstance("YOUR_APS_APP_ID", this);
        // Declares the MRAID versions the ads SDK may use together with the custom MRAID policy.
        AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        return BillingClientLifecycle.getInstance(this);
    }

    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this);
    }

    public LocalDataSource getLocalDataSource() {
        return LocalDataSource.getInstance(executors, getDatabase());
    }

    /**
     * Composes the subscription repository from three singletons: local data (executors and the
     * Room database), web data (executors and server functions) and the billing lifecycle. Each
     * getter delegates to getInstance, so repeated calls return shared objects.
     */
    public DataRepository getRepository() {
        return DataRepository.getInstance(getLocalDataSource(), getWebDataSource(), getBillingClientLifecycle());
    }

    public ServerFunctions getServerFunctions() {
        return FakeServerFunctions.getInstance();
    }

    public WebDataSource getWebDataSource() {
        return WebDataSource.getInstance(executors, getServerFunctions());
    }

    /**
     * A null or empty list clears every subscription flag and sets premium_status false. Otherwise
     * each PURCHASED purchase with products marks the user subscribed, syncs Marfeel, records the
     * expiry worked out from the purchase time and first product, gets acknowledged, and then sets
     * the plan flags. Purchases in any other state change nothing, so a list holding only pending
     * purchases leaves the earlier flags as they were.
     */
    public final void handlePurchases(List<Purchase> purchases) {
        PreferencesManager preferencesManager = PreferencesManager.getInstance(getApplication());
        if (purchases != null && !purchases.isEmpty()) {
            LogUtils.LOGE(TAG, "PurchaseList : " + purchases.size() + " purchase(s)");
            for (Purchase purchase : purchases) {
                List<String> skuList = purchase.getProducts();
                String purchaseToken = purchase.getPurchaseToken();
                LogUtils.LOGE(TAG, "Purchase with sku: " + skuList + ", token: " + purchaseToken);
                LogUtils.LOGE("Purchase State ", purchase.getPurchaseState() + "");
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    //proceed with this item.
                    if (!skuList.isEmpty()) {
                        preferencesManager.setIsSubscribedUser(true);

                        MarfeelAnalyticsHandler.INSTANCE.syncUserJourney(getApplicationContext());

                        // Only the first product id decides the expiry date sent to MoEngage.
                        Date expiryDate = AppUtilsKt.getSubscriptionRenewingDate(purchase.getPurchaseTime(), skuList.get(0));
                        MoEAnalyticsHelper.INSTANCE.setUserAttribute(getApplicationContext(), "premium_expiry", expiryDate);
                        MoEAnalyticsHelper.INSTANCE.setUserAttribute(getApplicationContext(), "premium_status", true);

                        acknowledgePurchase(purchase);
                    }
                    // For example ["monthly.subscription.1"] sets monthly true, clears the others
                    // and records premium_plan 30. Each case clears the other plan flags, so when
                    // several known ids appear the last one wins; an unknown id leaves the plan
                    // flags unchanged.
                    for (int i = 0; i < skuList.size(); i++) {
                        switch (skuList.get(i)) {
                            case "yearly.subscription.1":
                                LogUtils.LOGE(TAG, "YEARLY SUBSCRIPTIONS");
                                preferencesManager.setIsMonthlySubscribed(false);
                                preferencesManager.setIsHalfYearlySubscribed(false);
                                preferencesManager.setIsYearlySubscribed(true);
                                preferencesManager.setIsTestYearlySubscribed(false);
                                MoEAnalyticsHelper.INSTANCE.setUserAttribute(getApplicationContext(), "premium_plan", 365);
                                break;
                            case "monthly.subscription.1":
                                LogUtils.LOGE(TAG, "MONTHLY SUBSCRIPTIONS");
                                preferencesManager.setIsMonthlySubscribed(true);
                                preferencesManager.setIsHalfYearlySubscribed(false);
                                preferencesManager.setIsYearlySubscribed(false);
                                preferencesManager.setIsTestYearlySubscribed(false);
                                MoEAnalyticsHelper.INSTANCE.setUserAttribute(getApplicationContext(), "premium_plan", 30);
                                break;
                            case "halfyearly.subscription.1":
                                LogUtils.LOGE(TAG, "HALF YEARLY SUBSCRIPTIONS");
                                preferencesManager.setIsMonthlySubscribed(false);
                                preferencesManager.setIsHalfYearlySubscribed(true);
                                preferencesManager.setIsYearlySubscribed(false);
                                preferencesManager.setIsTestYearlySubscribed(false);
                                MoEAnalyticsHelper.INSTANCE.setUserAttribute(getApplicationContext(), "premium_plan", 180);
                                break;
                        }
                    }
                }
            }
        } else {
            // This branch is reached when Play reports no subscriptions, which turns a lapsed or
            // cancelled subscription back into a free user locally.
            LogUtils.LOGE(TAG, "PurchaseList : Null or Empty no purchases");
            preferencesManager.setIsSubscribedUser(false);
            preferencesManager.setIsMonthlySubscribed(false);
            preferencesManager.setIsHalfYearlySubscribed(false);
            preferencesManager.setIsYearlySubscribed(false);
            preferencesManager.setIsTestYearlySubscribed(false);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(getApplicationContext(), "premium_status", false);
            MarfeelAnalyticsHandler.INSTANCE.syncUserJourney(getApplicationContext());
        }
    }

    public boolean isEnableGPSPopupShown() {
        return isEnableGPSPopupShown;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isLocationPopupShown() {
        return isLocationPopupShown;
    }

    public boolean isPermissionTimerCompleted() {
        return isPermissionTimerCompleted;
    }

    public boolean isShowLocationSwitchPopup() {
        return showLocationSwitchPopup;
    }

    /**
     * Returns the value last passed to setNeedsRefresh, false by default.
     */
    public boolean needsRefresh() {
        return triggerRefresh;
    }

    /**
     * Only logs the disconnect; nothing here reconnects, so the next billing operation depends on
     * setupBillingClient being called again.
     */
    @Override
    public void onBillingServiceDisconnected() {
        LogUtils.LOGE(TAG, "onBillingServiceDisconnected");
    }

    /**
     * Query purchases across various use cases and deliver the result in a formalized way through
     * a listener
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Non-OK setup results are ignored without logging.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtils.LOGE(TAG, "BILLING SETUP DONE");
            if (!billingClient.isReady()) {
                Log.e(TAG, "queryPurchases: BillingClient is not ready");
                billingClient.startConnection(this);
            }

            // Only subscriptions are queried; the results arrive in onQueryPurchasesResponse,
            // which passes OK results to handlePurchases.
            QueryPurchasesParams queryPurchasesParams =
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
            billingClient.queryPurchasesAsync(queryPurchasesParams, this);
            disposeBillingClient();
        }
    }

    /**
     * Reapplies the saved locale on every configuration change. When the night bits differ from
     * mOldConfig, the enabled home widgets are told to redraw. configurationChanged runs last, so
     * the widget check still compares against the old mode before configurationChanged may replace
     * it.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleManager.INSTANCE.setLocale(NdtvApplication.this);
        if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) !=
                (mOldConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK)) {
            if (PreferencesManager.getInstance(NdtvApplication.this).isWidgetEnabled("widget_enabled") || PreferencesManager.getInstance(NdtvApplication.this).isWidgetEnabled("medium_widget_enabled")) {
                // One intent is reused: its component is switched between the two widget providers
                // so each enabled provider gets its own explicit broadcast.
                Intent updateWidgetIntent = new Intent();
                updateWidgetIntent.setAction(BaseWidgetProvider.Companion.getAPPWIDGET_UPDATE_ON_THEME_CHANGE());
                if (PreferencesManager.getInstance(NdtvApplication.this).isWidgetEnabled("widget_enabled")) {
                    updateWidgetIntent.setComponent(new ComponentName(getApplicationContext(), NdtvWidgetProvider.class));
                    sendBroadcast(updateWidgetIntent);
                }
                if (PreferencesManager.getInstance(NdtvApplication.this).isWidgetEnabled("medium_widget_enabled")) {
                    updateWidgetIntent.setComponent(new ComponentName(getApplicationContext(), MediumNdtvWidgetProvider.class));
                    sendBroadcast(updateWidgetIntent);
                }

            }
        }
        configurationChanged(newConfig);
    }

    /**
     * Copy of the configuration from the end of onCreate, replaced only by configurationChanged;
     * both configuration handlers dereference it.
     */
    protected Configuration mOldConfig;  // Save the original config

    /**
     * The order matters here: the language preference, appInstance and preference-based theme
     * setup come before the theme is applied, the crash handler is installed before MoEngage and
     * later init, and lifecycle observation and mOldConfig come last.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Devices with native Hindi support always get the language set to hi at each process
        // start.
        if (AppUtilsKt.checkIsNativeHindiSupported()) {
            PreferencesManager.getInstance(NdtvApplication.this).setLanguage("hi");
        }
        // Assigned before MoEngage init, which calls getApplication() and would otherwise receive
        // null.
        appInstance = NdtvApplication.this;
        NdtvTvPreference.init(this);
        registerActivityLifecycleCallbacks(apsInitCallbacks);

        AppUtilsKt.handleWebViewDataDirectoryCrash(this);

        // First-launch detection only happens on API 29 or higher; the flag is cleared at once, so
        // only the very first launch turns on following the system theme and reports a fresh
        // install.
        if (PreferencesManager.getInstance(getApplicationContext()).isAppLaunchFirstTimeAfterInstall() && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            isFreshInstall = true;
            PreferencesManager.getInstance(getApplicationContext()).setIsSystemTheme("system_theme", true);
            PreferencesManager.getInstance(getApplicationContext()).setAppLaunchFirstTimeAfterInstall(false);
        }

        // When following the system theme without forced dark mode, the stored night preference is
        // synced to the device's current mode before the theme is applied below.
        if (PreferencesManager.getInstance(getApplicationContext()).getIsSystemTheme("system_theme")) {
            if (!PreferencesManager.getInstance(NdtvApplication.this).isForceDMEnabled()) {
                updatePreferencesBasedOnMode();
            }
        }

        ThemeChangeHelper.Companion.changeTheme();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        CrashlyticsHandler.Companion.getInstance();

        // Crashlytics init
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // The previous default handler is saved before it is replaced, so it stays reachable
        // through getDefaultUEH.
        mdefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);

        if (AppUtilsKt.checkIsMoEngageSupported()) {
            MoEngageHelper.INSTANCE.initMoEngage(getApplication());
            MoEngageHelper.INSTANCE.trackInstallAndUpdate(getApplicationContext(), isFreshInstall);
        }

        try {
            // Loading the class by name runs AsyncTask's static initialisation on the main thread,
            // where onCreate runs; a failure is only logged.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            LogUtils.LOGD(TAG, ignore.getMessage());
        }

        // Cube visibility and PiP launch are reset at every process start.
        if (PreferencesManager.getInstance(NdtvApplication.this) != null) {
            PreferencesManager.getInstance(NdtvApplication.this).setCubeVisibility(false);
            PreferencesManager.getInstance(NdtvApplication.this).setPipLaunch(false);
        }
        PreferencesManager.getInstance(NdtvApplication.this).setIsFromSplash(true);

        // From here on, ProcessLifecycleOwner delivers ON_START and ON_STOP to appInForeground and
        // appInBackground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // A copy of the starting configuration, the baseline for night-mode comparisons.
        mOldConfig = new Configuration(getResources().getConfiguration()); // Store original config
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        LogUtils.LOGE(TAG, "PurchasesUpdatedListener : ResponseCode DebugMessage " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // Only OK is handled; cancellations and errors are logged above and otherwise ignored. An
        // OK with a null list clears all subscription flags in handlePurchases.
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases == null) {
                    LogUtils.LOGE(TAG, "PurchasesUpdated: null purchase list");
                    handlePurchases(null);
                } else {
                    LogUtils.LOGE(TAG, "PurchasesUpdated: Purchase list");
                    handlePurchases(purchases);
                }
                break;
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
        //handle purchases
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // A failed query leaves the stored subscription flags as they were.
            handlePurchases(purchasesList);
        } else {
            LogUtils.LOGE(TAG, "QueryPurchases: null purchase result =" + billingResult.getResponseCode());
        }
    }

    /**
     * Schedules HomeActivity to launch about 20 ms later through an RTC alarm, which does not wake
     * the device. NEW_TASK is needed because the start comes from a non-activity context, and
     * CLEAR_TOP drops activities above an existing HomeActivity. FLAG_IMMUTABLE satisfies Android
     * 12's rule that a PendingIntent declares its mutability.
     */
    public void restartApp() {
        Intent mStartActivity = new Intent(getApplication().getBaseContext(), HomeActivity.class);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        int pendingIntent = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplication().getBaseContext(), 0, mStartActivity, pendingIntent);
        AlarmManager mgr = (AlarmManager) getApplication().getBaseContext().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 20, mPendingIntent);
    }

    public void setEnableGPSPopupShown(boolean isEnableGPSPopupShown) {
        this.isEnableGPSPopupShown = isEnableGPSPopupShown;
    }

    public void setNeedsRefresh(boolean value) {
        triggerRefresh = value;
    }

    public void setShowLocationSwitchPopup(boolean showLocationSwitchPopup) {
        this.showLocationSwitchPopup = showLocationSwitchPopup;
    }

    /**
     * Each call replaces billingClient. Pending one-time purchases are enabled, purchase updates
     * go to onPurchasesUpdated, and the asynchronous connection reports back to
     * onBillingSetupFinished.
     */
    public void setupBillingClient() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this)
                .build();
        /**
         * BillingClient.startConnection() is an asynchronous operation that initiates the BillingClient's connection
         * to Google Play. When the setup is complete, your {@link BillingClientStateListener} gets notified of the event.
         */
        billingClient.startConnection(this);
    }

    /**
     * Copies the device's night-mode bits into the night preference; an undefined mode leaves the
     * stored preference untouched.
     */
    public void updatePreferencesBasedOnMode() {
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                // Device is in dark mode
                PreferencesManager.getInstance(NdtvApplication.this).setNightModeSettings("NIGHT_MODE_ENABLE_v1", true);
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                // Device is in light mode
                PreferencesManager.getInstance(NdtvApplication.this).setNightModeSettings("NIGHT_MODE_ENABLE_v1", false);
                break;

            default:
                // Unspecified night mode
                break;
        }
    }

    /**
     * Maps each event name to its start time from elapsedRealtime, which keeps counting through
     * sleep and ignores wall-clock changes; the concurrent map lets different threads start and
     * stop events.
     */
    private final java.util.Map<String, Long> mapSdkEvents = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Starts timing a content load (an image download) under its name.
     */
    public void startMapSdkEvent(String name) {
        // Starting a name already in the map overwrites its start time, so only the latest start
        // is measured; null names are dropped.
        if (name != null) {
            mapSdkEvents.put(name, android.os.SystemClock.elapsedRealtime());
        }
    }

    /**
     * Ends the timing started under name and logs how long the load took; a name never started is
     * ignored.
     */
    public void stopMapSdkEvent(String name) {
        // remove both reads and clears the entry, so a second stop for the same name logs nothing.
        // For example, a start at 1,000 ms and a stop at 1,250 ms log "name loaded in 250 ms".
        Long start = name != null ? mapSdkEvents.remove(name) : null;
        if (start != null) {
            LogUtils.LOGD(TAG, name + " loaded in " + (android.os.SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
    // ------------------------------------------------------------------ TV player ads

    private com.google.android.exoplayer2.ext.ima.ImaAdsLoader mImaAdsLoader;
    /**
     * Live streams and video on demand each get their own loader, built from this application
     * context on first request and reused after that.
     */
    private com.google.android.exoplayer2.ext.ima.ImaAdsLoader mImaAdsLoaderVOD;

    /** The TV player's ads loader for live streams, made once. */
    public com.google.android.exoplayer2.ext.ima.ImaAdsLoader getImaAdsLoader() {
        if (mImaAdsLoader == null) {
            mImaAdsLoader = new com.google.android.exoplayer2.ext.ima.ImaAdsLoader.Builder(this).build();
        }
        return mImaAdsLoader;
    }

    /** The TV player's ads loader for videos on demand, made once. */
    public com.google.android.exoplayer2.ext.ima.ImaAdsLoader getImaAdsLoaderVOD() {
        if (mImaAdsLoaderVOD == null) {
            mImaAdsLoaderVOD = new com.google.android.exoplayer2.ext.ima.ImaAdsLoader.Builder(this).build();
        }
        return mImaAdsLoaderVOD;
    }
    /**
     * The election cards' default "awaited" status colour (hex without '#'); null until set, and
     * the cards then draw in black.
     */
    public static String statusColor;

    /** The application as a Context, for callers that only need one. */
    public static android.content.Context getAppContext() {
        // Returns the same object as getApplication, so it is null before onCreate runs.
        return getApplication();
    }

    private com.akamai.android.sdk.VocService vocService;

    /** The media delivery SDK's service; the web views report their page loads to it as events. */
    public com.akamai.android.sdk.VocService getVocService() {
        // Created on the first call with this application as its context; later calls return the
        // same service.
        if (vocService == null) {
            vocService = com.akamai.android.sdk.VocService.createVocService(this);
        }
        return vocService;
    }
}
