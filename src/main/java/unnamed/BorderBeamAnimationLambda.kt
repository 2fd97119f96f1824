/*
 * Animates a border beam's progress from 0 to the spec's stop fraction, writing the shared float
 * state about every 16 ms, or resets it to 0 when not running.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.velvino.core.ui.compose.BorderBeamSpec
import kotlinx.coroutines.delay

private const val NANOS_PER_MS = 1_000_000f
private const val BEAM_FRAME_DELAY_MS = 16L

private suspend fun borderBeamAnimation(
    spec: BorderBeamSpec,
    running: MutableState<Boolean>,
    progress: MutableFloatState,
) {
    if (!running.value) {
        progress.floatValue = 0f
        return
    }

    // Example: lapDurationMs 2000 and stopFraction 0.5 give 1e9 ns, so progress reaches 0.5 after
    // one second.
    val lapDurationNanos = spec.lapDurationMs.toFloat() *
        spec.stopFraction.toFloat() *
        NANOS_PER_MS
    val startNanos = System.nanoTime()
    val stopFraction = spec.stopFraction

    while (true) {
        val lapFraction = (
            (System.nanoTime() - startNanos).toFloat() / lapDurationNanos
            ).coerceIn(0f, 1f)
        progress.floatValue = lapFraction * stopFraction

        if (lapFraction >= 1f) {
            break
        }

        delay(BEAM_FRAME_DELAY_MS)
    }
}
