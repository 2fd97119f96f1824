package com.ralnodor.ndtvauto.auto.data.config

import com.ralnodor.ndtvauto.auto.data.remote.AutoConfigDto
import com.ralnodor.ndtvauto.auto.domain.model.ConfigCatalog

/** Abstraction over the offline config cache. */
interface ConfigCache {
    /**
     * Returns null when no config is available from the cache.
     */
    suspend fun load(): ConfigCatalog?
    suspend fun save(dto: AutoConfigDto)
}
