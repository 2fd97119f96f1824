/*
 * Builds and wires the shared components behind ITBLImpl, then hands those same instances to every
 * page it creates. internalGlobalInit creates the network manager, session holder, events manager,
 * config manager and the other helpers in dependency order, and most other methods dereference the
 * fields it sets, so it must run first. While configuration is still awaited, new pages, global
 * extra properties and asynchronous kill-switch queries are queued, and flushPendingState drains
 * them once configuration arrives. applyExtraProperties sends each recognized key to the component
 * it configures and keeps the other keys in a map that is passed to pages.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyratra.android.DebugController;
import com.cyratra.android.ITBLImpl;
import com.cyratra.android.TBLABTestAllocator;
import com.cyratra.android.TBLARAHandler;
import com.cyratra.android.TBLClassicPage;
import com.cyratra.android.TBLCommonFeatures;
import com.cyratra.android.TBLKillSwitchCallback;
import com.cyratra.android.TBLPage;
import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.AppSession;
import com.cyratra.android.global_components.TBLOnReadyListener;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.configuration.TBLManifestParser;
import com.cyratra.android.global_components.diag.anr.TBLANRHandler;
import com.cyratra.android.global_components.diag.gueh.exception.TBLExceptionHandler;
import com.cyratra.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.cyratra.android.global_components.diag.gueh.impl.TBLProductionGuehImpl;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.eventsmanager.TBLSessionInfo;
import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;
import com.cyratra.android.global_components.eventsmanager.events.TBLMobileEvent;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.session.TBLSessionHolder;
import com.cyratra.android.homepage.TBLHomePage;
import com.cyratra.android.homepage.TBLHomePageConfig;
import com.cyratra.android.homepage.TBLHomePageDataProvider;
import com.cyratra.android.homepage.TBLHomePageSettings;
import com.cyratra.android.listeners.TBLHomePageListener;
import com.cyratra.android.plugins.TBLExternalPlugin;
import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.tblnative.TBLNativeGlobalEPs;
import com.cyratra.android.tblnative.TBLNativePage;
import com.cyratra.android.tblweb.TBLWebPage;
import com.cyratra.android.tblweb.TBLWebViewPreloader;
import com.cyratra.android.utils.TBLExtraProperty;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLPushTrackingParamsReader;
import com.cyratra.android.utils.TBLSdkDetailsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Most methods are final. getGuehImpl, getImplementationId, internalGlobalInit,
 * registerTaboolaExceptionHandler and setGlobalExtraProperties are not, so a subclass can change,
 * for example, which exception handler internalGlobalInit builds.
 */
