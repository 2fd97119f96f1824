package com.velvino.core.remoteconfig

import android.os.Handler
import android.os.Looper

/**
 * The app's remote settings. No remote config service is reachable in this build, so every
 * value is its documented default ("" for the string values) and a fetch completes at once with
 * those defaults: the home screen is then asked to download the ad and app-url configs.
 */
object FirebaseRemoteConfigManager {

    /** Where the trending widget sits in a story ("top", "mid" ...); "" when not set. */
    const val TRENDING_WIDGET_REMOTE_CONFIG_POS: String = ""

    /** Set while the home screen is stopped; a config update then restarts it on return. */
    var isHomeActivityIsInBackground: Boolean = false

    /** True when a config update asks for a restart of the home screen. */
    var isRestart: Boolean = false
        private set

    /** The host of the fetch results (the home screen). */
    interface RemoteConfigCallback {
        fun onDownloadAdsConfig()
        fun onDownloadLanguageConfig()
        fun onRestartApp()
    }

    fun setForceRestart(forceRestart: Boolean) {
        isRestart = forceRestart
    }

    fun initFirebaseRemoteConfig(callback: RemoteConfigCallback) {
        Handler(Looper.getMainLooper()).post {
            callback.onDownloadAdsConfig()
            callback.onDownloadLanguageConfig()
        }
    }

    /** The remote value of key; "" (its default) when none is served. */
    fun fetchRemoteConfigValue(key: String): String = ""
}
