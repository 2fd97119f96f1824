/*
 * Keeps three concurrent in-memory maps: media items by mediaId, ordered item lists per parent
 * key, and reported totals per parent key. Storing or appending a list also indexes each of its
 * items by mediaId, so get can find items that arrived only through a list. clear empties all
 * three maps together.
 */
package com.ralnodor.ndtvauto.auto.data.cache

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import unnamed.Playlist

class MediaCatalogCacheImpl @Inject constructor() : MediaCatalogCache {

    private val mediaMap = ConcurrentHashMap<String, AutoMedia>()
    /**
     * Each entry pairs the item list with a set of those items' mediaIds.
     */
    private val playlistMap = ConcurrentHashMap<String, Playlist>()
    private val totalMap = ConcurrentHashMap<String, Int>()

    override fun put(media: AutoMedia) {
        mediaMap[media.mediaId] = media
    }

    override fun get(mediaId: String): AutoMedia? = mediaMap[mediaId]

    override fun putPlaylist(parentKey: String, items: List<AutoMedia>) {
        items.forEach { put(it) }
        playlistMap[parentKey] = Playlist(
            items = items,
            ids = items.map { it.mediaId }.toHashSet()
        )
    }

    override fun appendPlaylist(parentKey: String, items: List<AutoMedia>): Int {
        var newSize = 0
        // compute handles the whole update for this key as one step, and newSize is captured
        // inside the lambda. An absent or empty playlist is replaced rather than appended to, so
        // appending 3 items to an empty key returns 3.
        playlistMap.compute(parentKey) { _, existing ->
            if (existing == null || existing.items.isEmpty()) {
                items.forEach(::put)
                val updated = Playlist(items = items, ids = items.map { it.mediaId }.toHashSet())
                newSize = updated.items.size
                updated
            } else {
                items.forEach(::put)
                val updated = existing.withAppended(items)
                newSize = updated.items.size
                updated
            }
        }
        return newSize
    }

    override fun playlist(parentKey: String): List<AutoMedia>? =
        playlistMap[parentKey]?.items

    override fun setTotal(parentKey: String, total: Int) {
        totalMap[parentKey] = total
    }

    /**
     * A key with no stored total reads as 0, the same as a stored 0.
     */
    override fun totalFor(parentKey: String): Int =
        totalMap[parentKey] ?: 0

    override fun clear() {
        mediaMap.clear()
        playlistMap.clear()
        totalMap.clear()
    }
}
