/*
 * Runs one mouse-wheel scroll dispatch with null arguments and zero amounts, returning the logic's
 * result.
 */
package unnamed

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic

class MouseWheelScrollContinuation(
    private val logic: MouseWheelScrollingLogic
) {

    suspend fun run(): Any? {
        return logic.dispatchMouseWheelScroll(null, null, 0f, 0f)
    }
}
