package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.SessionError
import com.ralnodor.ndtvauto.auto.media.session.AutoLibrarySessionCallback

/**
 * Resolves [mediaId] through the session callback's
 * [com.ralnodor.ndtvauto.auto.media.session.PlaybackOrchestrator] and maps the
 * result to `LibraryResult.ofItem(item, null)` on success or
 * `LibraryResult.ofError(SessionError.ERROR_BAD_VALUE)` when the item is missing.
 */
class LibraryItemLookupLambda(
    val sessionCallback: AutoLibrarySessionCallback,
    val mediaId: String
) {
    suspend fun run(): LibraryResult<MediaItem> {
        // A null from resolveItem gives ERROR_BAD_VALUE; only a non-null item reaches ofItem, with
        // null library params.
        val item = sessionCallback.orchestrator.resolveItem(mediaId) ?: return LibraryResult.ofError(SessionError.ERROR_BAD_VALUE)
        return LibraryResult.ofItem(item, null)
    }
}
