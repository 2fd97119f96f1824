/*
 * Once a second, while active and not released, publishes playback position as a fraction between
 * 0 and 1 and checks consumption thresholds.
 */
package unnamed

import com.velvino.core.ui.player.CommonPlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.ranges.coerceIn

internal suspend fun CoroutineScope.pollPlaybackProgress(
    controller: CommonPlayerController
) {
    while (isActive) {
        if (controller.released) break
        val dur = controller.exoPlayer.duration
        val pos = controller.exoPlayer.currentPosition
        // A non-positive duration means no usable length yet, so nothing is published and division
        // by zero is avoided.
        if (dur > 0) {
            controller._progress.value = (pos.toFloat() / dur).coerceIn(0f, 1f)

            controller.checkConsumptionThresholds(pos, dur)
        }
        delay(1000)
    }
}
