/*
 * Handles a library search by recording screen view and search analytics, running the browse tree
 * search, and telling the session how many results matched.
 */
package unnamed

import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession

import com.ralnodor.ndtvauto.auto.media.session.AutoLibrarySessionCallback

internal suspend fun searchLibrarySuspendLambda(
        callback: AutoLibrarySessionCallback,
        query: String,
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: MediaLibraryService.LibraryParams?
    ): LibraryResult<Void> {
        callback.analytics.screenView("Search", null)
        callback.analytics.search(query)

        // Any exception from the search becomes an empty list, so the session is told 0 results.
        val results = runCatching {
            callback.browseTree.search(query, 1, 500)
        }.getOrDefault(emptyList())

        session.notifySearchResultChanged(browser, query, results.size, params)
        // Success is returned whatever the result count.
        return LibraryResult.ofVoid()
    }
