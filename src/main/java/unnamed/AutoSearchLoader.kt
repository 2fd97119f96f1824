/*
 * Runs a paged search of the session's browse tree for one query as a suspend lambda and wraps the
 * items in a LibraryResult tagged with the caller's params. Page and page size are not passed
 * straight through: domainPage and domainPageSize on the session callback map them first.
 */
package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService

import com.google.common.collect.ImmutableList
import com.ralnodor.ndtvauto.auto.media.session.AutoLibrarySessionCallback

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class AutoSearchLoader(
    @JvmField val page: Int,
    @JvmField val pageSize: Int,
    @JvmField val params: MediaLibraryService.LibraryParams,
    @JvmField val sessionCallback: AutoLibrarySessionCallback,
    @JvmField val query: String
) : suspend (CoroutineScope) -> LibraryResult<ImmutableList<MediaItem>> {

    override suspend fun invoke(scope: CoroutineScope): LibraryResult<ImmutableList<MediaItem>> {
        // Any failure yields an empty result instead of an error
        return try {
            val controller = sessionCallback.browseTree
            val items = controller.search(
                query,
                sessionCallback.domainPage(page),
                sessionCallback.domainPageSize(pageSize)
            )
            // ImmutableList.copyOf snapshots the returned items; a null element makes Guava throw
            // NullPointerException, which the catch below turns into an empty result.
            LibraryResult.ofItemList(ImmutableList.copyOf(items), params)
        } catch (e: Throwable) {
            // The log line joins a fixed prefix with the query, so failures can be matched to the
            // search that caused them.
            Timber.e(e, CommonHelpers2.concat("onGetSearchResult error for query=", query))
            LibraryResult.ofItemList(ImmutableList.of(), params)
        }
    }
}
