/*
 * Runs during a beyond-bounds layout pass for focus search: it searches the current node's
 * children for the target in the given direction and reports through onResult. It first checks
 * that focus still sits on the anchor. Its result tells the pass whether to stop or to lay out
 * more content.
 */
package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.searchChildren
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.node.requireOwner

class FocusSearchBeyondBoundsLambda(
    private val anchor: FocusTargetNode,
    private val current: FocusTargetNode,
    private val target: FocusTargetNode,
    private val searchDirection: FocusDirection,
    private val onResult: (FocusTargetNode) -> Boolean
) : (BeyondBoundsLayout.BeyondBoundsScope) -> Boolean? {
    override fun invoke(beyondBoundsScope: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        val activeFocusTargetNode = current.requireOwner().focusOwner.activeFocusTargetNode
        val focusTargetNode = anchor
        // If the active focus target is no longer the anchor, it returns true at once and no
        // search is done.
        if (focusTargetNode !== activeFocusTargetNode) return true
        val fSearchChildren = current.searchChildren(target, searchDirection, onResult)
        // A successful search, or no more content to reveal, returns the search result; otherwise
        // it returns null.
        return if (fSearchChildren || !beyondBoundsScope.hasMoreContent) fSearchChildren else null
    }
}
