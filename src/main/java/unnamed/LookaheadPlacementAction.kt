/*
 * Places a node's lookahead coordinator at the delegate's last position, using a placement scope
 * chosen by the node's position in the lookahead tree.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LookaheadPassDelegate
import androidx.compose.ui.node.isOutMostLookaheadRoot
import androidx.compose.ui.node.requireOwner

class LookaheadPlacementAction(
    val delegate: LookaheadPassDelegate
) : () -> Unit {
    override fun invoke() {
        val isOutMostLookaheadRoot = isOutMostLookaheadRoot(this.delegate.layoutNode)
        var scope: Placeable.PlacementScope? = null
        // An outermost lookahead root, or a node detached from its parent's lookahead placement,
        // uses the outer coordinator's parent scope directly. Other nodes use the parent's
        // lookahead delegate scope. In both branches the owner's scope is the fallback when none
        // is found.
        if (isOutMostLookaheadRoot || this.delegate.layoutNodeLayoutDelegate.detachedFromParentLookaheadPlacement) {
            var outerWrapper = this.delegate.outerCoordinator.wrappedBy
            if (outerWrapper != null) {
                scope = outerWrapper.placementScope
            }
            if (scope == null) {
                scope = requireOwner(this.delegate.layoutNode).placementScope
            }
        } else {
            var wrappedBy = this.delegate.outerCoordinator.wrappedBy
            if (wrappedBy != null) {
                val lookaheadDelegate = wrappedBy.lookaheadDelegate
                if (lookaheadDelegate != null) {
                    scope = lookaheadDelegate.placementScope
                }
            }
            if (scope == null) {
                scope = requireOwner(this.delegate.layoutNode).placementScope
            }
        }
        // This requires the outer coordinator to have a lookahead delegate, and the `!!` throws if
        // it is null.
        val lookaheadDelegate2 = this.delegate.outerCoordinator.lookaheadDelegate!!
        with(scope) {
            lookaheadDelegate2.place(this@LookaheadPlacementAction.delegate.lastPosition)
        }
    }
}
