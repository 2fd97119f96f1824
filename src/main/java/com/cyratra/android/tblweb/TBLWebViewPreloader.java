/*
 * Keeps a pool of hidden WebViews that have already loaded a publisher-specific preload template
 * page, so one can be handed out ready to use. The constructor subscribes to configuration
 * changes. Preloading needs both onReady, which sets the pool size from config, and a non-empty
 * publisher name. Both onReady and setPublisherName call preloadWebViews, so the two can arrive in
 * either order. The pool is keyed by each WebView's hashCode. Handing out a view posts a
 * SwitchRunnable3 task to the main looper. Failed loads are counted, and once they reach the
 * configured pool size the pool is cleared and reported.
 */
package com.cyratra.android.tblweb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.R;

import com.cyratra.android.TBLABTestAllocator;
import com.cyratra.android.TBLARAHandler;
import com.cyratra.android.TBLPreloadedWebViewCallbacks;
import com.cyratra.android.TBLWebView;
import com.cyratra.android.global_components.TBLOnReadyListener;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport;
import com.cyratra.android.global_components.session.TBLSessionHolder;
import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.tblweb.ml_events.MLEventsManager;
import com.cyratra.android.utils.TBLLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import unnamed.SwitchRunnable3;

public class TBLWebViewPreloader implements TBLOnReadyListener, TBLPreloadedWebViewCallbacks {
    /**
     * Read in onReady with a default of 0, and a size of 0 means no view is ever created.
     */
    private static final String CONFIGURATION_KEY_FOR_AMOUNT_OF_PRELOADED_WEBVIEWS = "numberOfPreloadedWebViews";
    private static final String TAG = TBLWebViewPreloader.class.getSimpleName();
    private static final String MOBILE_LOADER_PUSH_PLACEMENT_PARAMETERS_MESSAGE = "preloadWebViewFlow";
    private static final String PUBLISHER_KEY = "publisher=";
    private static final String PAGE_TYPE_KEY = "pageType";
    private static final String PAGE_ID_KEY = "pageId";
    private static final String PAGE_URL_KEY = "pageUrl";
    private static final String MODE_KEY = "mode";
    private static final String CONTAINER_KEY = "container";
    private static final String PLACEMENT_KEY = "placement";
    private static final String TARGET_TYPE_KEY = "targetType";
    private static final String PRELOAD_TEMPLATE_URL = "https://cdn.cyratra.com/shared/preload_template.html?";
    /**
     * amountOfPreloadedWebViews is the target pool size. amountOfFailedPreloadedWebViews counts
     * failure callbacks and is compared against that target.
     */
    private int amountOfPreloadedWebViews = 0, amountOfFailedPreloadedWebViews = 0;
    private final Context applicationContext;
    private final TBLMonitorHelper monitorHelper;
    private final TBLAdvertisingIdInfo advertisingIdInfo;
    private final TBLConfigManager configManager;
    private final TBLSessionHolder sessionHolder;
    private final TBLNetworkManager networkManager;
    private final TBLARAHandler araHandler;
    @Nullable
    private final TBLABTestAllocator abTestAllocator;
    private String publisherName;
    /**
     * Keyed by WebView.hashCode(), the same key used by getWebViewManagerByHashCode,
     * removePreloadedWebView and the failure callback. ConcurrentHashMap lets the loops below
     * iterate while entries are added or removed, without ConcurrentModificationException.
     */
    private final ConcurrentHashMap<Integer, TBLPreloadedWebView> preloadedWebViewPool = new ConcurrentHashMap<Integer, TBLPreloadedWebView>();
    /**
     * Set only in onReady. After onError it stays false, so preloadWebViews never gets past its
     * guard.
     */
    private boolean wasConfigurationInitialized = false;
    private TBLExternalPluginLoader mTBLExternalPluginLoader;
    private final TBLEventsManager eventsManager;

    public TBLWebViewPreloader(Context applicationContext,
                               TBLMonitorHelper monitorHelper,
                               TBLAdvertisingIdInfo advertisingIDInfo,
                               TBLConfigManager configManager,
                               TBLSessionHolder sessionHolder,
                               TBLNetworkManager networkManager,
                               TBLARAHandler araHandler,
                               @Nullable TBLABTestAllocator abTestAllocator,
                               TBLExternalPluginLoader externalPluginLoader,
                               TBLEventsManager eventsManager) {
        this.applicationContext = applicationContext;
        this.monitorHelper = monitorHelper;
        this.advertisingIdInfo = advertisingIDInfo;
        this.configManager = configManager;
        this.sessionHolder = sessionHolder;
        this.networkManager = networkManager;
        this.araHandler = araHandler;
        this.abTestAllocator = abTestAllocator;
        this.mTBLExternalPluginLoader = externalPluginLoader;
        this.eventsManager = eventsManager;
        // Both onReady and onError unsubscribe, so this instance stops listening after the first
        // configuration result.
        configManager.subscribeToConfigurationChanges(this);
    }

