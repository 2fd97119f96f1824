package unnamed

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia

/**
 * ids is a Set, so duplicate ids collapse.
 */
data class Playlist(
    val items: List<AutoMedia>,
    val ids: Set<String>
)
