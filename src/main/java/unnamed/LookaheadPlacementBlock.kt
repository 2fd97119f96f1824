/*
 * Places a single child at the origin and records layout coordinates into the shared scope of
 * SharedScopeNode. Lookahead passes store the lookahead root. Main passes store the root and, when
 * lookahead visual debugging is on globally and in the local config, feed those coordinates to a
 * debug helper.
 */
package unnamed

import androidx.compose.animation.isLookaheadAnimationVisualDebuggingEnabled
import androidx.compose.animation.LocalLookaheadAnimationVisualDebugConfig
import androidx.compose.animation.LookaheadAnimationVisualDebugHelper
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.currentValueOf

class LookaheadPlacementBlock(
    private val scope: MeasureScope,
    private val sharedNode: SharedScopeNode,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        val coordinates: LayoutCoordinates? = placementScope.coordinates
        // With null coordinates all bookkeeping is skipped, but the child is still placed.
        if (coordinates != null) {
            if (!scope.isLookingAhead) {
                sharedNode.getSharedScope().root = coordinates
                if (isLookaheadAnimationVisualDebuggingEnabled() && sharedNode.currentValueOf(LocalLookaheadAnimationVisualDebugConfig).isEnabled) {
                    // The helper is created once and reused on later passes, which is what makes
                    // the following non-null assertion hold.
                    if (sharedNode.getSharedScope().lookaheadAnimationVisualDebugHelper == null) {
                        sharedNode.getSharedScope().lookaheadAnimationVisualDebugHelper =
                            LookaheadAnimationVisualDebugHelper()
                    }
                    val helper =
                        sharedNode.getSharedScope().lookaheadAnimationVisualDebugHelper!!
                    // Passes the position of the outermost root together with the size held in
                    // lookaheadRoot, which is stored by the lookahead branch.
                    helper.updateDrawingCoordinates(
                        coordinates.findRootCoordinates().positionInRoot(),
                        sharedNode.getSharedScope().lookaheadRoot.size
                    )
                }
            } else {
                sharedNode.getSharedScope().lookaheadRoot = coordinates
            }
        }
        // The child is placed at (0, 0) on every pass, lookahead or not.
        placementScope.place(placeable, 0, 0)
    }
}
