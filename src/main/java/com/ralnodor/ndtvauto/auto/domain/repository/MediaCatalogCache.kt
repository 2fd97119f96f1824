package com.ralnodor.ndtvauto.auto.domain.repository

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia

/**
 * Maps every `mediaId` back to its [AutoMedia] descriptor and keeps
 * playlists by parent key.
 *
 * `setTotal` / `totalFor` keep the reported catalog size by parent key.
 */
interface MediaCatalogCache {
    fun put(media: AutoMedia)
    fun get(mediaId: String): AutoMedia?
    fun putPlaylist(parentKey: String, items: List<AutoMedia>)
    /**
     * Nullable, so a missing playlist can be told apart from an empty one.
     */
    fun playlist(parentKey: String): List<AutoMedia>?
    fun appendPlaylist(parentKey: String, items: List<AutoMedia>): Int
    fun setTotal(parentKey: String, total: Int)
    /**
     * Returns Int, not Int?, so an unknown parent key still yields a number.
     */
    fun totalFor(parentKey: String): Int
    fun clear()
}
