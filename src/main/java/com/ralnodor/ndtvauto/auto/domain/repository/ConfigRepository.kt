package com.ralnodor.ndtvauto.auto.domain.repository

import com.ralnodor.ndtvauto.auto.domain.model.ConfigCatalog
import com.ralnodor.ndtvauto.auto.domain.model.Outcome

/**
 * Provides the [ConfigCatalog].
 */
interface ConfigRepository {

    /**
     * @param forceRefresh load the catalog again instead of using a cached one.
     */
    suspend fun getConfig(forceRefresh: Boolean = false): Outcome<ConfigCatalog>

    /** Cached catalog, or null if none is available. */
    fun cachedConfig(): ConfigCatalog?
}
