package com.velvino.core.shorts.ui

import android.content.Context
import com.velvino.core.NdtvApplication
import java.util.Locale

/**
 * The Shorts videos cached ahead of play are the versions served to the device's country. When
 * the country changes, the cached versions are dropped so the new country's are fetched.
 */
object FVSMediaVersion {
    private const val PREFS = "fvs_media_version"
    private const val KEY_COUNTRY = "country"

    fun resetCountryVersionsIfNeeded() {
        val context = NdtvApplication.getApplication()
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val country = Locale.getDefault().country
        val previous = prefs.getString(KEY_COUNTRY, null)
        if (previous == country) return
        if (previous != null) {
            val cache = NdtvApplication.getExoPlayerCache()
            cache.keys.toList().forEach { cache.removeResource(it) }
        }
        prefs.edit().putString(KEY_COUNTRY, country).apply()
    }
}
