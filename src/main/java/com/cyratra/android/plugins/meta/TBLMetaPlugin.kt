/*
 * Connects the host SDK to a separately loaded plugin object, reaching every plugin feature
 * through reflection because the plugin's types are only known by class name at runtime. The
 * constructor installs a callback proxy, caches Method handles and may start initialization at
 * once or wait for configuration through onReady. Plugin calls come back through dynamic proxies;
 * dispatchMetaCallback routes them to logging, event reporting or a web view manager looked up by
 * hash code. Class-unit fetches queued before initialization are released in a batch by
 * onThirdPartyInitialization, which also records the success flag read by
 * isThirdPartyDemandInitialized.
 */
package com.cyratra.android.plugins.meta

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import com.cyratra.android.R
import com.cyratra.android.TBLClassicUnit
import com.cyratra.android.Taboola
import com.cyratra.android.global_components.TBLOnReadyListener
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport
import com.cyratra.android.plugins.meta.events.TBLDemandSupplyFeatureHandler
import com.cyratra.android.tblweb.TBLWebViewManager
import com.cyratra.android.utils.TBLExceptionUtils
import com.cyratra.android.utils.TBLLogger
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import unnamed.DemandViewCallbackHandler
import unnamed.MetaPluginInvocationHandler

class TBLMetaPlugin @Throws(NoSuchMethodException::class) constructor(serviceLoadedPlugin: Any, private val applicationContext: Context, private val configManager: TBLConfigManager):
    TBLDemandInitCallback, TBLOnReadyListener {
    companion object {
        @JvmStatic
        val TAG: String = TBLMetaPlugin::class.java.simpleName

        // Handles the calls the Meta plugin makes through the plugin callback proxy
        @JvmStatic
        fun dispatchMetaCallback(plugin: TBLMetaPlugin, method: Method, args: Array<out Any>?): Unit? {
            when (method.name) {
                "sendSupplyFeatureEvent" -> {
                    // A missing hash code becomes -1, which finds no manager unless one was
                    // registered under that key, so the call just logs at debug level.
                    val webViewHashCode = (args?.getOrNull(0) as? Int) ?: -1
                    val supplyId = (args?.getOrNull(1) as? String) ?: ""
                    val type = args?.getOrNull(2) as? String
                    val payload = args?.getOrNull(3) as? String

                    try {
                        val tblWebViewManager = plugin.webViewManagers[webViewHashCode]
                        if (tblWebViewManager != null) {
                            plugin.supplyFeatureHandler.sendSupplyFeatureEvent(
                                tblWebViewManager,
                                supplyId,
                                type,
                                payload
                            )
                        } else {
                            TBLLogger.d(
                                TAG,
                                "TBLWebViewManager not found for webViewHashCode: $webViewHashCode",
                            )
                        }
                    } catch (e: Exception) {
                        TBLLogger.e(
                            TAG,
                            "Failed to send supply feature event: ${TBLExceptionUtils.getErrorMessage(e)}",
                        )
                    }
                }
                "sendKustoEvent" -> {
                    val message = (args?.getOrNull(0) as? String) ?: ""
                    try {
                        // Each safe call stops the chain, so when no network manager or Kusto
                        // handler exists nothing is sent and no error is logged.
                        val kustoHandler = Taboola.getTBLImpl().networkManager?.getKustoHandler()
                        kustoHandler?.sendEventToKusto(TBLGlobalMessageKustoReport(message), null)
                    } catch (e: Exception) {
                        TBLLogger.e(TAG, "Failed to send Kusto event: ${TBLExceptionUtils.getErrorMessage(e)}")
                    }
                }
                "sendLog" -> {
                    val logTag = (args?.getOrNull(0) as? String) ?: TAG
                    val logLevel = (args?.getOrNull(1) as? String) ?: "VERBOSE"
                    val message = args?.getOrNull(2) as? String
                    if (message.isNullOrBlank()) return null
                    // Any level other than the four listed, for example "TRACE", is logged as
                    // verbose, the same as the default.
                    when (logLevel) {
                        "INFO" -> TBLLogger.i(logTag, message)
                        "WARN" -> TBLLogger.w(logTag, message)
                        "DEBUG" -> TBLLogger.d(logTag, message)
                        "ERROR" -> TBLLogger.e(logTag, message)
                        else -> TBLLogger.v(logTag, message)
                    }
                    return Unit
                }
            }
            return null
        }
    }

    private val taboolaMetaPlugin: Any = serviceLoadedPlugin

    @Volatile
    private var didMetaInitializeSuccessfully: Boolean? = null
    /**
     * Units held here wait until onThirdPartyInitialization drains the queue and calls
     * fetchContent on each.
     */
    private val blockedClassicUnitFetchCalls: ConcurrentLinkedQueue<TBLClassicUnit> =
        ConcurrentLinkedQueue()
    /**
     * Keyed by web view hash code; filled by setTBLDemandAdLoadedListener, read by
     * dispatchMetaCallback and cleared by removeUnit.
     */
    private val webViewManagers: ConcurrentHashMap<Int, TBLWebViewManager> =
        ConcurrentHashMap()
    private val supplyFeatureHandler: TBLDemandSupplyFeatureHandler = TBLDemandSupplyFeatureHandler()

    private var setTBLMetaPluginCallbackMethod: Method? = null
    /**
     * Set when the constructor starts initialization, so onReady does not start it a second time.
     */
    private var didStartMetaInitialization = false

    /**
     * The Method fields below stay null until the init block looks them up; the wrappers call them
     * with a safe call.
     */
    private var didAudienceNetworkInitializeMethod: Method? = null

    private var setAudienceNetworkApplicationIdMethod : Method? = null

    private var getAudienceNetworkBiddingTokenMethod : Method? = null

    private var getAudienceNetworkApplicationIdMethod : Method? = null

    private var enableThirdPartyDemandDebugModeMethod : Method? = null

    private var isThirdPartyDemandDebugModeEnabledMethod : Method? = null

    private var getThirdPartyDemandDebugParametersMethod : Method? = null

    private var getThirdPartyDemandRtbMatchMethod : Method? = null

    private var getThirdPartyDemandRtbTagMethod : Method? = null

    private var removeUnitMethod : Method? = null

    private var loadAudienceNetworkAdMethod : Method? = null

    private var onConfigReceivedMethod : Method? = null

    private var isThirdPartyEnabledForPlacementMethod : Method? = null

    private var createWrapContentLayoutParamsBasedOnParentViewMethod : Method? = null

    init {
        // Subscribes before anything else so onReady or onError can arrive even while
        // configuration is still pending.
        configManager.subscribeToConfigurationChanges(this)

        // Failures here are only logged, so the plugin still works without its callback proxy and
        // construction continues.
        try {
            val tblMetaCallbackClass = Class.forName("com.cyratra.taboola_meta.TaboolaMetaPluginCallback")
            val proxy = Proxy.newProxyInstance(
                tblMetaCallbackClass.classLoader,
                arrayOf(tblMetaCallbackClass),
                MetaPluginInvocationHandler(this, 1)
            )
            setTBLMetaPluginCallbackMethod = taboolaMetaPlugin.javaClass.getMethod("setTBLMetaPluginCallback", tblMetaCallbackClass)
            setTBLMetaPluginCallbackMethod?.invoke(taboolaMetaPlugin, proxy)
        } catch (e: Exception) {
            TBLLogger.e(TAG, "Failed to setup plugin callback: ${TBLExceptionUtils.getErrorMessage(e)}")
        }

        // When no configuration wait is needed, initialization starts now; otherwise onReady
        // starts it.
        if(!configManager.shouldWaitForConfiguration()) {
            didStartMetaInitialization = true
            // initAudienceNetwork looks up its own Method, so it does not depend on the cached
            // handles assigned below.
            initAudienceNetwork(applicationContext)
        }

        // These lookups are outside any try, so a plugin missing any of these methods makes the
        // constructor throw NoSuchMethodException.
        didAudienceNetworkInitializeMethod = taboolaMetaPlugin.javaClass.getMethod("didAudienceNetworkInitialize")
        setAudienceNetworkApplicationIdMethod = taboolaMetaPlugin.javaClass.getMethod("setAudienceNetworkApplicationId", String::class.java)
        getAudienceNetworkBiddingTokenMethod = taboolaMetaPlugin.javaClass.getMethod("getAudienceNetworkBiddingToken", Context::class.java)
        getAudienceNetworkApplicationIdMethod = taboolaMetaPlugin.javaClass.getMethod("getAudienceNetworkApplicationId")
        enableThirdPartyDemandDebugModeMethod = taboolaMetaPlugin.javaClass.getMethod("enableThirdPartyDemandDebugMode")
        isThirdPartyDemandDebugModeEnabledMethod = taboolaMetaPlugin.javaClass.getMethod("isThirdPartyDemandDebugModeEnabled")
        getThirdPartyDemandDebugParametersMethod = taboolaMetaPlugin.javaClass.getMethod("getThirdPartyDemandDebugParameters", String::class.java)
        getThirdPartyDemandRtbMatchMethod = taboolaMetaPlugin.javaClass.getMethod("getThirdPartyDemandRtbMatchKey")
        getThirdPartyDemandRtbTagMethod = taboolaMetaPlugin.javaClass.getMethod("getThirdPartyDemandRtbTagKey", String::class.java)
        removeUnitMethod = taboolaMetaPlugin.javaClass.getMethod("removeUnitFromDemandManager", Int::class.java)
        loadAudienceNetworkAdMethod = taboolaMetaPlugin.javaClass.getMethod("loadBannerAd", WebView::class.java, String::class.java, String::class.java)
        onConfigReceivedMethod = taboolaMetaPlugin.javaClass.getMethod("onConfigReceived", JSONObject::class.java)
        isThirdPartyEnabledForPlacementMethod = taboolaMetaPlugin.javaClass.getMethod("isThirdPartyEnabledForPlacement", String::class.java)
        createWrapContentLayoutParamsBasedOnParentViewMethod = taboolaMetaPlugin.javaClass.getMethod("createWrapContentLayoutParamsBasedOnParentView", ViewParent::class.java)
    }

    /**
     * Queued units are fetched the next time onThirdPartyInitialization runs.
     */
    fun addUnitFetchRequest(tblClassicUnit: TBLClassicUnit) {
        blockedClassicUnitFetchCalls.add(tblClassicUnit)
    }

    /**
     * Builds a proxy for the plugin's init callback interface with this object as its handler,
     * then passes the context, proxy and an SDK version string to the plugin. Any reflective
     * failure is logged and the success flag stays unchanged.
     */
    fun initAudienceNetwork(context: Context) {
        try {
            val tblMetaCallbackClass = Class.forName("com.cyratra.taboola_meta.TaboolaMetaDemandInitCallback")
            val proxy = Proxy.newProxyInstance(
                tblMetaCallbackClass.classLoader,
                arrayOf(tblMetaCallbackClass),
                MetaPluginInvocationHandler(this, 0)
            )

            val initMethod: Method = taboolaMetaPlugin.javaClass.getMethod(
                "initAudienceNetwork",
                Context::class.java, tblMetaCallbackClass, String::class.java
            )
            initMethod.invoke(taboolaMetaPlugin, context, proxy, "4.0.32")
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
    }

    /**
     * On any failure, including a null result failing the cast, returns parameters with full width
     * and content height.
     */
    fun createWrapContentLayoutParamsBasedOnParentView(parentView: ViewParent): ViewGroup.LayoutParams {
        try {
            return createWrapContentLayoutParamsBasedOnParentViewMethod?.invoke(taboolaMetaPlugin, parentView) as ViewGroup.LayoutParams
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
            return ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun enableThirdPartyDemandDebugMode() {
        try {
            enableThirdPartyDemandDebugModeMethod?.invoke(taboolaMetaPlugin)
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
    }

    /**
     * A null result fails the non-null cast and falls into the catch, so callers get an empty
     * string instead of an exception.
     */
    fun getAudienceNetworkApplicationId() : String {
        try {
            return getAudienceNetworkApplicationIdMethod?.invoke(taboolaMetaPlugin) as String
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
            return ""
        }
    }

    fun getAudienceNetworkBiddingToken(context: Context): String {
        try {
            return getAudienceNetworkBiddingTokenMethod?.invoke(taboolaMetaPlugin, context) as String
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
            return ""
        }
    }

    /**
     * Returns the plugin's map only when it is a HashMap; any other result, null or exception
     * yields a new empty map.
     */
    fun getThirdPartyDemandDebugParameters(publisherName: String): HashMap<String, String> {
        try {
            val debugParams = getThirdPartyDemandDebugParametersMethod?.invoke(
                taboolaMetaPlugin,
                publisherName
            )
            if (debugParams is HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                return debugParams as HashMap<String, String>
            }
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
        return HashMap()
    }

    /**
     * Same fallback as getThirdPartyDemandDebugParameters: an empty map unless the plugin returns
     * a HashMap.
     */
    fun getThirdPartyDemandRtbMatchKey(): HashMap<String, String> {
        try {
            val rtbMatchKey = getThirdPartyDemandRtbMatchMethod?.invoke(
                taboolaMetaPlugin,
            )
            if (rtbMatchKey is HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                return rtbMatchKey as HashMap<String, String>
            }
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
        return HashMap()
    }

    fun getThirdPartyDemandRtbTagKey(publisherName: String): HashMap<String, String> {
        try {
            val rtbTagKey = getThirdPartyDemandRtbTagMethod?.invoke(
                taboolaMetaPlugin,
                publisherName,
            )
            if (rtbTagKey is HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                return rtbTagKey as HashMap<String, String>
            }
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
        return HashMap()
    }

    /**
     * A null or non-Boolean result fails the cast and is reported as false.
     */
    fun isThirdPartyDemandDebugModeEnabled(): Boolean {
        try {
            return isThirdPartyDemandDebugModeEnabledMethod?.invoke(taboolaMetaPlugin) as Boolean
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
            return false
        }
    }

    fun isThirdPartyDemandEnabledForPlacement(majorSdkVersion: String): Boolean {
        try {
            return isThirdPartyEnabledForPlacementMethod?.invoke(taboolaMetaPlugin, majorSdkVersion) as Boolean
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
            return false
        }
    }

    /**
     * False both before any initialization result and after a failed one.
     */
    fun isThirdPartyDemandInitialized(): Boolean {
        return didMetaInitializeSuccessfully == true
    }

    fun loadAudienceNetworkAd(tblWebView: WebView, thirdPartyDemandResponseParameters: String, placementId: String) {
        try {
            loadAudienceNetworkAdMethod?.invoke(taboolaMetaPlugin, tblWebView, thirdPartyDemandResponseParameters, placementId)
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
    }

    /**
     * Treats a configuration error as a failed initialization, which still releases every queued
     * fetch.
     */
    override fun onError(error: String?) {
        configManager.unsubscribeFromConfigurationChanges(this)
        onThirdPartyInitialization(false)
    }

    /**
     * Unsubscribes first so the configuration is delivered once, then passes it to the plugin
     * before starting initialization if the constructor skipped it.
     */
    override fun onReady() {
        configManager.unsubscribeFromConfigurationChanges(this)
        try {
            onConfigReceivedMethod?.invoke(taboolaMetaPlugin, configManager.getConfiguration())
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
        if (!didStartMetaInitialization)
            initAudienceNetwork(applicationContext)
    }

    override fun onThirdPartyInitialization(didInitialize: Boolean) {
        // The flag is set before draining, so units fetched below already see the initialization
        // result.
        didMetaInitializeSuccessfully = didInitialize

        // loop blocked fetch calls and unblock them
        val pendingCalls = generateSequence { blockedClassicUnitFetchCalls.poll() }.toList()

        pendingCalls.forEach { tblClassicUnit ->
            tblClassicUnit.fetchContent()
        }
    }

    /**
     * Searches only direct children and removes just the first one with the meta container id;
     * nothing happens if none is found.
     */
    fun removeMetaLayout(tblClassicUnit: TBLClassicUnit) {
        var relativeLayoutToRemove: View? = null
        for (i in 0 until tblClassicUnit.childCount) {
            val child = tblClassicUnit.getChildAt(i)
            if (child.id == R.id.metaContainer) {
                relativeLayoutToRemove = child
                break
            }
        }

        if (relativeLayoutToRemove != null) {
            tblClassicUnit.removeView(relativeLayoutToRemove)
        }
    }

    fun removeUnit(webViewHashCode: Int) {
        try {
            removeUnitMethod?.invoke(taboolaMetaPlugin, webViewHashCode)
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        } finally {
            // Runs in finally so the manager entry is dropped even when the plugin call fails.
            webViewManagers.remove(webViewHashCode)
        }
    }

    fun setAudienceNetworkApplicationId(audienceNetworkApplicationId: String) {
        try {
            setAudienceNetworkApplicationIdMethod?.invoke(taboolaMetaPlugin, audienceNetworkApplicationId)
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
    }

    /**
     * The manager, when given, is registered first, so it stays in webViewManagers even if the
     * reflective listener setup below fails. Each call resolves the callback class and method
     * again instead of using a cached handle.
     */
    fun setTBLDemandAdLoadedListener(
        webViewHashCode: Int,
        tblDemandViewCallback: TBLDemandViewCallback,
        tblWebViewManager: TBLWebViewManager? = null
    ) {
        try {
            tblWebViewManager?.let { webViewManagers[webViewHashCode] = it }

            val callbackClass = Class.forName("com.cyratra.taboola_meta.TaboolaMetaDemandCallback")
            val proxy = Proxy.newProxyInstance(
                callbackClass.classLoader,
                arrayOf(callbackClass),
                DemandViewCallbackHandler(tblDemandViewCallback, 1)
            )
            val setListenerMethod = taboolaMetaPlugin.javaClass.getMethod(
                "setTBLDemandAdLoadedListener",
                Int::class.javaPrimitiveType,
                callbackClass
            )

            setListenerMethod.invoke(taboolaMetaPlugin, webViewHashCode, proxy)
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
    }
}
