/*
 * Suspending block that passes its stored media items to the callback's orchestrator and returns
 * whatever buildPlayback yields, whatever the coroutine scope.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.media.session.AutoLibrarySessionCallback
import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope

class AutoPlaybackBuilder(
    @JvmField val callback: AutoLibrarySessionCallback,
    @JvmField val mediaItems: List<MediaItem>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return callback.orchestrator.buildPlayback(mediaItems)
    }
}
