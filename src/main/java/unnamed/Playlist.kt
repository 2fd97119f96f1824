package unnamed

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia

/**
 * ids is a Set, so duplicate ids collapse.
 */
data class Playlist(
    val items: List<AutoMedia>,
    val ids: Set<String>
) {
    /**
     * Appends the items whose ids are not in the playlist yet, in order.
     */
    fun withAppended(more: List<AutoMedia>): Playlist {
        val fresh = more.filter { it.mediaId !in ids }.distinctBy { it.mediaId }
        return Playlist(items + fresh, ids + fresh.map { it.mediaId })
    }
}
