@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package unnamed

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.SwipeableState

/**
 * Drags the swipeable from its current absolute offset to [targetOffset] in a single step.
 */
class SwipeableDragOffset(
    private val swipeableState: SwipeableState<*>,
    private val targetOffset: Float
) {
    suspend operator fun DragScope.invoke() {
        // Relative to the current absolute offset, e.g. offset 40 and target 100 drags by 60.
        val targetDelta =
            targetOffset - swipeableState.absoluteOffset.floatValue

        dragBy(targetDelta)
    }
}
