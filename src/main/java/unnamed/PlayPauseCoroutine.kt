package unnamed

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

/**
 * Plays or pauses [player] based on [playWhenReady] and the current
 * visibility bridge state.
 */
class PlayPauseCoroutine(
    private val playWhenReady: Boolean,
    private val player: ExoPlayer,
    private val isVisibleBridge: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Plays only when playWhenReady and visibility are both true; playWhenReady while hidden
        // still pauses.
        val shouldPlay = playWhenReady && isVisibleBridge.value
        if (shouldPlay) player.play() else player.pause()
    }
}
