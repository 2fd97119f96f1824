/*
 * Holds the app's auto configuration as process-wide state, cached in memory and saved as Gson
 * JSON in default shared preferences. setAutoConfig is the entry point for new config: it caches
 * the config, indexes its custom APIs by type and saves it. getAutoConfig restores the saved copy
 * on first use. The URL getters read that index, which only setAutoConfig fills, so before that
 * call each getter returns its default.
 */
package com.velvino.auto.data

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velvino.auto.Utils
import com.velvino.auto.model.Api
import com.velvino.auto.model.AutoConfig
import com.velvino.auto.model.AutoMedia
import timber.log.Timber

object DataStore {
    private lateinit var autoConfig: AutoConfig
    private var customApiMap: Map<String, Api> = mutableMapOf()
    val navigationMap: Map<String, Any> = mutableMapOf()
    val mediaMap: Map<String, AutoMedia> =mutableMapOf()
    val playlistMap: Map<String, List<AutoMedia>> = mutableMapOf()

    /**
     * Each getter looks up a custom API by its type key and returns its url, or an empty string
     * when the key is absent.
     */
    val privacyPolicyUrl: String get() = customApiMap.get("Privacy_Policy")?.url ?: ""
    val termsAndConditionsUrl: String get() = customApiMap.get("Terms_and_Conditions")?.url ?: ""
    val searchUrl: String get() = customApiMap.get("videoSearchAPI")?.url ?: ""
    val nowPlayingUrl: String get() = customApiMap.get("nowplaying")?.url ?: ""
    /**
     * The page size is stored in the url field of the "size" entry and falls back to "20".
     */
    val pageSize: String get() = customApiMap.get("size")?.url ?: "20"
    val coverFallbackUrl: String get() = customApiMap.get("cover_backup")?.url ?: ""

    fun getAutoConfig(context: Context): AutoConfig {
        // Preferences are read only on the first call; later calls return the cached value even if
        // the stored string changes.
        if (!this::autoConfig.isInitialized) {
            autoConfig = loadAutoConfigFromPrefs(context)
        }
        return autoConfig
    }

    fun loadAutoConfigFromPrefs(context: Context): AutoConfig {
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        val configString =
            preferences.getString("com.ralnodor.ndtv.auto.pref.config", "")
        Timber.d("Fetching Auto Config from Preference")
        // A missing or blank entry yields an empty config instead of being parsed.
        return if (configString.isNullOrBlank()) {
            Utils.getEmptyAutoConfig()
        } else {
            Gson().fromJson(configString, AutoConfig::class.java)
        }
    }

    fun saveAutoConfigToPrefs(context: Context, autoConfig: AutoConfig) {
        val configString = GsonBuilder().create().toJson(autoConfig)
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("com.ralnodor.ndtv.auto.pref.config", configString).apply()
        Timber.d("saved Auto Config locally")
    }

    fun setAutoConfig(context: Context,autoConfig: AutoConfig) {
        this.autoConfig = autoConfig
        // associateBy keeps the last api when two share a type.
        customApiMap = autoConfig.customApis.api.associateBy { it.type }.toMutableMap()
        Timber.d(customApiMap.toString())
        saveAutoConfigToPrefs(context,autoConfig)
    }
    fun getAutoMedia(id: String): AutoMedia {
        // Unknown ids return an empty media item rather than null.
        return mediaMap[id] ?: Utils.emptyMediaItem()
    }
}
