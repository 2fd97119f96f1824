/*
 * Finds optional plugins at run time through ServiceLoader and forwards calls to whichever were
 * found. loadPlugin resolves a plugin class by name, takes the first service provider and stores
 * it in an Adx or Meta wrapper field. Other calls act only after that. Every forwarding method
 * uses a safe call on its wrapper. With the plugin absent, each does nothing or returns a neutral
 * value: false, an empty string, an empty map, or match-parent/wrap-content layout params.
 */
package com.cyratra.android.plugins

import android.content.Context
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView

import com.cyratra.android.TBLClassicUnit
import com.cyratra.android.TBLWebView
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.plugins.meta.TBLDemandViewCallback
import com.cyratra.android.plugins.meta.TBLMetaPlugin
import com.cyratra.android.tblweb.TBLWebViewManager
import com.cyratra.android.utils.TBLLogger

import java.util.HashMap
import java.util.ServiceLoader

open class TBLExternalPluginLoader(private val configManager: TBLConfigManager) {

    companion object {
        @JvmStatic val TAG: String = TBLExternalPluginLoader::class.java.simpleName
    }

    /**
     * Replaced on every loadPlugin call.
     */
    private var serviceLoader: ServiceLoader<*>? = null
    private var taboolaAdxPlugin: TBLAdxPlugin? = null
    private var taboolaMetaPlugin: TBLMetaPlugin? = null

    fun loadPlugin(moduleName: TBLExternalPlugin, context: Context) {
        try {
            // Class.forName throws ClassNotFoundException when the plugin module is absent; the
            // catch below logs it at debug level and leaves the wrapper null.
            serviceLoader = ServiceLoader.load(Class.forName(moduleName.className))
            // Only the first provider is used; null here means the class exists but no provider is
            // registered for it.
            val service = serviceLoader?.firstOrNull()
            if (service != null) {
                // Loading the same plugin again replaces the earlier wrapper with a new one.
                when (moduleName) {
                    is TBLExternalPlugin.TaboolaAdxPlugin -> taboolaAdxPlugin = TBLAdxPlugin(service, configManager)
                    is TBLExternalPlugin.TaboolaMetaPlugin -> taboolaMetaPlugin = TBLMetaPlugin(service, context, configManager)
                }
            } else {
                TBLLogger.d(TAG, "Plugin interface not found ${moduleName.className}")
            }
        } catch (e: Exception) {
            // Also catches failures thrown while building a wrapper, such as the getMethod lookups
            // in TBLAdxPlugin, so that plugin then counts as not loaded.
            TBLLogger.d(TAG, e.localizedMessage)
        }
    }

    fun isAdxPluginLoaded(): Boolean {
        return taboolaAdxPlugin != null
    }

    fun addUnitFetchRequest(tblClassicUnit: TBLClassicUnit) {
        taboolaMetaPlugin?.addUnitFetchRequest(tblClassicUnit)
    }

    fun setAudienceNetworkApplicationId(audienceNetworkAppId: String) {
        taboolaMetaPlugin?.setAudienceNetworkApplicationId(audienceNetworkAppId)
    }

    fun getAudienceNetworkApplicationId(): String {
        // Empty string, not null, when no Meta plugin is loaded.
        return taboolaMetaPlugin?.getAudienceNetworkApplicationId() ?: ""
    }

    fun loadBannerAd(tblWebView: WebView, thirdPartyDemandResponseParameters: String, placementId: String) {
        taboolaMetaPlugin?.loadAudienceNetworkAd(tblWebView, thirdPartyDemandResponseParameters, placementId)
    }

    fun setTBLDemandAdLoadedListener(webViewHashCode: Int, tblDemandViewCallback: TBLDemandViewCallback, tblWebViewManager: TBLWebViewManager?) {
        taboolaMetaPlugin?.setTBLDemandAdLoadedListener(webViewHashCode, tblDemandViewCallback, tblWebViewManager)
    }

