/*
 * Keeps the app's downloaded Configuration in one shared instance and answers lookups against it.
 * Lookups cover navigation and section entries, found by index or title, and entries of its
 * custom-api list, matched on their type string. The Configuration is loaded lazily from a
 * Supplier on first read, or replaced by setConfiguration. Ad lookups instead read a separate ads
 * configuration from PreferencesManager. The config, widget CSS, language, ads and party-colour
 * downloads start a Firebase Performance trace in the shared myTrace field and queue asynchronous
 * requests; the Retrofit callbacks receive this manager. The remaining helpers split deeplink
 * strings on fixed query fragments and resolve colours, timeouts and sizes, with fixed fallbacks
 * when entries are missing.
 */
package com.velvino.core.config.manager;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.AdConfigApis;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.config.model.CustomApis;
import com.velvino.core.config.model.MenuItem;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.PartyColorFromConfig;
import com.velvino.core.config.model.Section;
import com.velvino.core.cricket.dto.SessionTextResponseModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.io.response.ElectionApiCall;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import unnamed.CachedConfigLoader;
import unnamed.CommonHelpers;
import unnamed.GeneralUtils;
import unnamed.WidgetCssConfigCallback;

public class ConfigManager {
    private static final String TAG = "ConfigManager";
    /**
     * Shared instance, created on the first getInstance call. Several methods below call
     * getInstance() instead of using this, so they read the shared instance even when called on
     * one built with the public constructor.
     */
    private static ConfigManager sInstance;
    /**
     * A single trace slot. The five trace-starting download methods each replace it with a new
     * started trace, and savePartyColorAndStopTrace, like any holder of getTrace, acts on whatever
     * trace the field holds at that moment.
     */
    private Trace myTrace;
    /**
     * Set by setMicroTab and read by getMicroTab; starts as an empty string rather than null.
     */
    private String mMicroTabName = "";
    /**
     * Public flags that other code reads and writes directly; no method in this class reads them.
     */
    public boolean isFromDeeplinkNavigation = false;
    public boolean isPipEnabled = false;
    public boolean isBackFromPhotoDetail = false;
    public boolean isBackFromTvShowsVideoListing = false;
    /**
     * Volatile, so the unlocked first read in getConfiguration sees a fully published object
     * written under configLock.
     */
    private volatile Configuration mConfiguration;
    /**
     * Guards the lazy load in getConfiguration and the replacement in setConfiguration.
     * getSection, updateConfigLocally and a few other section methods lock on this instead, so the
     * two locks do not exclude each other.
     */
    private final Object configLock = new Object();
    private String mPushMessageText;
    /**
     * Properties read by getPageSize. The map is null until the first setConfiguration, which
     * swaps in a fresh empty ConcurrentHashMap each time.
     */
    private Map<String, String> configProps;
    /**
     * Source of the configuration when none has been set; it is called only from the locked branch
     * of getConfiguration.
     */
    private final Supplier<Configuration> cachedConfigLoader;

    public ConfigManager() {
        cachedConfigLoader = new CachedConfigLoader(1 << 4);
    }

    /**
     * Locks on the class on every call, not just the first, so creation and return are serialized
     * across threads; the instance is created once and then reused.
     */
    public static ConfigManager getInstance() {
        synchronized (ConfigManager.class) {
            if (sInstance == null) {
                sInstance = new ConfigManager();
            }
            return sInstance;
        }
    }

    /**
     * Queues an asynchronous Retrofit fetch of the main configuration. AppConfigCallback receives
     * this manager, the context, the caller's callbacks and the url.
     */
    public void downloadConfig(
            Context context, String url, ConfigDownloadCallbacks configDownloadCallbacks) {
        LogUtils.LOGD("BaseActivity downloadConfig", "downloadConfig***********" + url);
        // The trace starts before the url check, as in all five trace-starting downloads. With an
        // empty url a trace is started, but no request is queued and no callback runs.
        myTrace = FirebasePerformance.getInstance().newTrace("config_download_time_start");
        myTrace.start();
        if (!TextUtils.isEmpty(url)) {
            RetrofitInstance.getRetrofitInstance().create(ApiService.class).getConfig(url)
                    .enqueue(new AppConfigCallback(this, context, configDownloadCallbacks, url));
        }
    }

    /**
     * Fetches a Navigation through the Volley queue, parsed by GsonObjectRequest. The result or
     * error goes straight to the caller's listeners without changing the stored configuration;
     * updateConfigLocally can merge such a Navigation into it.
     */
    public void downloadSection(
            String url,
            Response.Listener<Navigation> onSuccessRes,
            Response.ErrorListener onErrorRequest) {
        LogUtils.LOGD("download sections", "downloadSections*******" + url);
        Request<Navigation> request =
                new GsonObjectRequest<Navigation>(
                        Request.Method.GET,
                        url,
                        Navigation.class,
                        false,
                        onSuccessRes,
                        onErrorRequest);
        // The tag lets Volley's RequestQueue.cancelAll with "SectionRequest" cancel pending
        // section fetches as a group.
        request.setTag("SectionRequest");
        VolleyRequestQueue.getInstance().addToRequestQueue(request);
    }

    /**
     * Same pattern as downloadSection, but for Albums. It is skipped entirely on an empty url,
     * carries no tag, and is added to the raw RequestQueue rather than through addToRequestQueue.
     */
    public void downloadAlbum(
            Context context,
            String url,
            Response.Listener<Albums> onSuccessListener,
            Response.ErrorListener errorListener) {
        if (!TextUtils.isEmpty(url)) {
            Request<Albums> request =
                    new GsonObjectRequest<Albums>(
                            Request.Method.GET,
                            url,
                            Albums.class,
                            false,
                            onSuccessListener,
                            errorListener);
            VolleyRequestQueue.getInstance().getRequestQueue().add(request);
        }
    }

    /**
     * Queues the widget CSS fetch. WidgetCssConfigCallback receives this manager, the context and
     * the folder name; no ConfigDownloadCallbacks are passed, so this method gives its caller no
     * completion signal.
     */
    public void downloadWidgetCssConfig(
            Context context,
            String customCssUrl,
            String customFolderName) {
        LogUtils.LOGD("BaseActivity", " Downloading *********WidgetCSS*********" + customCssUrl);
        myTrace = FirebasePerformance.getInstance().newTrace("widget_css_config_download_time_start");
        myTrace.start();
        if (!TextUtils.isEmpty(customCssUrl)) {
            RetrofitInstance.getRetrofitInstance().create(ApiService.class).getWidgetCSS(customCssUrl)
                    .enqueue(new WidgetCssConfigCallback(this, context, customFolderName));
        }
    }

    /**
     * Queues the language config fetch. LanguageConfigCallback receives this manager, the context
     * and the caller's ConfigDownloadCallbacks.
     */
    public void downloadLanguageConfig(
            Context context, String languageConfigUrl,
            ConfigDownloadCallbacks configDownloadCallbacks) {

        LogUtils.LOGD("BaseActivity", " Downloading *********LanguageConfig*********" + languageConfigUrl);
        myTrace = FirebasePerformance.getInstance().newTrace("language_config_download_time_start");
        myTrace.start();
        if (!TextUtils.isEmpty(languageConfigUrl)) {
            RetrofitInstance.getRetrofitInstance().create(ApiService.class).getLanguageConfig(languageConfigUrl)
                    .enqueue(new LanguageConfigCallback(this, context, configDownloadCallbacks));
        }
    }

    /**
     * Queues the ads config fetch. AdsConfigCallback receives this manager, the context and the
     * caller's ConfigDownloadCallbacks.
     */
    public void downloadAdsConfig(Context context, String customAdsUrl,
                                  ConfigDownloadCallbacks configDownloadCallbacks) {
        LogUtils.LOGD("BaseActivity", " Downloading *********AdsConfig*********" + customAdsUrl);
        myTrace = FirebasePerformance.getInstance().newTrace("ads_config_download_time_start");
        myTrace.start();
        if (!TextUtils.isEmpty(customAdsUrl)) {
            RetrofitInstance.getRetrofitInstance().create(ApiService.class).getAdsConfig(customAdsUrl)
                    .enqueue(new AdsConfigCallback(this, context, configDownloadCallbacks));
        }
    }