public class TaboolaImpl implements ITBLImpl {
    /**
     * Log tag used by every log call here and returned by getTag.
     */
    private static final String TAG = "gcb";
    private TBLANRHandler mANRHandler;
    private TBLAdvertisingIdInfo mTBLAdvertisingIdInfo;
    private TBLCommonFeatures mTBLCommonFeatures;
    private TBLConfigManager mTBLConfigManager;
    private TBLHomePageConfig mTBLHomePageConfig;
    private TBLHomePageDataProvider mTBLHomePageDataProvider;
    private TBLManifestParser mTBLManifestParser;
    private TBLNativeGlobalEPs mTBLNativeGlobalEPs;
    private TBLNetworkManager mTBLNetworkManager;
    private TBLPublisherInfo mTBLPublisherInfo;
    private TBLSessionHolder mTBLSessionHolder;
    /**
     * Created in internalGlobalInit. Until then, the extra-property cases for the events manager
     * are skipped without a log.
     */
    private TBLEventsManager mTBLEventsManager = null;
    @Nullable
    private TBLARAHandler mTBLARAHandler = null;
    @Nullable
    private TBLABTestAllocator mTBLABTestAllocator = null;
    @Nullable
    private TBLWebViewPreloader mTBLWebViewPreloader = null;
    private Context mApplicationContext = null;
    private DebugController mDebugController = null;
    /**
     * Written only by the SCROLL_SWITCH_ENABLED extra property, from the raw value with no
     * configuration override. It is read through getIsScrollSwitchEnabled.
     */
    private boolean mIsScrollSwitchEnabled = false;
    private AppSession mAppSession = null;
    private TBLMonitorHelper mTBLMonitorHelper = null;
    private TBLExternalPluginLoader mTBLExternalPluginLoader = null;
    @Nullable
    private TBLOnReadyListener mConfigReadyListener = null;
    /**
     * Parallel with mPendingKillSwitchPlacements: callback i is answered for placement i. Both
     * lists are changed together, under the lock on this.
     */
    private final List<TBLKillSwitchCallback> mPendingKillSwitchCallbacks = new ArrayList<>();
    private final List<String> mPendingKillSwitchPlacements = new ArrayList<>();
    @Nullable
    private Map<String, String> mPendingGlobalExtraProperties = null;
    @Nullable
    private List<TBLPage> mPendingConfigPages = new ArrayList();
    /**
     * Collects the extra-property keys that applyExtraProperties does not recognize. The same map
     * reference is handed to pages through onConfigurationReceived and setPageExtraProperties.
     */
    private HashMap<String, String> mUnrecognizedExtraProperties = new HashMap<>();
    private TBLGlobalUncaughtExceptionHandler mGlobalExceptionHandler = null;

    /**
     * Only the debug controller is created here, so enableDebug and getDebugController work before
     * internalGlobalInit. Every other component waits for that call.
     */
    public TaboolaImpl() {
        TBLLogger.d(TAG, "TaboolaImpl constructed.");
        this.mDebugController = new DebugController();
    }

    public final void addPage(TBLPage page) {
        // The lock pairs with the one in flushPendingState. A page added while the queue is being
        // drained either lands in the queue before it is emptied, or sees null and is notified
        // directly. It is never lost and never notified twice by this path.
        synchronized (this) {
            if (this.mPendingConfigPages != null) {
                TBLLogger.d(TAG, "addCreatedPage adding page since configuration is not ready " + page.hashCode());
                this.mPendingConfigPages.add(page);
            } else {
                TBLLogger.d(TAG, "addCreatedPage configuration is ready. Notifying page immediately " + page.hashCode());
                page.onConfigurationReceived(this.mUnrecognizedExtraProperties);
            }
        }
    }