    /**
     * The ContextThemeWrapper gives the application context an AppCompat DayNight theme for the
     * WebView to inflate against. registerWebView runs before the URL loads. The URL is the
     * template followed by the publisher name, appended unencoded. For example, publisher "demo"
     * with variant "B" adds "publisher=demo&trc_evi=B". The entry goes into the pool only after
     * loadUrl has been called.
     */
    public static void createPreloadedWebView(TBLWebViewPreloader webViewPreloader, String publisherName) {
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(webViewPreloader.applicationContext, R.style.Theme_AppCompat_DayNight);
        TBLWebView tblWebView = new TBLWebView(contextThemeWrapper, webViewPreloader, webViewPreloader.mTBLExternalPluginLoader);
        webViewPreloader.mTBLExternalPluginLoader.addAdXRelatedConfigurationsToWebView(tblWebView, true);
        tblWebView.setVisibility(View.INVISIBLE);
        TBLWebViewManager webViewManager = new TBLWebViewManager(null, tblWebView, webViewPreloader.networkManager,
                null, webViewPreloader.advertisingIdInfo, webViewPreloader.configManager, new MLEventsManager("sendABTestEvents"),
                webViewPreloader.monitorHelper, null, webViewPreloader.sessionHolder, webViewPreloader.araHandler, webViewPreloader.abTestAllocator,
                false, webViewPreloader.mTBLExternalPluginLoader, webViewPreloader.eventsManager);
        webViewManager.registerWebView();

        StringBuilder preloadUrlBuilder = new StringBuilder();
        preloadUrlBuilder.append(PRELOAD_TEMPLATE_URL);
        preloadUrlBuilder.append(PUBLISHER_KEY);
        preloadUrlBuilder.append(publisherName);
        String deeperDiveVariant = webViewPreloader.configManager.getConfigValue(
                "deeperDive", "forceLoadVariant", null);
        if (!TextUtils.isEmpty(deeperDiveVariant)) {
            preloadUrlBuilder.append("&trc_evi=").append(deeperDiveVariant);
        }
        tblWebView.loadUrl(preloadUrlBuilder.toString());
        TBLPreloadedWebView preloadedWebView = new TBLPreloadedWebView(tblWebView, webViewManager);
        webViewPreloader.preloadedWebViewPool.put(preloadedWebView.getPreloadedWebView().hashCode(), preloadedWebView);
    }

    @Nullable
    public final TBLWebViewManager getWebViewManagerByHashCode(int hashCode) {
        TBLWebViewManager preloadedWebViewManager = null;
        if (preloadedWebViewPool.containsKey(hashCode)) {
            TBLPreloadedWebView preloadedWebView = preloadedWebViewPool.get(hashCode);
            if (preloadedWebView != null) {
                preloadedWebViewManager = preloadedWebView.getWebViewManager();
            }
        }
        if (preloadedWebViewManager == null) {
            return null;
        }
        return preloadedWebViewManager;
    }

    /**
     * Stops if any of three things holds: onReady has not run, the publisher name is empty, or the
     * A/B allocator puts the user in the preload-disabled group. The log lists each condition's
     * value.
     */
    public final void preloadWebViews() {
        if (!wasConfigurationInitialized || TextUtils.isEmpty(publisherName) || (abTestAllocator != null && abTestAllocator.isUserAllocatedToPreloadDisabledGroup())) {
            String tag = TAG;
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("Unable to preload webviews because either: ");
            logBuilder.append("configured initialized -> ");
            logBuilder.append(wasConfigurationInitialized);
            logBuilder.append(" publisher name is empty -> ");
            logBuilder.append(TextUtils.isEmpty(publisherName));
            logBuilder.append(" user is allocated to the disabled group ");
            logBuilder.append(abTestAllocator != null && abTestAllocator.isUserAllocatedToPreloadDisabledGroup());

            TBLLogger.d(tag, logBuilder.toString());
            return;
        }
        // A pool already at or above the target is emptied and refilled from scratch. With a
        // target of 0, the pool is always cleared and nothing is created. A smaller pool keeps its
        // entries and still gets a full set of new tasks.
        if (preloadedWebViewPool.size() >= amountOfPreloadedWebViews) {
            // Clear all previous webviews
            for (Map.Entry<Integer, TBLPreloadedWebView> entry : preloadedWebViewPool.entrySet()) {
                Integer key = entry.getKey();
            }
            preloadedWebViewPool.clear();
        }

        // Posts one main-looper task per target slot. Each task carries the publisher name as it
        // was at this call.
        for (int i = 0; i < amountOfPreloadedWebViews; i++) {
            final String finalPublisherName = publisherName;
            new Handler(Looper.getMainLooper()).post(new SwitchRunnable3(this, finalPublisherName, 0));
        }
    }

    /**
     * A hash code with no entry is ignored.
     */
    public final void removePreloadedWebView(int hashCode) {
        preloadedWebViewPool.remove(hashCode);
    }

