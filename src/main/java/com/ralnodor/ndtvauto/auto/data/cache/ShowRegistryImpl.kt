/*
 * Keeps show entries in a concurrent map keyed by showId, where put and putAll overwrite any entry
 * with the same id and clear drops them all.
 */
package com.ralnodor.ndtvauto.auto.data.cache

import com.ralnodor.ndtvauto.auto.domain.repository.ShowEntry
import com.ralnodor.ndtvauto.auto.domain.repository.ShowRegistry

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShowRegistryImpl @Inject constructor() : ShowRegistry {

    private val map = ConcurrentHashMap<String, ShowEntry>()

    override fun get(showId: String): ShowEntry? = map[showId]

    override fun putAll(entries: List<ShowEntry>) {
        // When one list repeats a showId, the later entry wins.
        entries.forEach { map[it.showId] = it }
    }

    override fun put(entry: ShowEntry) {
        map[entry.showId] = entry
    }

    override fun clear() {
        map.clear()
    }
}
