/*
 * Keeps the last fetched config as one JSON string in private SharedPreferences and rebuilds a
 * ConfigCatalog from it on demand. save writes the raw DTO with Gson, and load parses it back and
 * runs it through ConfigMapper, so current mapping rules apply to stored data. Both run on the
 * injected IO dispatcher.
 */
package com.ralnodor.ndtvauto.auto.data.config

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson
import com.ralnodor.ndtvauto.auto.data.mapper.ConfigMapper
import com.ralnodor.ndtvauto.auto.data.remote.AutoConfigDto
import com.ralnodor.ndtvauto.auto.di.IoDispatcher
import com.ralnodor.ndtvauto.auto.domain.model.ConfigCatalog

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private const val PREF_FILE = "com.ralnodor.ndtvauto.auto.config"
private const val KEY_CONFIG_JSON = "config_json"

/** Stores the last successfully fetched config so the app works offline / when fetch fails. */
class ConfigLocalCache @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mapper: ConfigMapper,
    private val gson: Gson,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ConfigCache {

    /**
     * Opened on first access, which happens inside load or save on the IO dispatcher.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE) }

    override suspend fun load(): ConfigCatalog? = withContext(ioDispatcher) {
        // Nothing saved yet means no cache.
        val json = prefs.getString(KEY_CONFIG_JSON, null) ?: return@withContext null
        // Any parse or mapping exception is reported as a missing cache rather than thrown.
        try {
            mapper.map(gson.fromJson(json, AutoConfigDto::class.java))
        } catch (_: Exception) { null }
    }

    override suspend fun save(dto: AutoConfigDto) = withContext(ioDispatcher) {
        prefs.edit { putString(KEY_CONFIG_JSON, gson.toJson(dto)) }
    }
}