    /**
     * Takes each key's value as the default for the matching configuration key, so configuration
     * can override what the caller passed. For example, SET_GUEH with "true" becomes
     * getConfigValue("setGUEH", true). Boolean.parseBoolean treats anything but "true" (any case),
     * including null, as false.
     */
    public final void applyExtraProperties(Map<String, String> map) {
        // Iterates over a copy, so the caller's map, which may be mPendingGlobalExtraProperties
        // itself, can change without disturbing the loop.
        for (Map.Entry<String, String> entry : new HashMap<>(map).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            switch (TBLExtraProperty.getExtraProperty(key)) {
                case SET_GUEH:
                    TBLGlobalUncaughtExceptionHandler exceptionHandler = this.mGlobalExceptionHandler;
                    // Before internalGlobalInit has created the handler, the toggle is dropped and
                    // only an error is logged.
                    if (exceptionHandler != null) {
                        exceptionHandler.toggle(this.mTBLConfigManager.getConfigValue("setGUEH", Boolean.parseBoolean(value)));
                        break;
                    } else {
                        String tag = TAG;
                        TBLLogger.e(tag, "Trying to enable/disable GUEH before initialization. mGlobalExceptionHandler = null.");
                        break;
                    }
                case EVENTS_MANAGER_ENABLE:
                    TBLEventsManager eventsManager = this.mTBLEventsManager;
                    // With no events manager, the enable flag is ignored silently.
                    if (eventsManager != null) {
                        eventsManager.toggleEventsManager(this.mTBLConfigManager.getConfigValue("eventsManagerEnable", Boolean.parseBoolean(value)));
                        break;
                    } else {
                        break;
                    }
                case EVENTS_MANAGER_MAX_QUEUE_SIZE:
                    TBLEventsManager queueEventsManager = this.mTBLEventsManager;
                    if (queueEventsManager != null) {
                        // The raw value is parsed as an int and used as the default for the
                        // "eventsManagerMaxQueue" configuration key.
                        queueEventsManager.setsQueueMaxSize(this.mTBLConfigManager.getConfigValue("eventsManagerMaxQueue", Integer.parseInt(value)));
                        break;
                    } else {
                        break;
                    }
                case DISABLE_ANR_HANDLER:
                    // The value is ignored: the mere presence of this key stops the handler.
                    this.mANRHandler.stopHandler();
                    break;
                case SCROLL_SWITCH_ENABLED:
                    this.mIsScrollSwitchEnabled = Boolean.parseBoolean(value);
                    break;
                case AUDIENCE_NETWORK_APPLICATION_ID:
                    // TextUtils.isEmpty is true for both null and "", so an empty id leaves the
                    // plugin loader untouched.
                    if (!TextUtils.isEmpty(value)) {
                        this.mTBLExternalPluginLoader.setAudienceNetworkApplicationId(value);
                        break;
                    } else {
                        break;
                    }
                case ENABLE_ADX:
                    // Only "true" loads the plugin. "false" does nothing, so an already loaded
                    // plugin stays loaded.
                    if (Boolean.parseBoolean(value)) {
                        this.mTBLExternalPluginLoader.loadPlugin(TBLExternalPlugin.TaboolaAdxPlugin.INSTANCE, this.mApplicationContext);
                        break;
                    } else {
                        break;
                    }
                case ENABLE_RAW_PROP_FULL:
                    // Each native-holder case first ensures the lazily created holder exists, even
                    // if no native page has been requested yet. These cases use the property key
                    // itself as the configuration key.
                    initNativeGlobalEPs();
                    this.mTBLNativeGlobalEPs.setIsEnabledFullRawDataResponse(this.mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
                    break;
                case ENABLE_RAW_DATA_PROP:
                    initNativeGlobalEPs();
                    this.mTBLNativeGlobalEPs.setIsEnabledRawDataResponse(this.mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
                    break;
                case ALLOW_NON_ORGANIC_OVERRIDE_PROP:
                    initNativeGlobalEPs();
                    this.mTBLNativeGlobalEPs.setShouldAllowNonOrganicClickOverride(this.mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
                    break;
                case USE_HTTP_PROP:
                    initNativeGlobalEPs();
                    this.mTBLNativeGlobalEPs.setUseHttpProp(this.mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
                    break;
                case OVERRIDE_IMAGE_LOAD:
                    initNativeGlobalEPs();
                    this.mTBLNativeGlobalEPs.setOverrideImageLoad(this.mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
                    break;
                case FEATURE_FORCE_CLICK_ON_APP:
                    initNativeGlobalEPs();
                    this.mTBLNativeGlobalEPs.setForceClickOnPackage(this.mTBLConfigManager.getConfigValue(key, value));
                    break;
                case DISABLE_LOCATION_COLLECTION:
                    initNativeGlobalEPs();
                    this.mTBLNativeGlobalEPs.setDisableLocationCollection(this.mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value)));
                    break;
                case HOST_NAME:
                    initNativeGlobalEPs();
                    this.mTBLNativeGlobalEPs.setAndValidateBaseUrl(this.mTBLConfigManager.getConfigValue(key, value));
                    break;
                case API_PARAMS:
                    // The caller's value and the configured value are both parsed into maps, and
                    // the configured entries are put over the caller's. For example, {a=1,b=2}
                    // from the value plus {b=3} from configuration gives {a=1,b=3}.
                    initNativeGlobalEPs();
                    String configValue = this.mTBLConfigManager.getConfigValue(key, value);
                    Map<String, String> apiParams = this.mTBLNativeGlobalEPs.getApiParams(configValue);
                    Map<String, String> valueApiParams = this.mTBLNativeGlobalEPs.getApiParams(value);
                    valueApiParams.putAll(apiParams);
                    this.mTBLNativeGlobalEPs.setApiParamsMap(valueApiParams);
                    break;
                case ALLOW_AUDIENCE_EXCHANGE_CLICK_OVERRIDE:
                    // This case, SHOW_HOME_PAGE_DEBUG_UI and PASS_RAW_CLICK_URL use the raw value
                    // directly, with no configuration override.
                    initNativeGlobalEPs();
                    this.mTBLNativeGlobalEPs.setShouldAllowAudienceExchangeClickOverride(Boolean.parseBoolean(value));
                    break;
                case SHOW_HOME_PAGE_DEBUG_UI:
                    initNativeGlobalEPs();
                    this.mTBLNativeGlobalEPs.setDebugMode(Boolean.parseBoolean(value));
                    break;
                case ENABLE_TRACKING_ARA:
                    TBLARAHandler araHandler = this.mTBLARAHandler;
                    // The handler exists only when the "useARA" feature was enabled during init.
                    // Otherwise the flag is ignored.
                    if (araHandler != null) {
                        araHandler.setIsTrackingAraEnabledAtEP(Boolean.parseBoolean(value));
                        break;
                    } else {
                        break;
                    }
                case PASS_RAW_CLICK_URL:
                    initNativeGlobalEPs();
                    this.mTBLNativeGlobalEPs.setPassRawClickURL(Boolean.parseBoolean(value));
                    break;
                default:
                    // Unrecognized keys accumulate here, and a repeated key overwrites the earlier
                    // value. Pages receive this map when configuration is delivered.
                    this.mUnrecognizedExtraProperties.put(key, value);
                    break;
            }
        }
    }

    // Applies everything that was deferred until the configuration became available.
    public static void flushPendingState(TaboolaImpl impl) {
        // Deferred properties are applied before pages are notified, so any unrecognized keys
        // among them are already in mUnrecognizedExtraProperties when the pages receive that map.
        if (impl.mPendingGlobalExtraProperties != null && !impl.mPendingGlobalExtraProperties.isEmpty()) {
            impl.applyExtraProperties(impl.mPendingGlobalExtraProperties);
            impl.mPendingGlobalExtraProperties = null;
        }
        List<TBLKillSwitchCallback> callbacks;
        List<String> placements;
        // Draining the pages and swapping out the kill-switch lists happen under the same lock
        // that addPage and isKillSwitchEnabledAsync take.
        synchronized (impl) {
            if (impl.mPendingConfigPages == null) {
                TBLLogger.d(TAG, "notifyPagesOfConfiguration no pages are retained");
            } else {
                TBLLogger.d(TAG, "notifyPagesOfConfiguration going to notify " + impl.mPendingConfigPages.size() + " pages");
                Iterator<TBLPage> iterator = impl.mPendingConfigPages.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onConfigurationReceived(impl.mUnrecognizedExtraProperties);
                }
                // Null from here on tells addPage to notify directly and tells
                // isKillSwitchEnabledAsync to stop queuing.
                impl.mPendingConfigPages = null;
            }
            // Copying and clearing inside the lock, then invoking outside it, means callback code
            // runs without this monitor held.
            callbacks = new ArrayList<>(impl.mPendingKillSwitchCallbacks);
            placements = new ArrayList<>(impl.mPendingKillSwitchPlacements);
            impl.mPendingKillSwitchCallbacks.clear();
            impl.mPendingKillSwitchPlacements.clear();
        }
        // Every pending kill-switch request is answered after the configuration is applied, in
        // the order it was made.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onResult(impl.mTBLConfigManager.isKillSwitchEnabled(placements.get(i)));
        }
    }

    /**
     * Static accessor for the shared log tag.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Lazily creates the native holder on first need. Later calls reuse the same instance, and it
     * keeps whatever flags applyExtraProperties set on it.
     */
    public final void initNativeGlobalEPs() {
        if (this.mTBLNativeGlobalEPs == null) {
            this.mTBLNativeGlobalEPs = new TBLNativeGlobalEPs();
        }
    }

    public static void releaseConfigReadyListener(TaboolaImpl impl) {
        // Calling this again after a release finds null and does nothing.
        TBLOnReadyListener listener = impl.mConfigReadyListener;
        if (listener != null) {
            impl.mTBLConfigManager.unsubscribeFromConfigurationChanges(listener);
            impl.mConfigReadyListener = null;
        }
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLABTestAllocator getABTestAllocator() {
        return this.mTBLABTestAllocator;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLARAHandler getARAHandler() {
        return this.mTBLARAHandler;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLAdvertisingIdInfo getAdvertisingIdInfo() {
        return this.mTBLAdvertisingIdInfo;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final String getAppSession(Context context) {
        // Relies on mAppSession from internalGlobalInit.
        return this.mAppSession.getAppSessionString(context);
    }

    @Override // com.cyratra.android.ITBLImpl
    public final Context getApplicationContext() {
        return this.mApplicationContext;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        // Each page receives the shared component instances. loadAndGetConfigManager runs
        // loadConfig again for every page created.
        TBLClassicPage classicPage = new TBLClassicPage(this.mTBLNetworkManager, loadAndGetConfigManager(), this.mTBLPublisherInfo, this.mTBLAdvertisingIdInfo, this.mTBLMonitorHelper, this.mTBLSessionHolder, this.mTBLARAHandler, this.mTBLABTestAllocator, this.mTBLWebViewPreloader, this.mTBLExternalPluginLoader, this.mTBLEventsManager);
        classicPage.setPageUrl(pageUrl).setPageType(pageType);
        // If configuration is already applied, the collected extra properties are set on the page
        // right away. Otherwise the page gets them later through onConfigurationReceived, once
        // addPage's queue is drained.
        if (this.mTBLConfigManager.isConfigurationApplied()) {
            classicPage.setPageExtraProperties(this.mUnrecognizedExtraProperties);
        }
        addPage(classicPage);
        return classicPage;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final DebugController getDebugController() {
        return this.mDebugController;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLEventsManager getEventsManager() {
        return this.mTBLEventsManager;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLExternalPluginLoader getExternalModuleLoader() {
        return this.mTBLExternalPluginLoader;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLGlobalUncaughtExceptionHandler getGlobalExceptionHandler() {
        return this.mGlobalExceptionHandler;
    }

    @Override // com.cyratra.android.ITBLImpl
    public TBLGlobalUncaughtExceptionHandler getGuehImpl(TBLNetworkManager networkManager, Context context) {
        // Each call builds and starts a new handler. internalGlobalInit calls this once and keeps
        // the result.
        return new TBLProductionGuehImpl(networkManager, context).start();
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLHomePage getHomePage(TBLHomePageSettings homePageSettings, TBLHomePageListener homePageListener) {
        // Uses the publisher info stored by init. Unlike the other page factories, it sets no page
        // extra properties, so the page gets them only through addPage.
        TBLHomePage homePage = new TBLHomePage(this.mTBLHomePageDataProvider, this.mTBLHomePageConfig, this.mTBLNetworkManager, loadAndGetConfigManager(), this.mTBLMonitorHelper, this.mTBLAdvertisingIdInfo, this.mTBLPublisherInfo, homePageSettings, homePageListener, this.mTBLSessionHolder);
        addPage(homePage);
        return homePage;
    }

    @Override // com.cyratra.android.ITBLImpl
    public int getImplementationId() {
        // Fixed identifier for this implementation.
        return 0;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final boolean getIsScrollSwitchEnabled() {
        return this.mIsScrollSwitchEnabled;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLMonitorHelper getMonitorHelper() {
        return this.mTBLMonitorHelper;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLNativeGlobalEPs getNativeGlobalEPs() {
        // Ensures the holder exists, so callers never receive null.
        initNativeGlobalEPs();
        return this.mTBLNativeGlobalEPs;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLNativePage getNativePage(String sourceType, String pageUrl) {
        // Makes sure the shared native holder exists before the page is built, even though it is
        // not passed to the page constructor.
        initNativeGlobalEPs();
        TBLNativePage nativePage = new TBLNativePage(this.mTBLNetworkManager, loadAndGetConfigManager(), this.mTBLMonitorHelper, this.mTBLPublisherInfo, this.mTBLAdvertisingIdInfo, this.mTBLSessionHolder).setSourceType(sourceType).setPageUrl(pageUrl);
        if (this.mTBLConfigManager.isConfigurationApplied()) {
            nativePage.setPageExtraProperties(this.mUnrecognizedExtraProperties);
        }
        addPage(nativePage);
        return nativePage;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLNetworkManager getNetworkManager() {
        return this.mTBLNetworkManager;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLPublisherInfo getPublisherInfo() {
        return this.mTBLPublisherInfo;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLSessionHolder getSessionHolder() {
        return this.mTBLSessionHolder;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLCommonFeatures getTBLCommonFeatures() {
        return this.mTBLCommonFeatures;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLWebPage getWebPage() {
        // No publisher info is passed to this page, unlike the classic and native factories.
        TBLWebPage webPage = new TBLWebPage(this.mTBLNetworkManager, loadAndGetConfigManager(), this.mTBLAdvertisingIdInfo, this.mTBLMonitorHelper, false, this.mTBLSessionHolder, this.mTBLARAHandler, this.mTBLABTestAllocator, this.mTBLWebViewPreloader, false, this.mTBLExternalPluginLoader, this.mTBLEventsManager);
        if (this.mTBLConfigManager.isConfigurationApplied()) {
            webPage.setPageExtraProperties(this.mUnrecognizedExtraProperties);
        }
        addPage(webPage);
        return webPage;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLWebViewPreloader getWebViewPreloader() {
        return this.mTBLWebViewPreloader;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final void init(TBLPublisherInfo publisherInfo) {
        this.mTBLPublisherInfo = publisherInfo;
        this.mTBLWebViewPreloader.setPublisherName(publisherInfo.getPublisherName());
    }

    @Override // com.cyratra.android.ITBLImpl
    public void internalGlobalInit(Context context) {
        TBLLogger.d(TAG, "TaboolaImpl | init called..");
        this.mApplicationContext = context;
        this.mTBLManifestParser = new TBLManifestParser(context);
        this.mTBLCommonFeatures = new TBLCommonFeatures("4.0.32");
        this.mAppSession = new AppSession(context);
        this.mTBLAdvertisingIdInfo = new TBLAdvertisingIdInfo(context);
        this.mTBLSessionHolder = new TBLSessionHolder();
        this.mTBLNetworkManager = new TBLNetworkManager(context, this.mTBLSessionHolder);
        this.mTBLEventsManager = new TBLEventsManager(context, this.mTBLNetworkManager);
        this.mGlobalExceptionHandler = getGuehImpl(this.mTBLNetworkManager, context);
        this.mTBLConfigManager = new TBLConfigManager(context, this.mTBLNetworkManager, this.mGlobalExceptionHandler, this.mTBLEventsManager, this.mTBLManifestParser);
        this.mANRHandler = new TBLANRHandler(context, this.mTBLConfigManager);
        this.mTBLHomePageConfig = new TBLHomePageConfig(this.mTBLConfigManager, TBLSdkDetailsHelper.getPackageInfo(context));
        this.mTBLHomePageDataProvider = new TBLHomePageDataProvider(this.mTBLHomePageConfig, this.mTBLConfigManager);
        this.mTBLMonitorHelper = new TBLMonitorHelper();
        this.mTBLExternalPluginLoader = new TBLExternalPluginLoader(this.mTBLConfigManager);
        // The optional handlers are created before the preloader, so it receives them, or null
        // when their features are off.
        if (this.mTBLCommonFeatures.isFeatureEnabled("useARA")) {
            this.mTBLARAHandler = new TBLARAHandler(this.mTBLNetworkManager, this.mTBLConfigManager, this.mApplicationContext);
        }
        if (this.mTBLCommonFeatures.isFeatureEnabled("useABTestAllocator")) {
            this.mTBLABTestAllocator = new TBLABTestAllocator(this.mApplicationContext, this.mTBLConfigManager);
        }
        this.mTBLExternalPluginLoader.loadPlugin(TBLExternalPlugin.TaboolaMetaPlugin.INSTANCE, this.mApplicationContext);
        // When configuration must be awaited, a listener is subscribed and the queues stay active.
        // Otherwise the pending-page list is dropped, so pages are notified immediately from the
        // start.
        if (this.mTBLConfigManager.shouldWaitForConfiguration()) {
            this.mConfigReadyListener = new ConfigReadyListener(this);
            this.mTBLConfigManager.subscribeToConfigurationChanges(this.mConfigReadyListener);
        } else {
            this.mPendingConfigPages = null;
        }
        this.mTBLWebViewPreloader = new TBLWebViewPreloader(this.mApplicationContext, this.mTBLMonitorHelper, this.mTBLAdvertisingIdInfo, this.mTBLConfigManager, this.mTBLSessionHolder, this.mTBLNetworkManager, this.mTBLARAHandler, this.mTBLABTestAllocator, this.mTBLExternalPluginLoader, this.mTBLEventsManager);
        this.mTBLMonitorHelper.start(context, null);
        // Clearing UTM params from the previous session is skipped for a null context. Any
        // exception it throws is logged rather than rethrown, so init still completes.
        if (context == null) {
            TBLLogger.e(TAG, "[ATTRIBUTION] Context is null, skipping clearing UTM params from previous session");
            return;
        }
        try {
            TBLPushTrackingParamsReader.clearUtmParamsIfSessionChanged(context);
        } catch (Exception e) {
            TBLLogger.e(TAG, "[ATTRIBUTION] ERROR in clearUtmParamsFromPreviousSession", e);
        }
    }

    @Override // com.cyratra.android.ITBLImpl
    public final boolean isKillSwitchEnabled(String placement) {
        // Before internalGlobalInit has created the config manager, every placement reports false.
        if (this.mTBLConfigManager != null) {
            return this.mTBLConfigManager.isKillSwitchEnabled(placement);
        }
        return false;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final void isKillSwitchEnabledAsync(String placement, TBLKillSwitchCallback killSwitchCallback) {
        // Not yet applied and still awaited: the callback and placement are queued and answered
        // in flushPendingState. The lock pairs with the one there, so no request is missed.
        synchronized (this) {
            if (!this.mTBLConfigManager.isConfigurationApplied() && this.mPendingConfigPages != null) {
                this.mPendingKillSwitchCallbacks.add(killSwitchCallback);
                this.mPendingKillSwitchPlacements.add(placement);
                return;
            }
        }
        // Reached when configuration is already applied or no longer awaited. The callback then
        // runs synchronously on the caller's thread.
        killSwitchCallback.onResult(this.mTBLConfigManager.isKillSwitchEnabled(placement));
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLConfigManager loadAndGetConfigManager() {
        // loadConfig runs on every call. The returned manager is always the same shared instance.
        this.mTBLConfigManager.loadConfig();
        return this.mTBLConfigManager;
    }

    @Override // com.cyratra.android.ITBLImpl
    public void registerTaboolaExceptionHandler(TBLExceptionHandler exceptionHandler) {
        // Before internalGlobalInit, the handler is not registered and only a debug message is
        // logged.
        if (this.mGlobalExceptionHandler != null) {
            this.mGlobalExceptionHandler.registerExceptionHandler(exceptionHandler);
        } else {
            TBLLogger.d(TAG, "registerTaboolaExceptionHandler | not registering handler, mGlobalExceptionHandler is null.");
        }
    }

    @Override // com.cyratra.android.ITBLImpl
    public final void reportTaboolaEvent(TBLSessionInfo sessionInfo, TBLEvent... events) {
        // Delegates using the publisher info stored by init.
        reportTaboolaEvent(this.mTBLPublisherInfo, sessionInfo, events);
    }

    @Override // com.cyratra.android.ITBLImpl
    public void setGlobalExtraProperties(Map<String, String> map) {
        // An empty map is ignored outright.
        if (map.isEmpty()) {
            return;
        }
        // While configuration is awaited, maps merge into the pending map. For example, {a=1} then
        // {a=2,b=3} leaves {a=2,b=3}, which flushPendingState applies later. Otherwise the
        // properties are applied at once.
        if (this.mTBLConfigManager.shouldWaitForConfiguration()) {
            if (this.mPendingGlobalExtraProperties == null) {
                this.mPendingGlobalExtraProperties = new HashMap();
            }
            this.mPendingGlobalExtraProperties.putAll(map);
        } else {
            applyExtraProperties(map);
        }
    }

    @Override // com.cyratra.android.ITBLImpl
    public final void setLogLevel(int i) {
        // When the SDK monitor is enabled, the requested level is replaced by 3 whatever the
        // caller passed.
        if (this.mTBLMonitorHelper.isSdkMonitorEnabled().booleanValue()) {
            i = 3;
        }
        TBLLogger.setLogLevel(i);
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLHomePage getHomePage(TBLPublisherInfo publisherInfo, TBLHomePageSettings homePageSettings, TBLHomePageListener homePageListener) {
        // Same as the two-argument home page factory, but with the caller's publisher info instead
        // of the one stored by init.
        TBLHomePage homePage = new TBLHomePage(this.mTBLHomePageDataProvider, this.mTBLHomePageConfig, this.mTBLNetworkManager, loadAndGetConfigManager(), this.mTBLMonitorHelper, this.mTBLAdvertisingIdInfo, publisherInfo, homePageSettings, homePageListener, this.mTBLSessionHolder);
        addPage(homePage);
        return homePage;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final void reportTaboolaEvent(TBLPublisherInfo publisherInfo, TBLSessionInfo sessionInfo, TBLEvent... events) {
        // A null array is ignored. Only TBLMobileEvent instances are forwarded; other types are
        // logged and dropped. For example, [mobile, other, mobile] forwards two events in their
        // original order.
        if (events != null) {
            ArrayList arrayList = new ArrayList();
            for (TBLEvent event : events) {
                if (event instanceof TBLMobileEvent) {
                    arrayList.add((TBLMobileEvent) event);
                } else {
                    TBLLogger.e(TAG, "Taboola event type is unrecognizable.");
                }
            }
            // If nothing forwardable remains, the events manager is not called.
            if (!arrayList.isEmpty()) {
                this.mTBLEventsManager.reportTaboolaMobileEvent(publisherInfo, sessionInfo, (TBLMobileEvent[]) arrayList.toArray(new TBLMobileEvent[0]));
            }
        }
    }

    @Override // com.cyratra.android.ITBLImpl
    public final void enableDebug(int... modes) {
        // Works before internalGlobalInit, because the debug controller is created in the
        // constructor.
        this.mDebugController.setModes(modes);
    }
}