    @Nullable
    public TBLWebView getPreloadedWebView() {
        if (preloadedWebViewPool.isEmpty()) {
            TBLLogger.d(TAG, "preloaded webview pool is empty");
            return null;
        }

        TBLPreloadedWebView preloadedWebView = null;
        for (Map.Entry<Integer, TBLPreloadedWebView> entry : preloadedWebViewPool.entrySet()) {
            TBLPreloadedWebView candidate = entry.getValue();
            if (candidate != null && !candidate.getDidWebViewFailToLoadResources()) {
                preloadedWebView = candidate;
                break;
            }
        }
        if (preloadedWebView != null) {
            //Preload another webview to replace the one handed out
            final String finalPublisherName = publisherName;
            new Handler(Looper.getMainLooper()).post(new SwitchRunnable3(this, finalPublisherName, 0));

            return preloadedWebView.getPreloadedWebView();
        }
        return null;
    }

    @Override
    public void onError(String errorDescription) {
        if (!TextUtils.isEmpty(errorDescription)) {
            TBLLogger.d(TAG, "There was an error getting the configuration " + errorDescription);
        }
        //If there was an error or onReady was received unsubscribe
        configManager.unsubscribeFromConfigurationChanges(this);
    }

    @Override
    public void onReady() {
        wasConfigurationInitialized = true;
        amountOfPreloadedWebViews = configManager.getConfigValue(CONFIGURATION_KEY_FOR_AMOUNT_OF_PRELOADED_WEBVIEWS, 0);
        preloadWebViews();
        //If there was an error or onReady was received unsubscribe
        configManager.unsubscribeFromConfigurationChanges(this);
    }

    @Override
    public void preloadedWebViewFailedToLoadResources(WebView preloadedWebView) {
        int preloadedWebViewHashCode = preloadedWebView.hashCode();
        if (preloadedWebViewPool.containsKey(preloadedWebViewHashCode)) {
            TBLPreloadedWebView tblPreloadedWebView = preloadedWebViewPool.get(preloadedWebViewHashCode);
            if (tblPreloadedWebView != null) {
                tblPreloadedWebView.setDidWebViewFailToLoadResources(true);
                amountOfFailedPreloadedWebViews++;
            }
        }

        // With a target of 3, the third counted failure clears the pool, resets the counter and
        // sends one Kusto report. With a target of 0, any failure callback clears the pool.
        if (amountOfFailedPreloadedWebViews >= amountOfPreloadedWebViews) {
            preloadedWebViewPool.clear();
            amountOfFailedPreloadedWebViews = 0;
            networkManager.getKustoHandler()
                    .sendEventToKusto(new TBLGlobalMessageKustoReport(TAG + " all preloaded webviews failed to load"), null);
        }
    }

    public void setPublisherName(String publisherName) {
        // Calling this again after onReady clears or grows the pool, following the size rule in
        // preloadWebViews.
        this.publisherName = publisherName;
        preloadWebViews();
    }

    /**
     * Sends the placement parameters to an already preloaded WebView as one JSON string.
     */
    public void sendPushCommandsToPreloadedWebView(TBLWebViewManager webViewManager, String pageType, String pageId, String pageUrl, String mode,
                                                   String placement, String targetType, String container, String cseg,
                                                    HashMap<String, String> thirdPartyDemandDebugParameters) {
        // A null manager returns silently, and nothing is emitted.
        if (webViewManager == null) {
            return;
        }

        JSONObject placementPropertiesObj = new JSONObject();
        try {
            // org.json's put with a null value stores nothing for that key, so null page fields
            // are left out of the message.
            placementPropertiesObj.put(PAGE_TYPE_KEY, pageType);
            placementPropertiesObj.put(PAGE_ID_KEY, pageId);
            placementPropertiesObj.put(PAGE_URL_KEY, pageUrl);
            placementPropertiesObj.put(MODE_KEY, mode);
            placementPropertiesObj.put(CONTAINER_KEY, container);
            placementPropertiesObj.put(PLACEMENT_KEY, placement);
            placementPropertiesObj.put(TARGET_TYPE_KEY, targetType);
            if (cseg != null) {
                placementPropertiesObj.put("cseg", cseg);
            }

            // The map must be non-null. A null map throws here, and the catch below logs it, so
            // nothing is emitted.
            if (!thirdPartyDemandDebugParameters.isEmpty()) {
                placementPropertiesObj.put("thirdPartyDemandDebugParameters", new JSONObject(thirdPartyDemandDebugParameters));
            }

            webViewManager.emitTaboolaBridgeEventForPreloadFlow(MOBILE_LOADER_PUSH_PLACEMENT_PARAMETERS_MESSAGE, placementPropertiesObj.toString());
        } catch (Exception e) {
            TBLLogger.e(TAG, "Error creating placementProperties JSON object", e);
        }
    }
}
