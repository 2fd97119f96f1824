/*
 * Wraps a plugin object of unknown type and calls three of its methods by reflection, looking each
 * up by name once when constructed. On creation it subscribes to configuration changes. When the
 * configuration is ready, it turns on opening uncaught clicks in a custom tab if
 * "openMLUncaughtClicksInCCTab" is true. On either ready or error it then unsubscribes. Each
 * public call catches any exception from the reflective call and logs it.
 */
package com.cyratra.android.plugins

import android.webkit.WebView

import com.cyratra.android.TBLWebView
import com.cyratra.android.global_components.TBLOnReadyListener
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.utils.TBLLogger

import java.lang.reflect.Method

class TBLAdxPlugin(private val taboolaAdxPlugin: Any,
                   private val configManager: TBLConfigManager) : TBLOnReadyListener {

    companion object {
        @JvmStatic val TAG: String = TBLAdxPlugin::class.java.simpleName
    }

    private var configureWebViewMethod: Method? = null
    private var enableOpeningUncaughtClicksMethod: Method? = null
    private var getEnableOpeningUncaughtClicksMethod: Method? = null

    init {
        configManager.subscribeToConfigurationChanges(this)
        // Boolean::class.java is the primitive boolean class, so this matches
        // configureWebView(WebView, boolean). getMethod throws NoSuchMethodException if any of the
        // three methods is missing, which fails construction after subscribing.
        configureWebViewMethod = taboolaAdxPlugin.javaClass.getMethod("configureWebView", WebView::class.java, Boolean::class.java)
        enableOpeningUncaughtClicksMethod = taboolaAdxPlugin.javaClass.getMethod("enableOpeningUncaughtMLClicksInCCTab")
        getEnableOpeningUncaughtClicksMethod = taboolaAdxPlugin.javaClass.getMethod("getEnableOpeningUncaughtMLClicksInCCTab")
    }

    fun addAdXRelatedConfigurationsToWebView(tblWebView: TBLWebView, isDarkMode: Boolean) {
        try {
            configureWebViewMethod?.invoke(taboolaAdxPlugin, tblWebView, isDarkMode)
        } catch (e: Exception) {
            TBLLogger.e(TAG, e.localizedMessage)
        }
    }

    fun enableOpeningUncaughtMLClicksInCCTab() {
        try {
            enableOpeningUncaughtClicksMethod?.invoke(taboolaAdxPlugin)
        } catch (e: Exception) {
            TBLLogger.e(TAG, e.localizedMessage)
        }
    }

    fun isOpeningUncaughtMLClicksInCCTabEnabled(): Boolean {
        return try {
            // If the method is null or returns null, the cast throws and the catch returns false.
            getEnableOpeningUncaughtClicksMethod?.invoke(taboolaAdxPlugin) as Boolean
        } catch (e: Exception) {
            TBLLogger.e(TAG, e.localizedMessage)
            false
        }
    }

    override fun onError(error: String?) {
        TBLLogger.e(TAG, error ?: "There was an error getting the configuration")
        configManager.unsubscribeFromConfigurationChanges(this)
    }

    override fun onReady() {
        // The default false means the feature stays off when the key is absent.
        if (configManager.getConfigValue("openMLUncaughtClicksInCCTab", false)) {
            enableOpeningUncaughtMLClicksInCCTab()
        }
        configManager.unsubscribeFromConfigurationChanges(this)
    }
}
