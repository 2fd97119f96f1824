/*
 * Placement block for the overlay node's layout. On real passes it first decides whether the node
 * draws in the transition overlay. When it does and coordinates exist, it enables the node and
 * records its position relative to the shared scope's root. When it does not, the node is
 * disabled. The single measured child is then placed at the origin on every pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.RenderInTransitionOverlayNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.requireLayoutCoordinates

class OverlayPlacementLambda(
    val movieDetails: MeasureScope,
    val cardWidth: RenderInTransitionOverlayNode,
    val onWatchClick: Placeable
) : (Placeable.PlacementScope) -> Unit {
    @Override
    override fun invoke(Value: Placeable.PlacementScope) {
        val placementScope1: Placeable.PlacementScope = Value
        // Lookahead passes leave isEnabled and positionInOverlay untouched, so only the real
        // placement updates overlay state.
        if (!movieDetails.isLookingAhead) {
            if (cardWidth.renderInOverlay()) {
                // Without coordinates nothing changes here, and isEnabled keeps its previous
                // value.
                if (placementScope1.coordinates != null) {
                    cardWidth.isEnabled = true
                    val renderInTransitionOverlayNode: RenderInTransitionOverlayNode = cardWidth
                    // Converting Offset.Zero maps the node's own top-left corner into the root's
                    // coordinate space.
                    val position: Offset = cardWidth.sharedScope.root.localPositionOf(
                        cardWidth.requireLayoutCoordinates(),
                        Offset.Zero
                    )
                    renderInTransitionOverlayNode.positionInOverlay = position
                }
            } else {
                cardWidth.isEnabled = false
            }
        }
        with(placementScope1) {
            // Placement happens whatever the overlay decision was, including during lookahead.
            onWatchClick.place(0, 0)
        }
    }
}
