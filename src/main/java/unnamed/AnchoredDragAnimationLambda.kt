/*
 * Animates an anchored draggable from its current offset to a target anchor's position, passing
 * each animation frame to the drag scope. The file-level opt-in and suppress let it use the
 * experimental anchored-drag members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.DraggableAnchors

internal class AnchoredDragAnimationLambda(
    private val state: AnchoredDraggableState<Any>,
    private val velocity: Float
) : suspend (AnchoredDragScope, DraggableAnchors<Any>, Any) -> Unit {

    override suspend fun invoke(scope: AnchoredDragScope, anchors: DraggableAnchors<Any>, target: Any) {
        val targetOffset = anchors.positionOf(target)
        // A NaN position for the target skips the animation entirely, so nothing is dragged.
        if (!targetOffset.isNaN()) {
            // A NaN current offset starts the animation from 0, so animate never starts from NaN;
            // each frame hands its own value and speed to dragTo.
            var prev = if (state.offset.isNaN()) 0f else state.offset
            animate(prev, targetOffset, velocity, state.animationSpec) { value, velocity ->
                scope.dragTo(value, velocity)
                prev = value
            }
        }
    }
}