    /**
     * Fetches party colours through ElectionApiCall, parsed into PartyColorFromConfig. The result
     * is handed to savePartyColorAndStopTrace, which stores the colours and ends the trace started
     * just above.
     */
    public void downloadPartyColorConfig(Context context, String constituencyUrl) {
        myTrace = FirebasePerformance.getInstance().newTrace("part_color_start_time");
        myTrace.start();
        if (!TextUtils.isEmpty(constituencyUrl)) {
            ElectionApiCall electionApiCall = new ElectionApiCall();
            electionApiCall.getData(constituencyUrl, PartyColorFromConfig.class, partyColor -> {
                savePartyColorAndStopTrace(this, context, partyColor);
                // The Kotlin function type expects a Unit result, so the Java lambda returns
                // Unit.INSTANCE explicitly.
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Static accessor that lets callback classes holding a ConfigManager reach the current trace.
     * It returns whatever trace the latest download stored, which is null before any
     * trace-starting download has run.
     */
    public static Trace getTrace(ConfigManager configManager) {
        return configManager.myTrace;
    }

    /**
     * The party colours are saved only when getPs() and its party map getP() are non-null; the
     * trace is stopped either way.
     */
    public static void savePartyColorAndStopTrace(ConfigManager
                                                          configManager, Context context, PartyColorFromConfig partyColorFromConfig) {

        if (partyColorFromConfig != null && partyColorFromConfig.getPs() != null &&
                partyColorFromConfig.getPs().getP() != null)
            PreferencesManager.getInstance(context).
                    savePartyColorDetail(partyColorFromConfig.getPs().getP());

        // Relies on myTrace having been set, which holds when this runs from the lambda in
        // downloadPartyColorConfig.
        configManager.myTrace.stop();
    }

    public void setPushNewsMessageText(String pushMessage) {
        mPushMessageText = pushMessage;
    }

    /**
     * Double-checked lazy load. Once loaded, the unlocked read of the volatile field returns at
     * once; the second read under configLock keeps two racing threads from both calling the
     * loader.
     */
    public Configuration getConfiguration() {
        Configuration configuration = mConfiguration;
        if (configuration == null) {
            synchronized (configLock) {
                configuration = mConfiguration;
                if (configuration == null) {
                    // A null from the loader is stored as null, so the next call takes the lock
                    // again and asks the loader once more.
                    configuration = cachedConfigLoader.get();
                    mConfiguration = configuration;
                }
            }
        }
        return configuration;
    }

    /**
     * Replaces the configuration under the same lock as the lazy load, so a concurrent first read
     * cannot overwrite it with the loader's result afterwards. It also resets configProps to an
     * empty map.
     */
    public void setConfiguration(Configuration mConfiguration) {
        synchronized (configLock) {
            this.mConfiguration = mConfiguration;
            this.configProps = new ConcurrentHashMap<>();
        }
    }

    /**
     * Reads "size" from configProps. A null map, a missing key (parseInt of null throws) or a
     * non-numeric value all end in the default 20. Example: a map holding size "10" gives 10.
     */
    public int getPageSize() {
        try {
            Map<String, String> props = configProps;
            if (props != null) {
                return Integer.parseInt(props.get("size"));
            }
        } catch (Exception ex) {
        }
        return 20;
    }

    /**
     * Returns the section at sectionIndex inside the navigation at navigationIndex. It gives null
     * when the configuration, either list or the navigation entry is missing, or when either index
     * is negative or at or past its list's size. Example: with 3 navigations, navigationIndex 3
     * gives null.
     */
    public Section getSection(int sectionIndex, int navigationIndex) {
        synchronized (this) {
            if (getConfiguration() != null) {
                List<Navigation> navigationList = getConfiguration().getNavigationList();
                if (navigationList == null
                        || navigationList.size() <= navigationIndex
                        || navigationIndex < 0 || (navigationList.get(navigationIndex)) == null) {
                    return null;
                } else {
                    List<Section> sectionList =
                            navigationList.get(navigationIndex).getSections();
                    if (sectionList == null || sectionList.size() <= sectionIndex || sectionIndex < 0) {
                        return null;
                    } else {
                        return navigationList.get(navigationIndex).getSections().get(sectionIndex);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Bounds-checks against getNavigation() of the configuration, a different accessor from the
     * getNavigationList() used by most methods here. A negative or too-large index gives null.
     */
    public Navigation getNavigation(int navigationIndex) {
        if (navigationIndex >= 0
                && getConfiguration() != null
                && getConfiguration().getNavigation().size() > navigationIndex) {
            return getConfiguration().getNavigation().get(navigationIndex);
        }
        return null;
    }

    /**
     * Returns the raw type of the navigation at the index. It gives null when the configuration or
     * list is missing or empty, or when the index is at or past the end.
     */
    public String getNavigationTypeBasedOnIndex(int navigationIndex) {
        Configuration configuration = getConfiguration();
        if (configuration != null) {
            List<Navigation> navigationItemList = configuration.getNavigationList();
            if (navigationItemList != null
                    && navigationItemList.size() > 0
                    && navigationItemList.size() > navigationIndex) {
                return navigationItemList.get(navigationIndex).type;
            }
        }
        return null;
    }

    /**
     * Looks up by index in getNavigationList(). It gives null when the configuration or list is
     * missing, or when the index is at or past the list's size.
     */
    public Navigation getNavigation(int navigationIndex, Context context) {
        if (getConfiguration() != null) {
            List<Navigation> navigationItemList = getConfiguration().getNavigationList();
            if (navigationItemList != null && navigationItemList.size() > navigationIndex) {
                return navigationItemList.get(navigationIndex);
            }
        }
        return null;
    }

    /**
     * Merges a freshly fetched Navigation into the stored navigation at navigationIndex. Only its
     * sections replace the stored ones; the stored entry's other fields stay, and set writes the
     * same object back into the list.
     */
    public void updateConfigLocally(
            Context context, int navigationIndex, Navigation navigationItem) {
        synchronized (this) {
            if (getConfiguration() != null) {
                List<Navigation> navigationItemList = getConfiguration().getNavigationList();
                if (navigationItemList != null
                        && navigationItemList.size() > navigationIndex
                        && navigationIndex >= 0) {
                    Navigation navigation = navigationItemList.get(navigationIndex);
                    navigation.setSections(navigationItem.getSections());
                    navigationItemList.set(navigationIndex, navigation);
                    // Custom-api merge rules: a non-empty stored map gets the item's entries put
                    // over it by key; a null stored map adopts the item's map when that has
                    // entries; an empty stored map is left untouched. Example: stored {1:A,2:B}
                    // plus item {2:C,3:D} gives {1:A,2:C,3:D}.
                    if (getConfiguration().getmCustomAPI() != null) {
                        Map<Integer, Api> customAPIs = getConfiguration().getmCustomAPI();

                        if (!customAPIs.isEmpty()) {

                            if (navigationItem.getmCustomAPI() != null && navigationItem.getmCustomAPI().size() > 0) {

                                for (Map.Entry<Integer, Api> entry : navigationItem.getmCustomAPI().entrySet()) {
                                    customAPIs.put(entry.getKey(), entry.getValue());
                                }
                            }

                            getConfiguration().setmCustomAPI(customAPIs);
                        }
                    } else {
                        if (navigationItem.getmCustomAPI() != null && navigationItem.getmCustomAPI().size() > 0) {
                            getConfiguration().setmCustomAPI(navigationItem.getmCustomAPI());
                        }

                    }

                    // Persists the whole configuration only when the saved copy's navigation at
                    // this index still has null sections. So the first sections fetched for a tab
                    // reach preferences, and later refreshes change memory only.
                    if (PreferencesManager.getInstance(context).getConfig() != null
                            && PreferencesManager.getInstance(context).getConfig()
                            .getNavigation().get(navigationIndex).getSections()
                            == null) {
                        PreferencesManager.getInstance(context).saveConfig(getConfiguration());
                    }
                }
            }
        }
    }

    /**
     * Stores the given item as the configuration's deeplinkNavigation, replacing any earlier one;
     * does nothing when no configuration is available.
     */
    public void updateConfigForItemLocally(
            Context context, int navigationIndex, Navigation navigationItem) {
        if (getConfiguration() != null) {
            getConfiguration().deeplinkNavigation = (navigationItem);
        }
    }

    /**
     * Returns the index of the first navigation whose title or te equals the argument, ignoring
     * case and skipping empty fields. A null argument gives -1, since equalsIgnoreCase(null) is
     * false.
     */
    public int getNavigationIndexBasedOntitle(String title) {
        Configuration configuration = getConfiguration();
        if (configuration != null) {
            List<Navigation> navigationList = configuration.getNavigationList();
            if (navigationList != null) {
                for (int i = 0; i < navigationList.size(); i++) {

                    if (!TextUtils.isEmpty(navigationList.get(i).title) && navigationList.get(i)
                            .title.equalsIgnoreCase(title)
                            || !TextUtils.isEmpty(navigationList.get(i).te) && navigationList.get(i)
                            .te
                            .equalsIgnoreCase(title)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Finds a section index by title or te, ignoring case, after possibly pruning the navigation's
     * section list. It gives -1 when the configuration is missing, the list is null or nothing
     * matches.
     */
    public int getSectionPositionBasedOntitle(Context context, String title, int navigationIndex) {
        synchronized (this) {
            Configuration configuration = getConfiguration();
            Navigation navigation;
            List<Section> sectionList = null;
            if (configuration != null) {

                navigation = configuration.getNavigationList().get(navigationIndex);
                sectionList = navigation.getSections();

                // Pruning runs only when the regular-home-page switch is off and the navigation
                // has a feed url. It removes entries from the list object that getSections()
                // returned, which is also the list searched below.
                if (sectionList != null && !PreferencesManager.getInstance(context).isSwitchToRegularHomePage()) {

                    if (!sectionList.isEmpty() && !TextUtils.isEmpty(navigation.getFeedUrl())) {
                        // Iterating from the end keeps remove(i) from shifting entries not yet
                        // visited. Example: three tab-less sections with topNav "", "1" and "0"
                        // leave only the middle one, now at index 0.
                        for (int i = sectionList.size() - 1; i >= 0; i--) {
                            // keep only top-nav sections that have no tabs
                            if (TextUtils.isEmpty(sectionList.get(i).getTopNav()))
                                sectionList.remove(i);
                            else if (!TextUtils.isEmpty(sectionList.get(i).getTopNav())
                                    && sectionList.get(i).getTopNav().equals("0"))
                                sectionList.remove(i);
                            else if (sectionList.get(i).getTabList() != null &&
                                    !sectionList.get(i).getTabList().isEmpty())
                                sectionList.remove(i);
                        }
                    }
                }


                if (sectionList != null) {

                    // Indexes refer to the list after pruning. Example: remaining sections titled
                    // "India" and "World" with title "world" give 1.
                    for (int i = 0; i < sectionList.size(); i++) {
                        Section Input = sectionList.get(i);
                        if (!TextUtils.isEmpty(title)
                                && (Input.getTitle().equalsIgnoreCase(title)
                                || (!TextUtils.isEmpty(Input.getTe())
                                && Input.getTe().equalsIgnoreCase(title)))) {
                            return i;
                        }
                    }
                    return -1;
                }
            }
            return -1;
        }
    }

    /**
     * Unlike the other lookups, a missing navigation, an empty title or no match gives 0, so a
     * miss looks the same as a match on the first section.
     */
    public int getSectionPositionInNavigation(Navigation navigation, String sectionTitle) {
        if (navigation != null && navigation.getSections() != null && !TextUtils.isEmpty(sectionTitle)) {
            List<Section> sectionList = navigation.getSections();
            for (int i = 0; i < sectionList.size(); i++) {
                if (sectionList.get(i).title != null && sectionList.get(i).title.equalsIgnoreCase(sectionTitle)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * True only when the navigation at the index has exactly one section and the requested section
     * is index 0. Every missing or out-of-range case gives false.
     */
    public boolean isShowNavigationTitle(int sectionIndex, int navigationIndex) {
        synchronized (this) {
            Configuration configuration = getConfiguration();
            if (configuration != null) {
                List<Navigation> navigationList = getConfiguration().getNavigationList();
                if (navigationList == null
                        || navigationList.size() <= navigationIndex
                        || navigationIndex < 0) {
                    return false;
                } else {
                    Navigation navigation = navigationList.get(navigationIndex);
                    if (navigation == null) {
                        return false;
                    } else {
                        List<Section> sectionList = navigation.getSections();
                        return sectionList != null && sectionList.size() == 1 && sectionIndex == 0;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Ad lookups read this preferences copy on each call, not the in-memory Configuration, so they
     * reflect whatever was last saved there.
     */
    public AdConfigApis getAdsConfiguration() {
        return PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getAdsConfig();
    }

    /**
     * Returns the pubUrl of the first ad entry whose adsType equals the argument exactly and whose
     * pubUrl is non-empty. Entries with an empty pubUrl are passed over and the scan continues.
     */
    public String getCustomAdsApiPubUrl(String migratedApiType) {
        AdConfigApis adConfiguration = getAdsConfiguration();
        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (migratedApiType.equals(api.getAdsType()) && !TextUtils.isEmpty(api.getPubUrl())) {
                        return api.getPubUrl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Matches adsType ignoring case and returns the first match, whatever its status. An empty
     * type returns null before scanning.
     */
    public Api getCustomAdsObj(String migratedApiType) {
        AdConfigApis adConfiguration = getAdsConfiguration();
        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null && !TextUtils.isEmpty(migratedApiType)) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (migratedApiType.equalsIgnoreCase(api.getAdsType())) {
                        return api;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Matches on type rather than adsType, exactly, and returns the first match's frequency, even
     * when that is null.
     */
    public String getCustomAdsApiFrequency(String migratedApiType) {
        AdConfigApis adConfiguration = getAdsConfiguration();
        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (migratedApiType.equals(api.getType())) {
                        return api.getFrequency();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Matches on type exactly and returns the first match's banner.
     */
    public String getCustomAdsApiImg(String migratedApiType) {
        AdConfigApis adConfiguration = getAdsConfiguration();
        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (migratedApiType.equals(api.getType())) {
                        return api.getBanner();
                    }
                }
            }
        }
        return null;
    }


    /**
     * Returns the url (not a status field) of the first entry whose adsType equals the argument
     * exactly, even when that url is empty.
     */
    public String getBannerDFPAdsObjStatus(String migratedApiType) {
        AdConfigApis adConfiguration = getAdsConfiguration();
        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (migratedApiType.equals(api.getAdsType())) {
                        return api.getUrl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the type of the first entry whose adsType matches ignoring case and whose adsStatus
     * is "1". Any exception during the scan, such as one from a null adsStatus, is printed and
     * turns into null.
     */
    public String getCustomAdsApiTypeIfEnabled(String migratedApiType) {

        try {

            AdConfigApis adConfiguration = getAdsConfiguration();

            if (adConfiguration != null) {
                if (adConfiguration.getCustomapis().getApi() != null) {
                    List<Api> apis = (adConfiguration.getCustomapis().getApi());
                    for (Api api : apis) {
                        if (migratedApiType.equalsIgnoreCase(api.getAdsType()) &&
                                api.getAdsStatus().equalsIgnoreCase("1")) {
                            return api.getType();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Matches on type exactly. The first entry of that type decides the result, even when both its
     * dmurl and url are empty.
     */
    public String getSplashAdsDMUrl(String migratedApiType) {


        AdConfigApis adConfiguration = getAdsConfiguration();

        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (migratedApiType.equals(api.getType())) {
                        // fall back to the plain url when no dmurl is configured
                        if (!TextUtils.isEmpty(api.getDmurl())) {
                            return api.getDmurl();
                        } else {
                            return api.getUrl();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Matches on type exactly and returns url only; getSplashAdsDMUrl is the variant that prefers
     * dmurl.
     */
    public String getSplashAdsData(String migratedApiType) {


        AdConfigApis adConfiguration = getAdsConfiguration();

        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (migratedApiType.equals(api.getType())) {
                        return api.getUrl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Like getCustomAdsApiPubUrl, but for url: exact adsType match, with entries whose url is
     * empty skipped.
     */
    public String getCustomAdsApiUrl(String migratedApiType) {

        AdConfigApis adConfiguration = getAdsConfiguration();

        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (migratedApiType.equals(api.getAdsType()) && !TextUtils.isEmpty(api.getUrl())) {
                        return api.getUrl();
                    }
                }
            }
        }
        return null;

    }

    /**
     * Matches by substring in both directions: the entry's adsType must contain fallbackAdsType,
     * and the section's enabled-ads string must contain that adsType. Example: fallback "listing",
     * entry "dfp_listing" and section string "dfp_listing,dfp_native" match, returning the entry's
     * url.
     */
    public String getAdsUrlForSelectedSectionIfEnabled(String fallbackAdsType, String adsEnabledOnSection) {

        AdConfigApis adConfiguration = getAdsConfiguration();

        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (api.getAdsType().contains(fallbackAdsType) &&
                            adsEnabledOnSection.contains(api.getAdsType())) {
                        return api.getUrl();
                    }
                }
            }
        }
        return null;

    }

    /**
     * Matches on type exactly and returns the first match's status.
     */
    public String getCustomAdsTypeStatus(String migratedApiType) {

        AdConfigApis adConfiguration = getAdsConfiguration();

        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (migratedApiType.equals(api.getType())) {
                        return api.getStatus();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Starts from frequency as the fallback text and replaces it with the url of the first type
     * match, then multiplies the number by 1000. Example: url "3" gives 3000; no match with
     * frequency "5" gives 5000. A non-numeric text is logged to Crashlytics and gives 4000; a null
     * text gives 4000 without logging.
     */
    public int getCustomAdsApiTimeout(String migratedType, String frequency) {
        String localiteUrl = frequency;
        AdConfigApis adConfiguration = getAdsConfiguration();

        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (migratedType.equals(api.getType())) {
                        localiteUrl = api.getUrl();
                        break;
                    }
                }
            }
        }

        if (localiteUrl != null) {
            try {
                // configured in seconds
                return Integer.parseInt(localiteUrl) * 1000;
            } catch (Exception ex) {
                CrashlyticsHandler.Companion.getInstance().logException(ex);
                return 4000;
            }
        }


        return 4000;
    }

    /**
     * Same as the two-argument form, but the fallback text is "0". No match gives 0; null or
     * non-numeric text also gives 0, and only the non-numeric case is logged.
     */
    public int getCustomAdsApiTimeout(String migratedType) {
        String localiteUrl = "0";
        AdConfigApis adConfiguration = getAdsConfiguration();

        if (adConfiguration != null) {
            if (adConfiguration.getCustomapis().getApi() != null) {
                List<Api> apis = (adConfiguration.getCustomapis().getApi());
                for (Api api : apis) {
                    if (migratedType.equals(api.getType())) {
                        localiteUrl = api.getUrl();
                        break;
                    }
                }
            }
        }

        if (localiteUrl != null) {
            try {
                // configured in seconds
                return Integer.parseInt(localiteUrl) * 1000;
            } catch (Exception ex) {
                CrashlyticsHandler.Companion.getInstance().logException(ex);
                return 0;
            }
        }


        return 0;
    }

    /**
     * Reads the shared instance's "dfp_native_newsdetail" ad entry. When its url is non-empty and
     * adsStatus is "1", the url is split on commas into ad unit ids. Example: "a,b" gives
     * ["a","b"]. Otherwise it returns null, and any exception is printed.
     */
    public String[] getDfpAdUnitIdsForStoryDetail() {

        String[] dfpAdUnitIds = null;
        try {

            Api api = ConfigManager.getInstance().getCustomAdsObj("dfp_native_newsdetail");
            if (api != null && !TextUtils.isEmpty(api.getUrl()) && api.getAdsStatus().equalsIgnoreCase("1")) {
                dfpAdUnitIds = api.getUrl().split(",");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dfpAdUnitIds;
    }

    /**
     * Same rule, applied to the "dfp_spotlight_detail" entry.
     */
    public String[] getDfpAdUnitIdsForSpotlightDetail() {

        String[] dfpAdUnitIds = null;
        try {

            Api api = ConfigManager.getInstance().getCustomAdsObj("dfp_spotlight_detail");
            if (api != null && !TextUtils.isEmpty(api.getUrl()) && api.getAdsStatus().equalsIgnoreCase("1")) {
                dfpAdUnitIds = api.getUrl().split(",");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dfpAdUnitIds;
    }

    /**
     * Reads pubUrl of the same "dfp_spotlight_detail" entry. One entry therefore supplies both the
     * DFP ids (url) and these ids (pubUrl), and both are gated on the same adsStatus.
     */
    public String[] getPubMaticAdUnitsForSpotlightDetail() {


        String[] pubAdUnitIds = null;
        try {

            Api api = ConfigManager.getInstance().getCustomAdsObj("dfp_spotlight_detail");
            if (api != null && !TextUtils.isEmpty(api.getPubUrl()) && api.getAdsStatus().equalsIgnoreCase("1")) {
                pubAdUnitIds = api.getPubUrl().split(",");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return pubAdUnitIds;
    }

    /**
     * The pubUrl counterpart of getDfpAdUnitIdsForStoryDetail, on the "dfp_native_newsdetail"
     * entry.
     */
    public String[] getPubMaticAdUnitsForStoryDetail() {


        String[] pubAdUnitIds = null;
        try {

            Api api = ConfigManager.getInstance().getCustomAdsObj("dfp_native_newsdetail");
            if (api != null && !TextUtils.isEmpty(api.getPubUrl()) && api.getAdsStatus().equalsIgnoreCase("1")) {
                pubAdUnitIds = api.getPubUrl().split(",");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return pubAdUnitIds;
    }

    /**
     * Falls back in three steps: first the section's child id, then the parent id of the
     * navigation at navigationIndex on the shared instance, then the fixed
     * "Default-listing-300x250" key.
     */
    public String getDfpAdsKey(int navigationIndex, Section section) {
        String dfpAdsKey = section.getDfpAdsChildId();
        if (TextUtils.isEmpty(dfpAdsKey)) {
            dfpAdsKey = getInstance().getNavigation(navigationIndex).getDfpAdsParentId();
            if (TextUtils.isEmpty(dfpAdsKey)) {
                dfpAdsKey = "Default-listing-300x250";
            }
        }
        return dfpAdsKey;
    }

    /**
     * An empty or null flag enables the feature; otherwise only "1", ignoring case, does. Example:
     * null gives true, "0" gives false. isCommentsEnabled and isShareEnabled apply the same rule.
     */
    public boolean isAdsEnabled(String markAsPremium) {
        if (TextUtils.isEmpty(markAsPremium)) {
            return true;
        } else return "1".equalsIgnoreCase(markAsPremium);
    }

    public boolean isCommentsEnabled(String markAsPremium) {
        if (TextUtils.isEmpty(markAsPremium)) {
            return true;
        } else return "1".equalsIgnoreCase(markAsPremium);
    }

    public boolean isShareEnabled(String markAsPremium) {
        if (TextUtils.isEmpty(markAsPremium)) {
            return true;
        } else return "1".equalsIgnoreCase(markAsPremium);
    }


    /**
     * Returns the first entry in the main configuration's customapis whose type equals the
     * argument exactly. It gives null when the configuration or customapis is missing.
     */
    public Api getCustomApi(String migratedApiType) {
        if (getConfiguration() != null && getConfiguration().customapis != null) {
            List<Api> apis = (getConfiguration().customapis.getApi());
            for (Api api : apis) {
                if (migratedApiType.equals(api.getType())) {
                    return api;
                }
            }
        }
        return null;
    }

    /**
     * Same result as getCustomApi, but it reads the configuration once into a local. One lookup
     * thus sees a single configuration object even if setConfiguration runs meanwhile. Many of the
     * named lookups below go through this method.
     */
    public Api getCustomApiObj(String migratedApiType) {
        Configuration configuration = getConfiguration();
        if (configuration != null) {
            CustomApis customApis = configuration.customapis;
            if (customApis != null) {
                List<Api> apis = customApis.getApi();
                for (Api api : apis) {
                    if (migratedApiType.equals(api.getType())) {
                        return api;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Looks up the mCustomAPI map by key: numPos is autoboxed to an Integer key, not used as a
     * list position. Entries merged in by updateConfigLocally are found here.
     */
    public Api getCustomApiObj(int numPos) {
        if (getConfiguration() != null && getConfiguration().getmCustomAPI() != null && getConfiguration().getmCustomAPI().get(numPos) != null) {
            return getConfiguration().getmCustomAPI().get(numPos);
        }
        return null;
    }

    /**
     * Returns the url of the mCustomAPI entry at key numPos, or null when the configuration, the
     * map or the entry is missing.
     */
    public @Nullable
    String getCustomApiUrl(int numPos) {
        if (getConfiguration() != null && getConfiguration().getmCustomAPI() != null && getConfiguration().getmCustomAPI().get(numPos) != null) {
            return getConfiguration().getmCustomAPI().get(numPos).getUrl();
        }
        return null;
    }

    /**
     * Returns the url of the first customapis entry with this exact type. Settings such as
     * default_section, review_frequency, size and autorefresh are read through it.
     */
    public String getCustomApiUrl(String migratedApiType) {

        if (getConfiguration() != null && getConfiguration().customapis != null) {
            List<Api> apis = (getConfiguration().customapis.getApi());
            for (Api api : apis) {
                if (migratedApiType.equals(api.getType())) {
                    return api.getUrl();
                }
            }
        }
        return null;
    }

    /**
     * Returns the status text itself, not a boolean; null when the force_darkmode entry is
     * missing.
     */
    public String isForceDarkModeEnabled() {
        Api api = getCustomApiObj("force_darkmode");
        if (api != null) {
            return api.getStatus();
        }
        return null;
    }

    public String getReviewCap() {
        return getCustomApiUrl("review_frequency");
    }

    /**
     * Returns the status of the first exact type match, or null.
     */
    public String getCustomApiStatus(String apiType) {

        if (getConfiguration() != null && getConfiguration().customapis != null) {
            List<Api> apis = (getConfiguration().customapis.getApi());
            for (Api api : apis) {
                if (apiType.equals(api.getType())) {
                    return api.getStatus();
                }
            }
        }
        return null;
    }

    /**
     * Returns the url of show-shorts-title, or an empty string when the entry or its url is
     * missing, so the result is never null.
     */
    public String getShortsTitleStatus() {
        Api api = ConfigManager.getInstance().getCustomApiObj("show-shorts-title");
        if (api != null && !TextUtils.isEmpty(api.getUrl())) {
            return api.getUrl();
        } else {
            return "";
        }
    }

    /**
     * Returns the sections text of the first exact type match.
     */
    public String getCustomApiSections(String apiType) {
        Configuration configuration = getConfiguration();
        if (configuration != null) {
            CustomApis customApis = configuration.customapis;
            if (customApis != null) {
                List<Api> apis = customApis.getApi();
                for (Api api : apis) {
                    if (apiType.equals(api.getType())) {
                        return api.getSections();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the location of the first exact type match.
     */
    public String getSplashAdLocation(String apiType) {

        if (getConfiguration() != null && getConfiguration().customapis != null) {
            List<Api> apis = (getConfiguration().customapis.getApi());
            for (Api api : apis) {
                if (apiType.equals(api.getType())) {
                    return api.getLocation();
                }
            }
        }
        return null;
    }

    /**
     * Enabled only when the status is exactly "1".
     */
    public boolean isFFeaturedVideoEnabled() {

        Api featuredVideoOfTheDay = getCustomApiObj("featured_video_of_the_day");
        return (featuredVideoOfTheDay != null && !TextUtils.isEmpty(featuredVideoOfTheDay.getStatus()) && TextUtils.equals(featuredVideoOfTheDay.getStatus(), "1"));
    }

    /**
     * Returns null, not an empty list, when the entry has no menu items.
     */
    public List<MenuItem> getFeaturedVideoItems() {

        Api featuredVideoOfTheDay = getCustomApiObj("featured_video_of_the_day");
        if (featuredVideoOfTheDay != null && featuredVideoOfTheDay.getMenuItems() != null && featuredVideoOfTheDay.getMenuItems().size() > 0) {
            return featuredVideoOfTheDay.getMenuItems();
        }
        return null;
    }

    /**
     * Returns the entry's title, which may itself be null; the empty string is returned only when
     * the entry is missing.
     */
    public String getFeaturedVideoTitle() {

        Api featuredVideoOfTheDay = getCustomApiObj("featured_video_of_the_day");
        if (featuredVideoOfTheDay != null) {
            return featuredVideoOfTheDay.getTitle();
        }
        return "";
    }

    /**
     * Returns the url of the "belowVideoDetail" tab named "Related", ignoring case, or "".
     */
    public String getBelowVideosRelatedUrl() {
        Api mSaleStoryApi = getInstance().getCustomApiObj("belowVideoDetail");

        if (mSaleStoryApi != null && mSaleStoryApi.getTabs() != null && !mSaleStoryApi.getTabs().isEmpty()) {
            for (int i = 0; i < mSaleStoryApi.getTabs().size(); i++) {
                if (mSaleStoryApi.getTabs().get(i).getName().equalsIgnoreCase("Related")) {
                    return mSaleStoryApi.getTabs().get(i).getUrl();
                }
            }
        }
        return "";
    }

    /**
     * Returns the purl field of the first exact type match.
     */
    public String getCustomApiUrlForPremiumUser(String migratedApiType) {
        if (getConfiguration() != null && getConfiguration().customapis != null) {
            List<Api> apis = (getConfiguration().customapis.getApi());
            for (Api api : apis) {
                if (migratedApiType.equals(api.getType())) {
                    return api.getPurl();
                }
            }
        }
        return null;
    }

    /**
     * This Method to check if recommended widget is Enabled or Disabled
     */

    public boolean isRecommendedEnabled() {
        // A status of "1", ignoring case, means enabled; a missing entry reads as disabled.
        Api recommendedApi = ConfigManager.getInstance().getCustomApiObj("stories-widget");
        if (recommendedApi != null) {
            return "1".equalsIgnoreCase(recommendedApi.getStatus());
        }
        return false;
    }

    public Api getRecommendedStoriesData() {
        Api mSaleStoryApi = ConfigManager.getInstance().getCustomApiObj("stories-widget");
        return mSaleStoryApi;
    }

    /**
     * this method returns section url
     *
     * @return returns Section url
     */

    public String getSectionURL(String navigationType, String sectionName) {
        // Picks the first navigation whose te or title equals navigationType ignoring case, and
        // stops there even when none of its sections match. Inside it, the first section with a
        // matching title gives its sectionUrl. The section field is read directly rather than
        // through getSections().
        String url = null;
        Section section;
        if (getConfiguration() != null) {
            List<Navigation> navigationList = getConfiguration().getNavigationList();
            if (navigationList != null && navigationList.size() > 0)
                for (Navigation mainNavigation : navigationList) {
                    if (mainNavigation.te.equalsIgnoreCase(navigationType) || mainNavigation.title.equalsIgnoreCase(navigationType)) {
                        List<Section> sectionList = mainNavigation.section;
                        if (sectionList != null && sectionList.size() > 0) {
                            for (Section temSec : sectionList) {
                                if (temSec.title.equalsIgnoreCase(sectionName)) {
                                    section = temSec;
                                    url = section.getSectionUrl();
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
        }
        return url;
    }

    /**
     * With a title, resolves against all navigations, hidden ones included. Once a navigation is
     * found that way, an invalid sectionIndex gives null instead of falling back. Without a title,
     * or when no navigation has that title, it uses the index-based getSection.
     */
    public @Nullable
    Section resolveSection(int sectionIndex, int navigationIndex, String navTitle) {

        synchronized (this) {
            if (!TextUtils.isEmpty(navTitle)) {
                Navigation navObj = getNavigationBasedOnNavigationItemList(navTitle);

                if (navObj != null) {
                    List<Section> sectionItemList = navObj.getSections();
                    if (sectionItemList == null || sectionIndex < 0 || sectionItemList.size() <= sectionIndex) {
                        return null;
                    }

                    return sectionItemList.get(sectionIndex);
                }
            }
            // getSection locks on this again; Java monitors are reentrant, so the nested lock does
            // not block.
            return getSection(sectionIndex, navigationIndex);
        }
    }

    /**
     * Takes the title from the "hidden_nav_title" bundle key; a null bundle or a missing key
     * leaves only the index lookup.
     */
    public Navigation resolveNavigation(int navigationId, Bundle bundle) {
        String title = null;
        if (bundle != null) {
            title = bundle.getString("hidden_nav_title");
        }
        return resolveNavigation(navigationId, title);
    }

    /**
     * Tries the title first, then the index: a title that matches no navigation falls back to
     * getNavigation(navigationId).
     */
    public Navigation resolveNavigation(int navigationId, String navTitle) {
        if (!TextUtils.isEmpty(navTitle)) {
            Navigation navItem = getNavigationBasedOnNavigationItemList(navTitle);

            if (navItem != null) {
                return navItem;
            }
        }
        return getNavigation(navigationId);
    }

    /**
     * Matches title only (not te), ignoring case, and returns the first match. navTitle must be
     * non-null, because equalsIgnoreCase is called on it.
     */
    public Navigation getNavigationBasedOnNavigationItemList(String navTitle) {

        if (getConfiguration() == null) {
            return null;
        }

        List<Navigation> navigationList = getConfiguration().
                getAllNavigation(); // getting all navigation including hidden nav items

        if (navigationList == null) {
            return null;
        }

        for (int i = 0; i < navigationList.size(); i++) {

            if (navTitle.equalsIgnoreCase(navigationList.get(i).title)) {
                return navigationList.get(i);
            }
        }
        return null;
    }

    /**
     * Matches the navigation title either decoded through ApplicationUtils.decodeString or as
     * stored. Returns the first section's title, "" when the navigation has no sections, and
     * null when the argument is empty or nothing matches.
     */
    public String getZerothSection(String navigation) {
        if (getConfiguration() != null) {
            List<Navigation> navigationList = getConfiguration().getNavigationList();
            if (navigationList != null && navigationList.size() > 0)
                for (Navigation mainNavigation : navigationList) {
                    // Stops at the first navigation that matches, so a later navigation with the
                    // same title is never consulted.
                    if (!TextUtils.isEmpty(navigation) && (ApplicationUtils.decodeString(mainNavigation.title).equalsIgnoreCase(navigation) || mainNavigation.title.equalsIgnoreCase(navigation))) {
                        List<Section> menu = mainNavigation.section;
                        if (menu != null && !menu.isEmpty()) {
                            return menu.get(0).getTitle();
                        } else
                            return "";
                    }
                }
        }
        return null;
    }

    /**
     * Three accessors read fields of the same searchtags entry: url here, widgeturl and dfpAdsId
     * in the next two.
     */
    public String getSearchTagsUrl() {
        Api api = getCustomApiObj("searchtags");
        if (api != null) {
            return api.getUrl();
        }
        return null;
    }

    public String getWidgetUrl() {
        Api api = getCustomApiObj("searchtags");
        if (api != null) {
            return api.getWidgeturl();
        }
        return null;
    }

    /**
     * Returns a non-empty dfpAdsId, or null.
     */
    public String getSearchTagsDfpAdKey() {
        Api api = getCustomApiObj("searchtags");
        if (api != null && !TextUtils.isEmpty(api.getDfpAdsId())) {
            return api.getDfpAdsId();
        }
        return null;
    }

    public Api getRelatedSpotlightsData() {
        return getInstance().getCustomApiObj("other-spotlights");
    }

    public Api getWatchMoreData() {
        return getCustomApiObj("watchmore");
    }

    /**
     * This accessor and the three after it each return their named entry unchanged, or null when
     * it is absent.
     */
    public Api getElectionDataKeys() {
        Api api = null;
        api = getCustomApiObj("election-datakey");
        if (api != null) {
            return api;
        }
        return null;
    }

    public Api getBudgetSliderImages() {
        Api api = null;
        api = getCustomApiObj("rate_budget_emoji_images");
        if (api != null) {
            return api;
        }
        return null;
    }
    public Api getConstituencyImages() {
        Api api = null;
        api = getCustomApiObj("consti-images");
        if (api != null) {
            return api;
        }
        return null;
    }

    public Api getVoteShareAlt() {
        Api api = null;
        api = getCustomApiObj("voteshare_partywise");
        if (api != null) {
            return api;
        }
        return null;
    }

    /**
     * Returns the menu items of the first exact type match, which may be null even when the entry
     * exists.
     */
    public List<MenuItem> getCustomApiMenuItem(String custApi) {
        Configuration configuration = getConfiguration();
        if (configuration != null) {
            CustomApis customApis = configuration.customapis;
            if (customApis != null) {
                List<Api> apis = customApis.getApi();
                for (Api api : apis) {
                    if (custApi.equals(api.getType())) {
                        return api.getMenuItems();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the value of the first readIn menu item whose name matches ignoring case. It gives
     * null when the list is missing or nothing matches.
     */
    public String getReadInSD(String name) {
        List<MenuItem> readInItems = getInstance().getCustomApiMenuItem("readIn");
        if (readInItems == null) {
            return null;
        }
        for (MenuItem menuItem : readInItems) {
            if (menuItem.getName().equalsIgnoreCase(name)) {
                return menuItem.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the displaytext of the first exact type match.
     */
    public String getReportAbuseMsg(String migratedApiType) {
        if (getConfiguration() != null && getConfiguration().customapis != null) {
            List<Api> apis = (getConfiguration().customapis.getApi());
            for (Api api : apis) {
                if (migratedApiType.equals(api.getType())) {
                    return api.getDisplaytext();
                }
            }
        }
        return null;
    }

    /**
     * True when any non-empty id equals the item's title_position exactly. Empty ids are skipped,
     * and a match is logged before returning.
     */
    public boolean matchId(List<String> selectedIDs, NewsItems newsItem) {
        for (String id : selectedIDs) {
            if (!TextUtils.isEmpty(id)) {
                if (id.equals(newsItem.title_position)) {
                    GeneralUtils.logDebugWithBuilder(new StringBuilder("ids  matchId  "), newsItem.title_position, "ConfigManager");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets each news item's selected flag from the persisted selection map, after seeding that map
     * with the configured default ids.
     */
    public void modifyNotificationList(Context context, List<NewsItems> newsItemList) {
        List<String> currentList = new ArrayList<>();
        String preselectedValue = getInstance().getPreselectedValue(context);
        if (!TextUtils.isEmpty(preselectedValue)) {
            String[] ids = preselectedValue.split(",");
            Collections.addAll(currentList, ids);

            // A default is added only for ids the map does not yet hold, so a value saved earlier,
            // such as false, survives. Example: defaults "1,2" and saved {2:false} give
            // {2:false,1:true}, so items at title_position "1" are selected and those at "2" are
            // not.
            Map<String, Boolean> userSelectedValue = PreferencesManager.getInstance(context).getHashMap("default_selected_values");
            for (String id : currentList) {
                if (userSelectedValue.isEmpty()) {
                    userSelectedValue.put(id, true);
                } else if (!userSelectedValue.containsKey(id)) {
                    userSelectedValue.put(id, true);
                }
            }
            List<String> selectedList = new ArrayList<>();

            for (Map.Entry<String, Boolean> entry : userSelectedValue.entrySet()) {
                if (entry.getValue())
                    selectedList.add(entry.getKey());
            }
            for (NewsItems newsItem : newsItemList) {
                newsItem.selected = matchId(selectedList, newsItem);
            }
            // Saves the map back so newly seeded defaults are stored. When there are no default
            // ids, nothing is changed or saved, and item flags keep their previous values.
            PreferencesManager.getInstance(context).saveHashMap(userSelectedValue,
                    "default_selected_values");
        }
    }

    public String getExitPollMarker() {
        Api api = getCustomApiObj("exitpoll_marker");
        if (api != null && !TextUtils.isEmpty(api.getUrl())) {
            return api.getUrl();
        }
        return null;
    }

    /**
     * Defaults to 4 columns. A non-numeric maxCount is not caught here, so its
     * NumberFormatException reaches the caller.
     */
    public int getExitPollMaxColCount() {
        Api api = getCustomApiObj("exitpoll_marker");
        int pollCount = 4;
        if (api != null && !TextUtils.isEmpty(api.getMaxCount())) {
            pollCount = Integer.parseInt(api.getMaxCount());
        }
        return pollCount;
    }

    public String getElectionUnsupportedTypes() {
        Api api = getCustomApiObj("election_native_nonsupported_types");
        if (api != null && !TextUtils.isEmpty(api.getUrl())) {
            return api.getUrl();
        }
        return null;
    }

    /**
     * Returns the comma-separated default ids that modifyNotificationList splits, or null when
     * they are empty.
     */
    public String getPreselectedValue(Context context) {
        Api api = getCustomApiObj("event_notification_settings");
        if (api != null && !TextUtils.isEmpty(api.getDefaultSelected())) {
            return api.getDefaultSelected();
        }
        return null;
    }

    public String getNotificationSettingsUrl() {
        Api api = getCustomApiObj("event_notification_settings");
        if (api != null && !TextUtils.isEmpty(api.getUrl())) {
            return api.getUrl();
        }
        return null;
    }

    /**
     * Reads the size custom-api url, unlike getPageSize, which reads configProps. An empty or
     * missing value gives 20; otherwise the text is parsed with no exception handling. Example:
     * "15" gives 15.
     */
    public int getDeafaultPageSize() {
        if (TextUtils.isEmpty(getCustomApiUrl("size")))
            return 20;
        return Integer.parseInt(getCustomApiUrl("size"));
    }

    /**
     * Picks the dark or light spotlight colour by the current mode and adds the given alpha.
     * Example: colour "#1A2B3C" with transparency "80" becomes "#801A2B3C", which Color.parseColor
     * reads as alpha 0x80. Without a usable colour, the spotlight_background resource is returned
     * with no alpha applied.
     */
    public int transparencyAddedColorCode(Context context, String transparencyHex) {
        String spotlightBackground = "";
        Api spotlightColorApi = getInstance().getCustomApiObj("spotlight_color");
        if (spotlightColorApi != null) {
            if (AppUtilsKt.checkIfDarkMode(context)) {

                if (!TextUtils.isEmpty(spotlightColorApi.getColorDM())) {
                    spotlightBackground = spotlightColorApi.getColorDM();
                }
            } else {
                if (!TextUtils.isEmpty(spotlightColorApi.getColorLM())) {
                    spotlightBackground = spotlightColorApi.getColorLM();
                }
            }
        }
        // the alpha hex is inserted right after '#'
        if (!TextUtils.isEmpty(spotlightBackground))
            return Color.parseColor(spotlightBackground.replace("#", "#" + transparencyHex));
        else
            return ContextCompat.getColor(context, R.color.spotlight_background);

    }

    /**
     * The latestStoriesWidget entry feeds five accessors: url, refresh rate, DFP key, max limit
     * and title. Each falls back when its field is missing.
     */
    public String getLatestStoryApiUrl() {
        String latestStoryWidgetUrl = null;
        Api mLatestStoryWidgetApi =
                getCustomApiObj("latestStoriesWidget");
        if (mLatestStoryWidgetApi != null
                && !TextUtils.isEmpty(mLatestStoryWidgetApi.getUrl())) {
            latestStoryWidgetUrl = mLatestStoryWidgetApi.getUrl();
        }
        return latestStoryWidgetUrl;
    }

    /**
     * Returns the refresh rate when it is positive, otherwise 0, including when the entry is
     * missing.
     */
    public long getLatestStoryApiRefreshInterval() {
        Api mLatestStoryWidgetApi =
                getCustomApiObj("latestStoriesWidget");
        return mLatestStoryWidgetApi != null && mLatestStoryWidgetApi.getRefreshRate() > 0L
                ? mLatestStoryWidgetApi.getRefreshRate() : 0L;
    }

    public String getLatestStoryDfpAdKey() {
        String latestStoryDfpAdKey = null;
        Api mLatestStoryWidgetApi =
                getCustomApiObj("latestStoriesWidget");
        if (mLatestStoryWidgetApi != null
                && !TextUtils.isEmpty(mLatestStoryWidgetApi.getDfpAdsId())) {
            latestStoryDfpAdKey = mLatestStoryWidgetApi.getDfpAdsId();
        }
        return latestStoryDfpAdKey;
    }

    /**
     * Defaults to 25 when the entry is missing or its max limit is zero or negative.
     */
    public int getLatestStoryMaxLimit() {
        int latestStoryMaxLimit = 25;
        Api mLatestStoryWidgetApi =
                getCustomApiObj("latestStoriesWidget");
        if (mLatestStoryWidgetApi != null
                && (mLatestStoryWidgetApi.getMaxLimit() > 0)) {
            latestStoryMaxLimit = mLatestStoryWidgetApi.getMaxLimit();
        }
        return latestStoryMaxLimit;
    }

    /**
     * Parses the trimmed autorefresh url. A missing entry (trim on null), empty text or a
     * non-number all fall back to defaultMinute. The int is widened to long without any unit
     * conversion. Example: " 5 " gives 5.
     */
    public long getAutoRefreshInterval(int defaultMinute) {
        int autoRefresh;
        try {
            autoRefresh =
                    Integer.parseInt(
                            getCustomApiUrl("autorefresh").trim());
        } catch (Exception ex) {
            autoRefresh = defaultMinute;
        }
        return autoRefresh;
    }

    public String getLatestStoryTitle() {
        String latestStoryTitle = null;
        Api mLatestStoryWidgetApi =
                getCustomApiObj("latestStoriesWidget");
        if (mLatestStoryWidgetApi != null
                && !TextUtils.isEmpty(mLatestStoryWidgetApi.getTitle())) {
            latestStoryTitle = mLatestStoryWidgetApi.getTitle();
        }
        return latestStoryTitle;
    }

    /**
     * Returns -1 when the entry or its value is missing; a non-numeric value throws from parseInt.
     */
    public int getLoginInteractionValue() {
        Api loginInteractionApi = getInstance().getCustomApiObj("login-interaction-count");
        if (loginInteractionApi != null && !TextUtils.isEmpty(loginInteractionApi.getValue())) {
            return Integer.parseInt(loginInteractionApi.getValue());
        } else {
            return -1;
        }
    }

    /**
     * The entry's url field carries JSON text, which CommonHelpers.fromJson turns into the model;
     * null when the text is empty.
     */
    public SessionTextResponseModel getMatchSessionText(String apiType) {
        String sessionText = getCustomApiUrl(apiType);
        if (!TextUtils.isEmpty(sessionText)) {
            return CommonHelpers.fromJson(SessionTextResponseModel.class, sessionText);
        }
        return null;
    }

    /**
     * Returns the url only when new_native_templates has status "1", ignoring case.
     */
    public String getStoryType() {
        if (getConfiguration() != null) {
            Api nativeTemplatesApi = getCustomApiObj("new_native_templates");
            if (nativeTemplatesApi != null && !TextUtils.isEmpty(nativeTemplatesApi.getStatus())
                    && "1".equalsIgnoreCase(nativeTemplatesApi.getStatus())) {
                return nativeTemplatesApi.getUrl();
            }
        }
        return null;
    }


    /**
     * Returns the text after "&tab=" within the part that follows "&subcategory=", or the empty
     * string when either fragment is absent. Example: "...category=news&subcategory=india&tab=top"
     * gives "top". split treats these fragments as regular expressions, and they contain no
     * special characters.
     */
    public String getDeeplinkMicroTab(String deeplinkUrl) {
        if (!TextUtils.isEmpty(deeplinkUrl)) {
            String delimiter = "&subcategory=";
            String[] mData = null;
            mData = deeplinkUrl.split(delimiter);
            if (mData.length > 1) {
                String microId = mData[1];

                String delimiter2 = "&tab=";
                String[] mData2 = null;
                mData2 = microId.split(delimiter2);
                if (mData2.length > 1) {
                    String microTab = mData2[1];
                    if (!TextUtils.isEmpty(microTab)) {
                        return microTab;
                    }
                }
            }
        }
        return "";
    }


    public String getMicroTab() {
        return mMicroTabName;
    }

    public void setMicroTab(String microTabName) {
        mMicroTabName = microTabName;

    }


    /**
     * Returns the text between "&subcategory=" and "&id=". Example: "...&subcategory=india&id=42"
     * gives "india". Without "&subcategory=", it falls back to the first section title of the
     * deeplink's category, through getZerothSection.
     */
    public String getDeeplinkSubcategory(String deeplinkUrl) {

        if (!TextUtils.isEmpty(deeplinkUrl)) {
            String delimiter = "&subcategory=";
            String[] mData = null;
            mData = deeplinkUrl.split(delimiter);
            if (mData.length > 1) {
                String microId = mData[1];

                String delimiter2 = "&id=";
                String[] mData2 = null;
                mData2 = microId.split(delimiter2);
                if (mData2.length > 0) {
                    String subcategory = mData2[0];
                    if (!TextUtils.isEmpty(subcategory)) {
                        return subcategory;
                    }
                }
            } else {
                // no subcategory: fall back to the first section of the category
                String deeplinkCategory = ConfigManager.getInstance().getDeeplinkCategory(deeplinkUrl);
                return ConfigManager.getInstance().getZerothSection(deeplinkCategory);
            }
            return null;
        }
        return null;
    }

    /**
     * Like getDeeplinkSubcategory, but the subcategory ends at "&tab=". Example:
     * "...&subcategory=india&tab=top" gives "india".
     */
    public String getDeeplinkMicroSubcategory(String deeplinkUrl) {

        if (!TextUtils.isEmpty(deeplinkUrl)) {
            String delimiter = "&subcategory=";
            String[] mData = null;
            mData = deeplinkUrl.split(delimiter);
            if (mData.length > 1) {
                String microId = mData[1];

                String delimiter2 = "&tab=";
                String[] mData2 = null;
                mData2 = microId.split(delimiter2);
                String microSubcategory = mData2[0];
                if (!TextUtils.isEmpty(microSubcategory)) {
                    return microSubcategory;
                }
            } else {
                // no subcategory: fall back to the first section of the category
                String deeplinkCategory = ConfigManager.getInstance().getDeeplinkCategory(deeplinkUrl);
                return ConfigManager.getInstance().getZerothSection(deeplinkCategory);
            }
            return null;
        }
        return null;
    }

    /**
     * Cuts the deeplink at "&subcategory=" first, so the later split on "category=" cannot match
     * inside "subcategory=", then returns what follows "category=". Example:
     * "...?category=news&subcategory=india" gives "news". It gives null when the category is
     * absent or empty.
     */
    public String getDeeplinkCategory(String deeplink) {

        if (!TextUtils.isEmpty(deeplink)) {
            String delimiter = "&subcategory=";
            String delimiter2 = "category=";
            String[] mParseUrl = null;
            String category = null;
            mParseUrl = deeplink.split(delimiter);
            mParseUrl = mParseUrl[0].split(delimiter2);

            if (mParseUrl.length > 1) {
                category = mParseUrl[1];
                if (!TextUtils.isEmpty(category)) {
                    return category;
                }
            }

            return null;
        }
        return null;
    }

    /**
     * Returns the piece after the first "&id=". With several "&id=" fragments, only the text
     * between the first and second is returned. Example: "...&id=42" gives "42".
     */
    public static String getDeeplinkingId(String deeplink) {
        if (!TextUtils.isEmpty(deeplink)) {
            String delimiter = "&id=";
            String[] mData = null;
            mData = deeplink.split(delimiter);
            if (mData.length > 1) {
                String id = mData[1];
                if (!TextUtils.isEmpty(id)) {
                    return id;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the text after "&abb=" only when the url splits into exactly two pieces. split drops
     * trailing empty pieces, so "x&abb=" gives a single piece and returns null.
     */
    public String getAbbFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String delimiter = "&abb=";
            String[] mData = url.split(delimiter);
            if (mData.length == 2) {
                return mData[1];
            }
            return null;
        }
        return null;
    }

    /**
     * Strips "&abb=" and everything after it. Input without it, including null or empty, comes
     * back unchanged. Example: "a&abb=b" gives "a".
     */
    public String parseSingularUrl(String deeplinkUrl) {
        String delimiter = "&abb=";
        if (!TextUtils.isEmpty(deeplinkUrl)) {
            String[] mData = null;
            mData = deeplinkUrl.split(delimiter);

            if (mData.length > 1) {
                return mData[0];
            }
        }
        return deeplinkUrl;
    }

    /**
     * Returns the default_section url, which getDefaultNavPos splits at '/'.
     */
    public String getDefaultNav() {
        return getCustomApiUrl("default_section");
    }

    public String getDefaultWebUrl() {
        Api mWeburlApi = getCustomApiObj("default_weburl");
        if (mWeburlApi != null) {
            return mWeburlApi.getUrl();
        }
        return null;
    }

    /**
     * Only the part before the first '/' names the navigation. Example: "home/latest" looks up
     * "home". Without a default_section entry, the first navigation.
     */
    public int getDefaultNavPos() {
        String defaultFullNav = getInstance().getDefaultNav();
        if (defaultFullNav == null) defaultFullNav = "";
        // Replacing null with an empty string keeps index 0 present, since "".split returns a
        // one-element array. The limit of 2 splits only at the first '/', so "a/b/c" gives
        // ["a","b/c"].
        String[] splitValues = defaultFullNav.split("/", 2);
        String defaultNavigation = splitValues[0];
        return getInstance().getConfiguration().getNavIndex(defaultNavigation);
    }

    /**
     * Returns null, not an empty list, when stateMapping has no menu items.
     */
    public List<MenuItem> getStateMapping() {

        Api stateMappingApi = getCustomApiObj("stateMapping");
        if (stateMappingApi != null && stateMappingApi.getMenuItems() != null && stateMappingApi.getMenuItems().size() > 0) {
            return stateMappingApi.getMenuItems();
        }
        return null;
    }

    /**
     * Returns the index of the first navigation whose type equals the argument ignoring case,
     * either as stored or after ApplicationUtils.decodeString; -1 otherwise.
     */
    public int getNavigationIndexBasedOnType(String type) {
        Configuration configuration = getConfiguration();

        if (configuration != null) {
            List<Navigation> navigationList = configuration.getNavigationList();
            if (navigationList != null) {
                for (int i = 0; i < navigationList.size(); i++) {

                    if (navigationList.get(i).type != null &&
                            (ApplicationUtils.decodeString(navigationList.get(i).type).equalsIgnoreCase(type) ||
                                    navigationList.get(i).type.equalsIgnoreCase(type))) {
                        return i;
                    }
                }
            }
        }
        return -1;


    }


    /**
     * Returns the dark or light value of regwall_image as is, which may be null when that field is
     * missing; the empty string is returned only when the entry is absent.
     */
    public String getRegWallBgImage(Context context) {
        String spotlightBackground = "";
        Api spotlightColorApi = getInstance().getCustomApiObj("regwall_image");
        if (spotlightColorApi != null) {
            if (AppUtilsKt.checkIfDarkMode(context)) {
                spotlightBackground = spotlightColorApi.getColorDM();
            } else {
                spotlightBackground = spotlightColorApi.getColorLM();
            }
        }
        return spotlightBackground;
    }

    /**
     * Reads the spotlight_color entry with the same mode choice and spotlight_background fallback
     * as getSpotlightColor, so both return the same colour for the same context.
     */
    public int getRegWallColor(Context context) {
        Api spotlightColorApi = getInstance().getCustomApiObj("spotlight_color");
        if (spotlightColorApi != null) {
            if (AppUtilsKt.checkIfDarkMode(context)) {

                if (!TextUtils.isEmpty(spotlightColorApi.getColorDM())) {
                    return Color.parseColor(spotlightColorApi.getColorDM());
                } else {
                    return ContextCompat.getColor(context, R.color.spotlight_background);
                }
            } else {
                if (!TextUtils.isEmpty(spotlightColorApi.getColorLM())) {
                    return Color.parseColor(spotlightColorApi.getColorLM());
                } else {
                    return ContextCompat.getColor(context, R.color.spotlight_background);
                }
            }
        }
        return ContextCompat.getColor(context, R.color.spotlight_background);

    }

    /**
     * Returns the dark or light spotlight colour, or the spotlight_background resource when the
     * entry or the chosen field is missing. Color.parseColor throws IllegalArgumentException on a
     * colour string it does not recognise.
     */
    public int getSpotlightColor(Context context) {
        Api spotlightColorApi = getInstance().getCustomApiObj("spotlight_color");
        if (spotlightColorApi != null) {
            if (AppUtilsKt.checkIfDarkMode(context)) {

                if (!TextUtils.isEmpty(spotlightColorApi.getColorDM())) {
                    return Color.parseColor(spotlightColorApi.getColorDM());
                }
            } else {
                if (!TextUtils.isEmpty(spotlightColorApi.getColorLM())) {
                    return Color.parseColor(spotlightColorApi.getColorLM());
                }
            }
        }
        return ContextCompat.getColor(context, R.color.spotlight_background);
    }

    /**
     * Same pattern on spotlight_bigimage_color, with the spotlight_dfp_background resource as the
     * fallback in every missing case.
     */
    public int getSpotlightBigImageColor(Context context) {
        Api spotlightColorApi = getInstance().getCustomApiObj("spotlight_bigimage_color");
        if (spotlightColorApi != null) {
            if (AppUtilsKt.checkIfDarkMode(context)) {

                if (!TextUtils.isEmpty(spotlightColorApi.getColorDM())) {
                    return Color.parseColor(spotlightColorApi.getColorDM());
                } else {
                    return ContextCompat.getColor(context, R.color.spotlight_dfp_background);
                }
            } else {
                if (!TextUtils.isEmpty(spotlightColorApi.getColorLM())) {
                    return Color.parseColor(spotlightColorApi.getColorLM());
                } else {
                    return ContextCompat.getColor(context, R.color.spotlight_dfp_background);
                }
            }
        } else {
            return ContextCompat.getColor(context, R.color.spotlight_dfp_background);
        }
    }

    /**
     * Returns the comma-split url of phototitlecategories, or null when the entry or its url is
     * missing.
     */
    public String[] getPhotoTitleCategories() {
        String[] phototitlecategories = null;
        Api mPhototitleCategoriesApi =
                getCustomApiObj("phototitlecategories");
        if (mPhototitleCategoriesApi != null) {
            String urlStrings = mPhototitleCategoriesApi.getUrl();
            if (!TextUtils.isEmpty(urlStrings)) {
                phototitlecategories = urlStrings.split(",");
            }
        }
        return phototitlecategories;
    }

    /**
     * Returns -1 when the entry or its value is missing; a non-numeric value throws from parseInt.
     */
    public int getInAppReviewInteractionCount() {
        Api storiesWidgetApi = getInstance().getCustomApiObj("inapp_review_interactions");
        if (storiesWidgetApi != null && !TextUtils.isEmpty(storiesWidgetApi.getValue())) {
            return Integer.parseInt(storiesWidgetApi.getValue());
        } else {
            return -1;
        }
    }

    /**
     * Returns the comma-split sections text of hide_search, or null when the entry or text is
     * missing.
     */
    @Nullable
    public String[] getHideSearchTags() {
        Api searchHideApi = getCustomApiObj("hide_search");
        if (searchHideApi != null) {
            String td = searchHideApi.getSections();
            if (!TextUtils.isEmpty(td)) {
                return td.split(",");
            }
        }
        return null;
    }

    /**
     * Result channel that downloadConfig, downloadLanguageConfig and downloadAdsConfig pass to
     * their Retrofit callbacks. It has a success and an error method for each of those three
     * downloads.
     */
    public interface ConfigDownloadCallbacks {

        void onSuccessConfigDownload(Configuration configuration);

        void onErrorConfigDownload(String message);

        void onLanguageConfigSuccessDownload(boolean successful);

        void onErrorLanguageConfigDownload(String message);

        void onAdsConfigSuccessDownload(boolean successful);

        void onErrorAdsConfigDownload(String message);


    }

    public interface ConfigDownloadCompleteCallback {
        void onConfigDownloadComplete();
    }

    /**
     * Whether ad events also go to GTM: the status of the "switch_ga_events" custom api as a
     * number, 0 (only GA) when it is missing or not a number.
     */
    public int getShouldSwitchGAEventsStatus() {
        // Example: status "2" gives 2, while "on" throws inside parseInt and gives 0.
        String status = getCustomApiStatus("switch_ga_events");
        try {
            return TextUtils.isEmpty(status) ? 0 : Integer.parseInt(status);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The loaded configuration (as getConfiguration).
     */
    public Configuration getConfigData() {
        return getConfiguration();
    }

    /** The election custom api of the type given ("candidate_icons", "party_details"). */
    public Api getCandidateIconUrlSchemes(String type) {
        return getCustomApiObj(type);
    }
}
