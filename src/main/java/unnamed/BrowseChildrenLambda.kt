package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import com.google.common.collect.ImmutableList
import com.ralnodor.ndtvauto.auto.media.session.AutoLibrarySessionCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Suspend block that loads one page of children of a browse node and wraps them in a
 * [LibraryResult]; on failure it logs the error and returns an empty list.
 */
internal class BrowseChildrenLambda(
    private val page: Int,
    private val pageSize: Int,
    private val params: MediaLibraryService.LibraryParams,
    private val callback: AutoLibrarySessionCallback,
    private val parentId: String
) : suspend (CoroutineScope) -> LibraryResult<ImmutableList<MediaItem>> {

    override suspend fun invoke(scope: CoroutineScope): LibraryResult<ImmutableList<MediaItem>> {
        // Only page 0 logs a screen view, so later pages of the same node never add another.
        if (page == 0) {
            // Track a screen view on the first page of every node except the root
            if (parentId != "root") {
                callback.analytics.screenView(parentId, null)
            }
        }

        return try {
            // Page and page size pass through the callback's conversion before loading.
            val items = callback.browseTree.loadChildren(
                parentId,
                callback.domainPage(page),
                callback.domainPageSize(pageSize)
            )
            // copyOf yields an immutable list holding the loaded items.
            LibraryResult.ofItemList(ImmutableList.copyOf(items), params)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Timber.e(t, "onGetChildren error for parentId=$parentId")
            LibraryResult.ofItemList(ImmutableList.of(), params)
        }
    }
}
