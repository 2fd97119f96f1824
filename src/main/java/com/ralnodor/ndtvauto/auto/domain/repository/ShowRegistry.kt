/*
 * Stores show entries one at a time or in bulk and reads one back by id; get may return null.
 */
package com.ralnodor.ndtvauto.auto.domain.repository

/**
 * Map of `showId → ShowEntry`.
 */
interface ShowRegistry {
    fun put(entry: ShowEntry)
    fun putAll(entries: List<ShowEntry>)
    fun get(showId: String): ShowEntry?
    fun clear()
}
