/*
 * Supplies the config catalog from memory, then the network, then the persisted cache. A
 * successful fetch is mapped, saved raw through ConfigCache and kept in memory. A failed fetch
 * falls back to memory or disk, and the failure is returned only when both are empty. Fetches run
 * one at a time under a mutex.
 */
package com.ralnodor.ndtvauto.auto.data.config

import com.ralnodor.ndtvauto.auto.data.mapper.ConfigMapper
import com.ralnodor.ndtvauto.auto.data.remote.ApiService
import com.ralnodor.ndtvauto.auto.data.remote.safeApiCall
import com.ralnodor.ndtvauto.auto.domain.model.ConfigCatalog
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository
import com.ralnodor.ndtvauto.auto.platform.ConfigEndpointProvider

import javax.inject.Inject

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConfigRepositoryImpl @Inject constructor(
    private val api: ApiService,
    private val endpointProvider: ConfigEndpointProvider,
    private val cache: ConfigCache,
    private val mapper: ConfigMapper,
) : ConfigRepository {

    /**
     * Volatile so cachedConfig() sees the latest value without taking the mutex.
     */
    @Volatile private var _cachedConfig: ConfigCatalog? = null
    private val fetchMutex = Mutex()

    override fun cachedConfig(): ConfigCatalog? = _cachedConfig

    override suspend fun getConfig(forceRefresh: Boolean): Outcome<ConfigCatalog> {
        // Fast path that skips the lock when a value is already held.
        if (!forceRefresh) _cachedConfig?.let { return Outcome.Success(it) }
        // Serialize fetches so concurrent callers don't double-fetch.
        return fetchMutex.withLock {
            // Checked again under the lock, so a caller that waited while another fetched gets
            // that result instead of fetching again.
            if (!forceRefresh) _cachedConfig?.let { return@withLock Outcome.Success(it) }
            val url = endpointProvider.configUrl()
            when (val result = safeApiCall("getConfig $url") { api.getConfig(url) }) {
                is Outcome.Success -> {
                    val catalog = mapper.map(result.value)
                    cache.save(result.value)
                    _cachedConfig = catalog
                    Outcome.Success(catalog)
                }
                is Outcome.Failure -> {
                    // This also applies to forced refreshes. For example, an offline refresh with
                    // a stored copy returns that stale copy as Success.
                    val fallback = _cachedConfig ?: cache.load()
                    if (fallback != null) { _cachedConfig = fallback; Outcome.Success(fallback) } else result
                }
            }
        }
    }
}
