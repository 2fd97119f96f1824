package com.ralnodor.ndtvauto.auto.media.session

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionError
import androidx.media3.session.SessionResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics
import com.ralnodor.ndtvauto.auto.media.browse.BrowseTreeController
import com.ralnodor.ndtvauto.auto.media.service.ServicePaging
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.guava.future

/**
 * The Android Auto contract lives here. The Auto host calls these methods over
 * the MediaLibraryService binder; everything is bridged onto a coroutine scope so the
 * subtree builds run off the main thread.
 */
@OptIn(UnstableApi::class)
class AutoLibrarySessionCallback @Inject constructor(
    internal val browseTree: BrowseTreeController,
    internal val orchestrator: PlaybackOrchestrator,
    internal val analytics: AutoAnalytics,
) : MediaLibrarySession.Callback {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later host calls still
     * run. Default keeps the subtree builds off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Maps the host's page index onto the service's paging. */
    internal fun domainPage(page: Int): Int = ServicePaging.resolveDomainPage(page)

    /** Maps the host's page size onto the service's paging. */
    internal fun domainPageSize(pageSize: Int): Int = ServicePaging.resolvePageSize(pageSize)

    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<MediaItem>> = scope.future {
        // The root is always returned with null params.
        LibraryResult.ofItem(browseTree.rootItem(), null)
    }

    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = scope.future {
        // The host's page and page size are mapped through ServicePaging first. The host's params
        // are echoed back with the list.
        LibraryResult.ofItemList(
            browseTree.loadChildren(parentId, domainPage(page), domainPageSize(pageSize)),
            params,
        )
    }

    override fun onGetItem(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        mediaId: String,
    ): ListenableFuture<LibraryResult<MediaItem>> = scope.future {
        val item = orchestrator.resolveItem(mediaId)
        // An unknown id gives ERROR_BAD_VALUE, not a success with no item.
        if (item != null) LibraryResult.ofItem(item, null)
        else LibraryResult.ofError(SessionError.ERROR_BAD_VALUE)
    }

    /**
     * Spoken/typed search. Resolves the query against the library and tells the
     * browser how many results are ready for [onGetSearchResult].
     */
    override fun onSearch(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<Void>> = scope.future {
        analytics.search(query)
        val hits = browseTree.search(query)
        // Only the hit count is reported here. The host then fetches the items page by page
        // through onGetSearchResult.
        session.notifySearchResultChanged(browser, query, hits.size, params)
        LibraryResult.ofVoid()
    }

    override fun onGetSearchResult(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = scope.future {
        // An unmatched query yields a successful, empty list.
        val hits = browseTree.search(query, domainPage(page), domainPageSize(pageSize))
        LibraryResult.ofItemList(hits, params)
    }

    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> = scope.future {
        // The orchestrator's result becomes the items and start position handed to the player.
        orchestrator.buildPlayback(mediaItems)
    }

    /**
     * Auto can hand over id-only `MediaItem`s; [PlaybackOrchestrator.resolveAdded]
     * resolves them into playable items.
     */
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> = scope.future {
        orchestrator.resolveAdded(mediaItems).toMutableList()
    }

    override fun onPlayerCommandRequest(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        playerCommand: Int,
    ): Int {
        // Let the orchestrator see the command, then allow it.
        orchestrator.onPlayerCommandIntent(playerCommand)
        // This runs synchronously, not on the scope. Every command is allowed, so the orchestrator
        // can observe commands but not refuse them.
        return SessionResult.RESULT_SUCCESS
    }

    fun release() {
        // After this, nothing new runs on the scope, and in-flight futures are cancelled.
        scope.cancel()
    }
}
