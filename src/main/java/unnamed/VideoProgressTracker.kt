package unnamed

import com.velvino.core.ui.compose.VideoStackViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs a loop as long as the coroutine is active, continuously updating the video progress
 * based on the player's current position and duration, and saves it once playback is complete.
 */
internal suspend fun VideoStackViewModel.trackVideoProgress() {
    while (coroutineContext.isActive) {
        // A duration of zero or less gives 0 instead of dividing by it; 30000 of 60000 ms gives
        // 0.5.
        _videoProgress.value = if (exoPlayer.duration > 0) {
            exoPlayer.currentPosition.toFloat() / exoPlayer.duration
        } else {
            0f
        }
        // Saving repeats on each 10 ms tick while progress stays at exactly 1.
        if (_videoProgress.value == 1f) {
            saveCurrentProgress(true)
        }
        delay(10)
    }
}