    fun removeUnitDemandAdLoadedListener(webViewHashCode: Int) {
        taboolaMetaPlugin?.removeUnit(webViewHashCode)
    }

    fun addAdXRelatedConfigurationsToWebView(webView: TBLWebView, isDarkMode: Boolean) {
        taboolaAdxPlugin?.addAdXRelatedConfigurationsToWebView(webView, isDarkMode)
    }

    fun enableOpeningUncaughtMLClicksInCCTab() {
        taboolaAdxPlugin?.enableOpeningUncaughtMLClicksInCCTab()
    }

    fun isOpeningUncaughtMLClicksInCCTabEnabled(): Boolean {
        return taboolaAdxPlugin?.isOpeningUncaughtMLClicksInCCTabEnabled() ?: false
    }

    fun removeMetaLayout(tblClassicUnit: TBLClassicUnit) {
        taboolaMetaPlugin?.removeMetaLayout(tblClassicUnit)
    }

    fun getThirdPartyDemandDebugParameters(publisherName: String): HashMap<String, String> {
        // Both checks return false without the Meta plugin, so the result is then always an empty
        // map.
        if (isThirdPartyDemandEnabledForPlacement() && isThirdPartyDemandDebugModeEnabled()) {
            return taboolaMetaPlugin?.getThirdPartyDemandDebugParameters(publisherName) ?: hashMapOf()
        }
        return hashMapOf()
    }

    fun getThirdPartyDemandRtbMatchKey(): HashMap<String, String> {
        return taboolaMetaPlugin?.getThirdPartyDemandRtbMatchKey() ?: hashMapOf()
    }

    fun getThirdPartyDemandRtbTagKey(publisherName: String): HashMap<String, String> {
        return taboolaMetaPlugin?.getThirdPartyDemandRtbTagKey(publisherName) ?: hashMapOf()
    }

    fun shouldAddMetaTrcDebugParametersToFetchRequest(tblMonitorHelper: TBLMonitorHelper): Boolean {
        // Decided by the monitor helper alone, whether or not the Meta plugin is loaded.
        return tblMonitorHelper.shouldAddTrcDebugParametersToFetchRequest()
    }

    fun shouldAddRtbTagKeyToFetchRequest(tblMonitorHelper: TBLMonitorHelper): Boolean {
        return tblMonitorHelper.shouldAddTrcRtcMatchMetaNetwork()
    }

    fun isThirdPartyDemandEnabledForPlacement(): Boolean {
        // Comparing with true maps both a missing plugin and a false answer to false; the string
        // literal is passed to the plugin's check unchanged.
        return taboolaMetaPlugin?.isThirdPartyDemandEnabledForPlacement("4.0.32") == true
    }

    fun isThirdPartyDemandInitialized(): Boolean {
        return taboolaMetaPlugin?.isThirdPartyDemandInitialized() ?: false
    }

    fun getAudienceNetworkBiddingToken(context: Context): String {
        return taboolaMetaPlugin?.getAudienceNetworkBiddingToken(context) ?: ""
    }

    fun isThirdPartyDemandDebugModeEnabled(): Boolean {
        return taboolaMetaPlugin?.isThirdPartyDemandDebugModeEnabled() ?: false
    }

    fun getDebugModePlacementId(placementId: String): String {
        // Needs no plugin; for example, placementId "123" gives "IMG_16_9_LINK#123".
        return "IMG_16_9_LINK#${placementId}"
    }

    fun createWrapContentLayoutParamsBasedOnParentView(parentView: ViewParent?): ViewGroup.LayoutParams {
        // Without the Meta plugin the fallback spans the parent's full width and wraps its height
        // to the content.
        return taboolaMetaPlugin?.createWrapContentLayoutParamsBasedOnParentView(parentView) ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun enableThirdPartyDemandDebugMode() {
        taboolaMetaPlugin?.enableThirdPartyDemandDebugMode()
    }
}
