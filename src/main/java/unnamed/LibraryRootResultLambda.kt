package unnamed

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaConstants
import androidx.media3.session.MediaLibraryService
import com.ralnodor.ndtvauto.auto.media.session.AutoLibrarySessionCallback
import kotlinx.coroutines.CoroutineScope

/**
 * This lambda return the root [MediaItem] of the browse tree in
 * [LibraryResult] with some extra information related to search and the content style.
 */

internal class LibraryRootResultLambda(
    private val callback: AutoLibrarySessionCallback,
) : suspend (CoroutineScope) -> LibraryResult<MediaItem> {

    override suspend fun invoke(scope: CoroutineScope): LibraryResult<MediaItem> {
        val extras =
            Bundle().apply {
                // Advertises search support so media browsers can offer search for this session.
                putBoolean("android.media.browse.SEARCH_SUPPORTED", true)

                putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED", true)
                // Browsable items are asked for as a grid, playable items below as a list.
                putInt(
                    "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT",
                    MediaConstants.EXTRAS_VALUE_CONTENT_STYLE_GRID_ITEM,
                )
                putInt(
                    "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT",
                    MediaConstants.EXTRAS_VALUE_CONTENT_STYLE_LIST_ITEM
                )
            }

        // The extras travel in the root result's params, where browsers read the search and style
        // hints.
        return LibraryResult.ofItem(
            /* item = */ callback.browseTree.rootItem(),
            /* params = */ MediaLibraryService.LibraryParams
                .Builder()
                .setExtras(extras)
                .build()
        )
    }
}
