/*
 * Placement step that shifts the child so its content sits at the animated bounds' top-left. Both
 * positions are measured in the lookahead scope's coordinates.
 */
package unnamed

import androidx.compose.animation.BoundsAnimationModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable

class BoundsAnimationPlacement(
    val node: BoundsAnimationModifierNode,
    val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        val currentBounds = node.boundsAnimation.value
        val lookaheadCoordinates = with(node.lookaheadScope) { scope.lookaheadScopeCoordinates }

        val currentOffset = scope.coordinates?.let {
            lookaheadCoordinates.localPositionOf(
                it,
                Offset.Zero,
                node.animateMotionFrameOfReference,
            )
        }

        // A fresh animated value is also stored as the current bounds. When there is none, the
        // last stored bounds are used, or the origin if those are missing too.
        val currentTopLeft = when {
            currentBounds != null -> {
                node.boundsAnimation.updateCurrentBounds(currentBounds.topLeft, currentBounds.size)
                currentBounds.topLeft
            }

            else -> node.boundsAnimation.currentBounds?.topLeft ?: Offset.Zero
        }

        // Example: animated top-left (100, 50) and current position (90, 50) place the child at
        // (10, 0). Without coordinates, the child stays at its own position.
        val offset = if (currentOffset != null) {
            currentTopLeft - currentOffset
        } else {
            Offset.Zero
        }

        val finalOffsetIntX = Math.round(offset.x)
        val finalOffsetIntY = Math.round(offset.y)

        with(scope) {
            placeable.place(finalOffsetIntX, finalOffsetIntY)
        }
    }
}
